/*
 * Hosts a ScanViewController in a ScanFragment and checks the scan screen. The controller is built
 * from a ScanConfig with one QR-enabled BarcodeRecognizer and an 8-second time-out. The status
 * text must show its prompt. With a flash reported, the torch button must be visible and toggle
 * its selected state. The action button must run the corner-style callback once per click. A
 * barcode shown through FrameSource must give exactly one SUCCESSFUL result and the "Scanned"
 * status. The back button must finish the activity.
 */
package com.microblink.scanning.overlay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer;
import com.microblink.fragment.ScanFragment;
import com.microblink.hardware.camera.FrameSource;
import com.microblink.recognition.RecognitionStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import my.com.maxis.registration.R;

/** A caller builds a single-pass scan controller, hosts it in a ScanFragment and scans a barcode. */
@RunWith(RobolectricTestRunner.class)
public class ScanViewControllerTest {
    @After
    public void takeAway() {
        FrameSource.clear();
    }

    @Test
    public void singlePassScanReportsTheResultWithStatusTorchAndButtons() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Reports a camera flash, so the torch button is expected to be visible.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        final BarcodeRecognizer barcode = new BarcodeRecognizer();
        barcode.setScanQrCode(true);
        final List<String> read = new ArrayList<>();
        // A one-element array, so the lambda can count calls; Java lambdas capture only
        // effectively final locals.
        final int[] actions = {0};
        ScanConfig config = new ScanConfig.Builder(new RecognizerBundle(barcode))
                .setTimeoutMillis(8000)
                .setCornerStyle(() -> actions[0]++)
                .build();
        // Each result records the status and the barcode's string data, then clears FrameSource.
        ScanViewController controller = new ScanViewController(config, status -> {
            read.add(status + " " + barcode.getResult().getStringData());
            FrameSource.clear();
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ScanFragment(controller)).commitNow();
        // Runs the work the fragment posted while starting, so the status text and buttons are in
        // place.
        ShadowLooper.idleMainLooper();

        // A TextSwitcher holds two TextViews; getCurrentView returns the one being shown.
        TextSwitcher status = activity.findViewById(R.id.mb_status_text);
        assertEquals("Point the camera at the document", ((TextView) status.getCurrentView()).getText().toString());
        View torch = activity.findViewById(R.id.mb_torch_button);
        assertEquals(View.VISIBLE, torch.getVisibility());
        // A click must leave the torch button selected.
        torch.performClick();
        assertTrue(torch.isSelected());
        View action = activity.findViewById(R.id.mb_action_button);
        assertEquals(View.VISIBLE, action.getVisibility());
        action.performClick();
        assertEquals(1, actions[0]);

        // A blank 40 x 30 bitmap, paired with the barcode text the recognizer should report.
        FrameSource.showBarcode(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), "8960123456789012");
        // 300 ms of looper time for recognition; exactly one result must be recorded.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(List.of("SUCCESSFUL 8960123456789012"), read);
        assertEquals("Scanned", ((TextView) status.getCurrentView()).getText().toString());

        // Back must finish the hosting activity.
        activity.findViewById(R.id.mb_back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
