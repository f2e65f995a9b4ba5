/*
 * Runs a two-sided ID scan through ScanSession with a ScanController supplied by the caller.
 * Overlay logs the calls that change which side is shown, and its three DialogContent factories
 * give the dialog titles the test looks for. One test walks through three outcomes in turn: the
 * front shown twice ends in the failure dialog, an empty view ends in the time-out dialog, and
 * front then back delivers a result. The shared helpers scanFront and closeDialog each move the
 * session one step forward and assert where it lands.
 */
package com.microblink.ui.session;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer;
import com.microblink.fragment.ScanFragment;
import com.microblink.fragment.scanning.components.TorchButtonHelper;
import com.microblink.hardware.camera.FrameSource;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A caller runs a two-sided ID ScanSession with its own ScanController. */
@RunWith(RobolectricTestRunner.class)
public class ScanSessionTest {
    static final String FRONT = "MALAYSIA\nMYKAD\n900101-14-5678\nALI BIN ABU\nJALAN 1\nLELAKI\nWARGANEGARA";
    static final String BACK = "900101-14-5678\nKETUA PENGARAH PENDAFTARAN NEGARA";
    final Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

    /** The caller's overlay controller: records what the session asks it to show. */
    static class Overlay implements ScanController {
        final List<String> shown = new ArrayList<>();
        public void attachTo(Activity activity, RecognizerRunnerView runnerView) { shown.add("attached"); }
        /**
         * The titles below, "Time is up" and "Card not found", are the titles closeDialog matches
         * against the dialogs the session shows.
         */
        public DialogContent getOverlayStyle() { return new DialogContent("Partial", "", "OK"); }
        public void setTorchOn(boolean torchStateOn) { }
        public void setRunnerListener(DetectionStatus status) { }
        public void animateToBackSide() { }
        /**
         * Logs the flag so the test can tell the ID back side, false, from the driver-licence back
         * side.
         */
        public void showBackSide(boolean driverLicenceSide) { shown.add("back " + driverLicenceSide); }
        public void showFrontSide() { shown.add("front"); }
        public TorchButtonHelper createRecognizerBinding(RecognizerRunnerView view) { return new TorchButtonHelper(); }
        public long getTimeout() { return 0; }
        public DialogContent createScanOverlay() { return new DialogContent("Time is up", "", "Retry"); }
        public DialogContent createResultsOverlay() { return new DialogContent("Card not found", "", "Retry"); }
        public void setFlashState(boolean on) { }
        public void pauseOverlay() { }
        public void resumeOverlay() { }
        public void restartOverlay() { }
    }

    @After
    public void takeAway() {
        FrameSource.clear();
    }

    /**
     * Shows the front and gives it 150 ms. The last overlay call must then be showBackSide(false),
     * which means the session has moved on to the back side.
     */
    private void scanFront(Overlay overlay) {
        FrameSource.showDocument(picture, FRONT);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals("back false", overlay.shown.get(overlay.shown.size() - 1));
    }

    /**
     * Checks the title of the latest dialog, presses its positive button, then drains the looper
     * so the session handles the click before the next step.
     */
    private static void closeDialog(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void twoSidesWithTimeoutFailureDialogAndDelivery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final BlinkIdCombinedRecognizer card = new BlinkIdCombinedRecognizer();
        final List<String> delivered = new ArrayList<>();
        ScanSettings settings = new ScanSettings.Builder(new RecognizerBundle(card))
                .setTimeout(2000).build();
        Overlay overlay = new Overlay();
        // Records the status with the document number read, then clears the frames so nothing more
        // is recognised after delivery.
        ScanSession session = new ScanSession(settings, status -> {
            delivered.add(status + " " + card.getResult().getDocumentNumber());
            FrameSource.clear();
        }, overlay);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ScanFragment(session)).commitNow();
        ShadowLooper.idleMainLooper();
        // attachTo is called before the session first asks for the front side.
        assertEquals(List.of("attached", "front"), overlay.shown);

        // the front again instead of the back: three failed frames show the failure dialog
        scanFront(overlay);
        // The front frame is still in view while the back side is expected. These 400 ms bring on
        // the failure dialog.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        closeDialog("Card not found");
        // Dismissing the failure dialog starts over on the front side.
        assertEquals("front", overlay.shown.get(overlay.shown.size() - 1));

        // nothing in view on the back side: the time-out dialog
        scanFront(overlay);
        // With nothing in view, only the time-out can end this step.
        FrameSource.clear();
        // 2100 ms is 100 ms past the 2000 ms time-out.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        closeDialog("Time is up");

        scanFront(overlay);
        FrameSource.showDocument(picture, BACK);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // Exactly one delivery: the failure and the time-out never reach the callback.
        assertEquals(List.of("SUCCESSFUL 900101-14-5678"), delivered);
        // After success the overlay is back on the front side.
        assertEquals("front", overlay.shown.get(overlay.shown.size() - 1));
        // Over the whole run only two dialogs were shown, one for the failure and one for the
        // time-out. A success shows none.
        assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
    }
}
