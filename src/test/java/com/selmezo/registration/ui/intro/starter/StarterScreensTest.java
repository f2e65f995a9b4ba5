/*
 * Checks the two starter activities without running the rest of the flow. The landing page shows a
 * version label, and each of its two buttons starts MainActivity with a different registration
 * type extra. The starter screen's register button opens MainActivity on the intro, and its link
 * text opens a view intent. Every click is checked through getNextStartedActivity, which takes the
 * recorded intent off Robolectric's queue, so each intent is read right after its own click.
 */
package com.selmezo.registration.ui.intro.starter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.selmezo.registration.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import my.com.maxis.registration.R;

@RunWith(RobolectricTestRunner.class)
public class StarterScreensTest {

    @Test
    public void landingButtonsStartTheFlowWithTheirType() {
        LandingPageActivity activity = Robolectric.setupActivity(LandingPageActivity.class);
        // The label is compared as a whole string, so any change to the displayed version name
        // breaks this test.
        assertEquals("Version 2.4.0-feature/revised-zaltenix-#380",
                ((TextView) activity.findViewById(R.id.appVersion)).getText().toString());

        activity.findViewById(R.id.btnHotlinkDaftar).performClick();
        Intent hotlink = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), hotlink.getComponent().getClassName());
        assertEquals("Hotlink", hotlink.getStringExtra("Registration Type"));

        activity.findViewById(R.id.btnMaxisFibre).performClick();
        Intent fibre = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), fibre.getComponent().getClassName());
        assertEquals("Fibre", fibre.getStringExtra("Registration Type"));
    }

    @Test
    public void starterScreenRegistersOrOpensTheRedirectLink() {
        RegistrationStarterActivity activity = Robolectric.setupActivity(RegistrationStarterActivity.class);

        activity.findViewById(R.id.btnRegisterSim).performClick();
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), register.getComponent().getClassName());
        // Only the register intent is replayed into a real MainActivity, and the flow it opens is
        // judged by the start destination alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, register).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals(R.id.registrationIntro, host.getNavController().getCurrentDestination().getId());

        TextView link = activity.findViewById(R.id.loginRedApp);
        link.performClick();
        Intent redirect = shadowOf(activity).getNextStartedActivity();
        // The link opens through ACTION_VIEW with a fixed data string rather than starting an
        // activity of the app.
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals("https://deeplink.example/open", redirect.getDataString());
    }
}
