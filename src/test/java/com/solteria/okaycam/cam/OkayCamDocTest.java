/*
 * Exercises the document camera activity directly. start() launches it from a bare host activity
 * with the app's licence key and a config, records every callback call (ok flag, image list,
 * error) in results, and returns the intent the host started. One test lets full setup run and
 * expects a refusal. The others only create and start the screen and call onCameraStarted
 * themselves, then press capture, wait for the review screen and answer it.
 */
package com.solteria.okaycam.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import app.config.service.secure.keys.ServiceEndpoints;

import com.solteria.okaycam.R;
import com.solteria.okaycam.config.OkayCamConfig;
import com.solteria.okaycam.imageView.ImageActivity;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OkayCamDocTest {
    /**
     * Each callback call adds one entry, so the list's size counts the calls; each test instance
     * starts with an empty list.
     */
    private final List<Object[]> results = new ArrayList<>();

    /** Starts the camera the way the app does, with its licence setting; returns the camera screen's intent. */
    private Intent start(OkayCamConfig config) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OkayCamDoc.Companion.start(host, ServiceEndpoints.okayCamKey(), config, (ok, images, e) -> {
            results.add(new Object[]{ok, images, e});
            // The callback is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theAppsLicenceSettingIsRefused() {
        Intent intent = start(OkayCamConfig.Companion.init(Robolectric.buildActivity(Activity.class).get()));
        // Full setup makes the callback fire exactly once with false, no images and the null-key
        // error, and the screen finishes.
        OkayCamDoc doc = Robolectric.buildActivity(OkayCamDoc.class, intent).setup().get();

        assertEquals(1, results.size());
        assertEquals(false, results.get(0)[0]);
        assertNull(results.get(0)[1]);
        assertEquals("The key can't be null", ((Exception) results.get(0)[2]).getMessage());
        assertTrue(doc.isFinishing());
    }

    /** Waits for the capture chain (countdown timer, image processing) to open the review. */
    private static Intent awaitReview(OkayCamDoc doc) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds. Each round idles the main looper so the
        // timer and processing callbacks run, then checks whether a review activity was started.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent review = shadowOf(doc).getNextStartedActivity();
            if (review != null) return review;
            Thread.sleep(10);
        }
        throw new AssertionError("no review screen");
    }

    @Test
    public void captureQueueBehindTheCheckRepeatThenSelect() throws Exception {
        OkayCamConfig config = OkayCamConfig.Companion.init(Robolectric.buildActivity(Activity.class).get());
        // A one-second delay on the second capture, plus cropping with a target width of 100,
        // feeds the size checks below.
        config.getCaptureConfig().getSecond().setDelay(1);
        config.getCaptureConfig().getSecond().setShowBackground(true);
        config.setCrop(true);
        config.setWidth(100);
        // Behind the licence check: the screen is created, and the step that follows a passed check runs.
        OkayCamDoc doc = Robolectric.buildActivity(OkayCamDoc.class, start(config)).create().start().get();
        // Called directly, since the screen here is only created and started.
        doc.onCameraStarted();

        // The same screen is used twice: repeat first, which must leave the screen open with no
        // callback, then select.
        for (String choice : new String[]{"repeat", "select"}) {
            doc.findViewById(R.id.imgCapture).performClick();
            Intent review = awaitReview(doc);
            List<String> images = review.getStringArrayListExtra("EXTRA_IMG_LIST");
            assertEquals(2, images.size());
            for (String path : images) {
                BitmapFactory.Options size = new BitmapFactory.Options();
                size.inJustDecodeBounds = true;
                try (FileInputStream in = new FileInputStream(path)) {
                    BitmapFactory.decodeStream(in, null, size);
                }
                assertEquals(100, size.outWidth); // scaled
                // The bounds-only decode gives the size without loading pixels. The limit is 100 *
                // 470 / 320, which integer division makes 146, so any height of 146 or more fails.
                assertTrue(size.outHeight < 100 * 470 / 320); // cropped to the frame
            }
            ImageActivity imageActivity = Robolectric.buildActivity(ImageActivity.class, review).setup().get();
            imageActivity.findViewById(choice.equals("repeat") ? R.id.fabRepeat : R.id.fabSelect).performClick();
            assertTrue(imageActivity.isFinishing());
            // The review's result is handed back to the camera screen. Repeat answers
            // RESULT_CANCELED, while select passes the same two paths to the callback and finishes
            // the camera screen.
            shadowOf(doc).receiveResult(review, shadowOf(imageActivity).getResultCode(),
                    shadowOf(imageActivity).getResultIntent());
            if (choice.equals("repeat")) {
                assertEquals(Activity.RESULT_CANCELED, shadowOf(imageActivity).getResultCode());
                assertTrue(results.isEmpty());
                assertFalse(doc.isFinishing());
            } else {
                assertEquals(1, results.size());
                assertEquals(true, results.get(0)[0]);
                assertEquals(images, results.get(0)[1]);
                assertTrue(doc.isFinishing());
            }
        }
    }

    @Test
    public void aRunLeftInItsCountdownStartsAgainOnReturnAndATallFrameIsCroppedWithinTheImage() throws Exception {
        OkayCamConfig config = OkayCamConfig.Companion.init(Robolectric.buildActivity(Activity.class).get());
        // Only the first capture is delayed here, and the frame is 100 by 150, taller than it is
        // wide.
        config.getCaptureConfig().getFirst().setDelay(1);
        config.setCrop(true);
        config.setWidth(100);
        config.setFrameSize(new Size(100, 150));
        ActivityController<OkayCamDoc> camera = Robolectric.buildActivity(OkayCamDoc.class, start(config)).create().start().resume();
        OkayCamDoc doc = camera.get();
        doc.onCameraStarted();
        View capture = doc.findViewById(R.id.imgCapture);
        capture.performClick();
        // Capture stays disabled while its countdown runs.
        assertFalse(capture.isEnabled());
        // Pausing, stopping and coming back to the screen re-enables capture, so the interrupted
        // run can be started again.
        camera.pause().stop().restart().start().resume();
        assertTrue(capture.isEnabled());

        capture.performClick();
        List<String> images = awaitReview(doc).getStringArrayListExtra("EXTRA_IMG_LIST");
        assertEquals(2, images.size());
        // With the tall frame, the first image still comes out at the configured width of 100.
        assertEquals(100, BitmapFactory.decodeFile(images.get(0)).getWidth());
    }
}
