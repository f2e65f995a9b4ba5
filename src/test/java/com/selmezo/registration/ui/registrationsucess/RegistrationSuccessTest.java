/*
 * Checks the success destination on its own. It creates a picture file at the path PictureStorage
 * builds for index 1, opens MainActivity for the standard flow, and sends the nav controller
 * straight to the success screen with a mostly empty model. It then reads the texts and icon from
 * the binding, expects the action bar hidden and the picture deleted, follows the action button's
 * view intent, and taps the back control to finish the activity.
 */
package com.selmezo.registration.ui.registrationsucess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import Microserviceapiuat.model.StarterPackRegistrationRequestModel;
import app.binding.RegistrationSuccessBinding;
import app.registration.header.BaseFragment;
import app.util.AppConstants;

import com.selmezo.hotlink.okayidocrlibrary.PictureStorage;
import com.selmezo.registration.main.MainActivity;
import com.selmezo.registration.model.BaseRegistrationModel;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import my.com.maxis.registration.R;

/** The success screen shows the message and tips, clears the pictures, opens the redirect URL; its back button finishes. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationSuccessTest {
    @Test
    public void successScreenShowsMessageOpensRedirectUrlAndBackFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(PictureStorage.buildPicturePath(1, app));
        // createNewFile returns false if the file already exists, so this also ensures the later
        // deletion check starts from a file this test made.
        assertTrue(picture.createNewFile());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("Registration Type", "Hotlink")).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        Bundle args = new Bundle();
        args.putSerializable("BaseRegistrationModel", new BaseRegistrationModel(new StarterPackRegistrationRequestModel(),
                null, false, null, "DOC1", null, true, null, null, null));
        host.getNavController().navigate(R.id.registrationSuccess, args);
        // The idle runs the navigation transaction, so the success fragment is primary before it
        // is read.
        ShadowLooper.idleMainLooper();

        BaseFragment screen = (BaseFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RegistrationSuccessBinding binding = (RegistrationSuccessBinding) screen.getViewDataBinding();
        assertEquals("Registration successful", binding.messageText.getText().toString());
        assertEquals("Your registration has been submitted.", binding.titleText.getText().toString());
        assertEquals("Insert the SIM card and restart your phone.",
                ((TextView) ((ViewGroup) binding.getRoot()).getChildAt(3)).getText().toString());
        assertEquals(R.drawable.ic_check, shadowOf(binding.iconImage.getDrawable()).getCreatedFromResId());
        assertFalse(activity.getSupportActionBar().isShowing());
        // Showing the success screen is expected to remove the stored picture.
        assertFalse(picture.exists());

        binding.actionButton.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The action button opens the deep link constant through ACTION_VIEW.
        assertEquals(AppConstants.deepLinkUrl, opened.getDataString());

        ((ViewGroup) binding.getRoot()).getChildAt(4).performClick();
        // The root's fifth child, tapped just above, is the back control, which finishes
        // MainActivity rather than popping the stack.
        assertTrue(activity.isFinishing());
    }
}
