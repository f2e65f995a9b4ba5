/*
 * Walks one document capture through DocumentCaptureController with a recording presenter. Hosted
 * in a ScanFragment, the controller first reports SEARCHING_DOCUMENT. A document shown through
 * FrameSource brings HOLD_STEADY and gives the presenter a ready callback. Only calling that
 * callback delivers the result, which carries the recognized text and a high-resolution frame.
 * After the result the state goes back to searching, and destroying the host must leave the direct
 * API recognizer OFFLINE.
 */
package com.microblink.scan.documentcapture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.microblink.directapi.DirectApiRecognizer;
import com.microblink.entities.recognizers.blinkinput.documentcapture.DocumentCaptureRecognizer;
import com.microblink.entities.recognizers.blinkinput.documentcapture.DocumentCaptureSettings;
import com.microblink.fragment.ScanFragment;
import com.microblink.hardware.camera.FrameSource;
import com.microblink.metadata.detection.result.DetectionResult;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A caller captures a document with DocumentCaptureController and its own ScanPresenter. */
@RunWith(RobolectricTestRunner.class)
public class DocumentCaptureControllerTest {
    /** The caller's presenter: records the guidance and keeps the ready callback. */
    static class Presenter implements ScanPresenter {
        /**
         * Every state the controller sets, in order, so the test can check the first and the last.
         */
        final List<ScanState> states = new ArrayList<>();
        /**
         * Null until the controller hands over its callback; the test calls it in place of a real
         * presenter.
         */
        ReadyCallback ready;
        /**
         * Set during the controller's constructor; the test checks that it is the controller
         * itself.
         */
        DocumentCaptureListener listener;
        RecognizerRunnerView runnerView;
        public void start() { }
        /**
         * Keeps the view it is given, to prove that initialization reached the presenter.
         */
        public void initialize(Context context, RecognizerRunnerView view) { runnerView = view; }
        public void setScanState(ScanState state) { states.add(state); }
        public void setListener(DocumentCaptureListener l) { listener = l; }
        public void setResultListener(ReadyCallback r) { ready = r; }
        public void showResult(DetectionResult result) { }
        public void onConfigurationChanged(RecognizerRunnerView view, Configuration configuration) { }
        public void setRecognitionEnabled(boolean enabled) { }
        public void resume() { }
        public void setTorchEnabled(boolean enabled) { }
        public void pause() { }
        public void finish() { }
    }

    @After
    public void takeAway() {
        // Clears FrameSource after each test, so a document shown in one test is not seen by the
        // next.
        FrameSource.clear();
    }

    @Test
    public void detectsCapturesHighResAndReportsWhenThePresenterIsReady() {
        // Grants camera permission before the fragment is added.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final DocumentCaptureRecognizer recognizer = new DocumentCaptureRecognizer();
        final DocumentCaptureSettings captureSettings = new DocumentCaptureSettings(recognizer);
        final List<String> results = new ArrayList<>();
        DocumentCaptureConfig config = new DocumentCaptureConfig.DocumentCaptureConfigBuilder(captureSettings)
                .setRequiredFrames(3).build();
        Presenter presenter = new Presenter();
        // Each result records the status, the recognized text and whether a high-res frame was
        // captured, then clears FrameSource.
        DocumentCaptureController controller = new DocumentCaptureController(config, status -> {
            results.add(status + " " + recognizer.getResult().getText() + " " + (captureSettings.getHighResFrame() != null));
            FrameSource.clear();
        }, presenter);
        assertSame(controller, presenter.listener);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        // commitNow attaches the fragment at once; the idle below then runs the work it posted.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ScanFragment(controller)).commitNow();
        ShadowLooper.idleMainLooper();
        assertNotNull(presenter.runnerView);
        assertEquals(List.of(ScanState.SEARCHING_DOCUMENT), presenter.states);

        // A blank 40 x 30 bitmap, paired with the text the recognizer should read back.
        FrameSource.showDocument(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), "INVOICE 42\nTOTAL 10.00");
        // 300 ms of main-looper time for frames to arrive. The test then expects HOLD_STEADY and a
        // ready callback, but still no result.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(presenter.states.contains(ScanState.HOLD_STEADY));
        assertNotNull(presenter.ready);
        assertTrue(results.isEmpty());

        // The result is delivered synchronously, inside this call.
        presenter.ready.onReady();
        assertEquals(List.of("SUCCESSFUL INVOICE 42\nTOTAL 10.00 true"), results);
        // After the result the last state set is SEARCHING_DOCUMENT again.
        assertEquals(ScanState.SEARCHING_DOCUMENT, presenter.states.get(presenter.states.size() - 1));
        // pause, stop and destroy take the host through teardown, after which the recognizer must
        // be OFFLINE.
        host.pause().stop().destroy();
        assertEquals(DirectApiRecognizer.State.OFFLINE, DirectApiRecognizer.getInstance().getState());
    }
}
