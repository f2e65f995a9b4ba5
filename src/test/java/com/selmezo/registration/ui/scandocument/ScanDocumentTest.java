/*
 * Drives the supporting-document screen of the Fibre flow under Robolectric. open() starts
 * MainActivity with the Fibre registration type and navigates to scanDocument with the test's
 * model. capture() answers a row's camera request with a small bitmap. The tests then press the
 * primary or secondary button and check the destination and what the screen wrote into the model.
 * Each test opens its own activity.
 */
package com.selmezo.registration.ui.scandocument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import app.binding.ScanDocumentBinding;
import app.registration.header.BaseFragment;

import com.selmezo.registration.main.MainActivity;
import com.selmezo.registration.model.BaseRegistrationModel;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import my.com.maxis.registration.R;

/** The supporting documents of the fibre flow, from MainActivity at the scanDocument destination. */
@RunWith(RobolectricTestRunner.class)
public class ScanDocumentTest {
    private MainActivity activity;
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh model. The
     * assertions after submit read this very object, so they hold only if the screen updates the
     * instance passed in the arguments.
     */
    private final BaseRegistrationModel model = new BaseRegistrationModel(new StarterPackRegistrationRequestModel(), null, false, null, null, null, true, null, null, null);

    private ScanDocumentBinding open() {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("Registration Type", "Fibre")).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("BaseRegistrationModel", model);
        host().getNavController().navigate(R.id.scanDocument, args);
        // Idling the main looper lets the navigation transaction finish, so the primary navigation
        // fragment read next is the scanDocument screen.
        ShadowLooper.idleMainLooper();
        return (ScanDocumentBinding) ((BaseFragment) host().getChildFragmentManager().getPrimaryNavigationFragment()).getViewDataBinding();
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private int destination() {
        return host().getNavController().getCurrentDestination().getId();
    }

    /** Taps the row, then answers the camera app's request with a picture. */
    private void capture(View row) {
        row.performClick();
        // The click must have started an activity for result. Taking it from the shadow also
        // removes it from the queue, so a second capture sees only its own request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The 40 by 30 bitmap goes back with RESULT_OK under the data extra, the thumbnail key
        // used by ACTION_IMAGE_CAPTURE.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void twoCapturedRowsAreSubmittedWithTheModel() {
        ScanDocumentBinding binding = open();
        // Rows are reached through the parent of their image view. Only the rows holding
        // scanImage5 and scanImage7 are captured, and the asserts below tie them to suppDoc1 and
        // suppDoc3, while the two slots left out come back as empty strings.
        capture((View) binding.scanImage5.getParent());
        capture((View) binding.scanImage7.getParent());
        assertEquals(View.VISIBLE, binding.scanImage1.getVisibility());
        assertEquals(View.GONE, binding.scanImage2.getVisibility());
        assertEquals(View.VISIBLE, binding.scanImage3.getVisibility());
        assertTrue(binding.scanImage5.getDrawable() != null && binding.scanImage7.getDrawable() != null);

        binding.primaryButton.performClick();
        assertEquals(R.id.LivenessIntro, destination());
        // Submitting after captures clears the skip flag, and each captured slot holds the path of
        // a file that exists.
        assertFalse(model.isSkip());
        assertTrue(new File(model.getSuppDoc1()).isFile());
        assertTrue(new File(model.getSuppDoc3()).isFile());
        assertEquals("", model.getSuppDoc2());
        assertEquals("", model.getSuppDoc4());
    }

    @Test
    public void skipGoesOnWithoutDocuments() {
        ScanDocumentBinding binding = open();
        // Skip is enabled before anything is captured. Skipping sets the flag and leaves the first
        // document slot null, not the empty string seen after a submit.
        assertTrue(binding.secondaryButton.isEnabled());
        binding.secondaryButton.performClick();
        assertEquals(R.id.LivenessIntro, destination());
        assertTrue(model.isSkip());
        assertNull(model.getSuppDoc1());
    }
}
