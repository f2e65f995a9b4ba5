/*
 * Drives the registration intro screens with Robolectric and checks where continue leads by
 * reading the nav graph's current destination. Each test starts either from the landing page or
 * from a direct intent into MainActivity. startMain idles the main looper after setup so pending
 * navigation settles before any assertion. host, nav and screen all look up the NavHostFragment in
 * main_container, and screen casts its primary navigation fragment to BaseFragment to reach the
 * data binding. The first two tests grant all three permissions up front; the third grants none
 * and answers each request by hand to walk the permission chain.
 */
package com.selmezo.registration.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.IndicatorAltBinding;
import app.binding.FibreIntroBinding;
import app.binding.RegistrationIntroBinding;
import app.registration.header.BaseFragment;

import com.selmezo.registration.main.MainActivity;
import com.selmezo.registration.ui.intro.starter.LandingPageActivity;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import my.com.maxis.registration.R;

/** The intro of each flow, continue, the permission chain through MainActivity, the flow's first step. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationIntroTest {
    /**
     * The order matters: the permission test expects MainActivity to request these one at a time,
     * in exactly this sequence.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private MainActivity startMain(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Without this idle, fragment transactions posted during setup may not have run, and the
        // current destination could still be the start one.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private MainActivity startFromLanding(int button) {
        LandingPageActivity landing = Robolectric.setupActivity(LandingPageActivity.class);
        landing.findViewById(button).performClick();
        // The landing click only records the intent it would start, so that intent is replayed
        // into a fresh MainActivity and carries the registration type extra the button set.
        return startMain(shadowOf(landing).getNextStartedActivity());
    }

    private static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static NavController nav(MainActivity activity) {
        return host(activity).getNavController();
    }

    private static BaseFragment screen(MainActivity activity) {
        // Returns whichever destination fragment is primary; the cast throws if the current screen
        // does not extend BaseFragment.
        return (BaseFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void standardIntroContinuesToScanCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity activity = startFromLanding(R.id.btnHotlinkDaftar);
        assertEquals(R.id.registrationIntro, nav(activity).getCurrentDestination().getId());

        RegistrationIntroBinding binding = (RegistrationIntroBinding) screen(activity).getViewDataBinding();
        assertTrue(binding.messageText.getText().toString().startsWith("Have your ID card or passport ready."));
        // The header is the first child of containerLayout, and its binding is fetched from that
        // view, so the header must have been inflated through data binding for this lookup to
        // work.
        IndicatorAltBinding header = DataBindingUtil.getBinding(binding.containerLayout.getChildAt(0));
        assertEquals(R.drawable.ic_registration_header_1, shadowOf(header.firstIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_registration_header_2, shadowOf(header.secondIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_registration_header_3, shadowOf(header.thirdIcon.getDrawable()).getCreatedFromResId());
        TextView terms = activity.findViewById(R.id.tnc_message);
        assertTrue(terms.getMovementMethod() instanceof BetterLinkMovementMethod);
        assertEquals("https://terms.example/registration", terms.getUrls()[0].getURL());

        // All permissions were granted before start, so the click goes straight on without any
        // request being answered.
        binding.actionButton.performClick();
        assertEquals(R.id.scanCode, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void fibreIntroContinuesToScanId() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity activity = startFromLanding(R.id.btnMaxisFibre);
        assertEquals(R.id.registrationFibreIntro, nav(activity).getCurrentDestination().getId());

        FibreIntroBinding binding = (FibreIntroBinding) screen(activity).getViewDataBinding();
        assertTrue(binding.titleView.getText().toString().startsWith("Have your ID card or passport ready."));

        binding.actionButton.performClick();
        assertEquals(R.id.scanId, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void eachDeniedPermissionKeepsTheIntroAndGrantingAllContinues() {
        MainActivity activity = startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Registration Type", "Hotlink"));
        ShadowActivity shadow = shadowOf(activity);
        RegistrationIntroBinding binding = (RegistrationIntroBinding) screen(activity).getViewDataBinding();
        // Each row is one round of answers given in PERMISSIONS order, where -1 is
        // PERMISSION_DENIED and 0 is PERMISSION_GRANTED. A denial ends the row: {0, -1} grants the
        // read permission, denies write, and the camera is never asked.
        int[][] answers = {{-1}, {0, -1}, {0, 0, -1}, {0, 0, 0}};
        for (int[] answer : answers) {
            binding.actionButton.performClick();
            for (int step = 0; step < answer.length; step++) {
                // Only the first entry of the latest request is checked, so each request is
                // expected to ask for a single permission.
                ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
                assertEquals(PERMISSIONS[step], request.requestedPermissions[0]);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer[step]});
            }
            // Only a row ending in a grant, the last {0, 0, 0}, has passed every permission and
            // should reach scanCode; the others stop on a denial and leave the intro in place,
            // which is why one activity and binding are reused for every round.
            int expected = answer[answer.length - 1] == PackageManager.PERMISSION_GRANTED ? R.id.scanCode : R.id.registrationIntro;
            assertEquals(expected, nav(activity).getCurrentDestination().getId());
        }
    }
}
