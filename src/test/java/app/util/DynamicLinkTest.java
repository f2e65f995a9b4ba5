/*
 * Checks how dynamic links are routed. A link is packed as Firebase DynamicLinkData into the
 * intent that opens LandingPageActivity. A register link should start MainActivity with a
 * "Registration Type" extra: Fibre for the Acmetel link, Hotlink for the other. A Home link should
 * start nothing. The tests also check that the manifest sends browsable app links to MainActivity,
 * and that checkFirebaseDynamicLinks passes a plain intent on with an empty link.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.selmezo.registration.main.MainActivity;
import com.selmezo.registration.ui.intro.starter.LandingPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DynamicLinkTest {

    /** Opens the landing screen with a dynamic link and returns what it started (null: nothing). */
    private static Intent openLink(String link) {
        // The link is both the intent data and the dynamic link inside DynamicLinkData. The deep
        // link differs, so the test can tell which one MainActivity ends up with.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The data is written under the extra key taken from FirebaseDeeplinkKt, so the landing
        // screen finds it there.
        SafeParcelableSerializer.serializeToIntentExtra(
                new DynamicLinkData(link, "https://deeplink.example/register", 0, 0L, null, null),
                intent, FirebaseDeeplinkKt.getFirebaseDynamicLinkData());
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class, intent).setup().get();
        // Returns the next intent the landing screen started, or null when it started none.
        return shadowOf(landing).getNextStartedActivity();
    }

    @Test
    public void fibreLinkReachesMainActivityWhichResolvesTheDeepLink() {
        Intent started = openLink("https://applink.example/Acmetel/register");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Fibre", started.getStringExtra("Registration Type"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Idling the main looper lets MainActivity finish work it posted while handling the link,
        // before its intent is read.
        ShadowLooper.idleMainLooper();
        // MainActivity is expected to carry the deep link as its intent data while keeping the
        // registration type.
        assertEquals("https://deeplink.example/register", main.getIntent().getDataString());
        assertEquals("Fibre", main.getIntent().getStringExtra("Registration Type"));
    }

    @Test
    public void otherLinksGoToHotlinkAndHomeLinksStay() {
        Intent started = openLink("https://applink.example/register");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Hotlink", started.getStringExtra("Registration Type"));

        // A Home link must start no activity.
        assertNull(openLink("https://applink.example/Home"));
    }

    @Test
    public void tappedAppLinkOpensMainActivity() {
        Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink.example/register"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution goes through the package manager, so this checks the manifest's intent
        // filters rather than app code.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tapped, 0);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);
    }

    @Test
    public void plainIntentGoesOnWithAnEmptyLink() {
        Intent plain = new Intent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, plain).setup().get();
        Object[] received = new Object[2];
        // The callback writes into an array because Java lambdas can only capture effectively
        // final locals.
        FirebaseDeeplinkKt.checkFirebaseDynamicLinks(main, (intent, link) -> {
            received[0] = intent;
            received[1] = link;
        }, plain);
        // assertSame: the very same intent object must be passed on.
        assertSame(plain, received[0]);
        assertEquals("", received[1]);
    }
}
