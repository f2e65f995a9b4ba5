/*
 * Runs a complete two-sided card scan under Robolectric. The test hosts a ScanFragment that wraps
 * a TwoSidedScanFlow, feeds text frames for the front and then the back through the static
 * FrameSource, and advances the main looper by set amounts. It then checks the instruction text,
 * the logo overlay, the card flip and the single result the callback receives.
 */
package com.microblink.ui.scanning.twosided;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.microblink.engine.LogoOverlayView;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer;
import com.microblink.fragment.ScanFragment;
import com.microblink.hardware.camera.FrameSource;
import com.microblink.ui.cardoverlay.CardOverlayController;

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

/** A caller scans both sides of a card with TwoSidedScanFlow and the card overlay. */
@RunWith(RobolectricTestRunner.class)
public class TwoSidedScanFlowTest {
    /**
     * Text for the front of the card. The back text below repeats the card number, which ties the
     * two sides to the same card.
     */
    static final String FRONT = "MALAYSIA\nMYKAD\n900101-14-5678\nALI BIN ABU\nJALAN 1\nLELAKI\nWARGANEGARA";
    static final String BACK = "900101-14-5678\nKETUA PENGARAH PENDAFTARAN NEGARA";

    @After
    public void takeAway() {
        // FrameSource is static, so frames left over would leak into the next test.
        FrameSource.clear();
    }

    /**
     * Reads whichever TextView the TextSwitcher is currently showing, which is the instruction the
     * user sees.
     */
    static String shown(FragmentActivity activity) {
        TextSwitcher instructions = activity.findViewById(R.id.scanInstructionsTv);
        return ((TextView) instructions.getCurrentView()).getText().toString();
    }

    @Test
    public void scansFrontFlipsAndScansBack() {
        // The camera permission is granted before the fragment is added, so the scan does not stop
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final BlinkIdCombinedRecognizer card = new BlinkIdCombinedRecognizer();
        final List<String> results = new ArrayList<>();
        // 8000 ms is well above the roughly 2650 ms of looper time the test runs, so the timeout
        // never fires here.
        FlowSettings settings = new FlowSettings.Builder(new RecognizerBundle(card))
                .setTimeoutMillis(8000).build();
        // Records the status with the name read from the card, then clears FrameSource so no
        // further frames reach the recognizer after the result.
        TwoSidedScanFlow flow = new TwoSidedScanFlow(settings, status -> {
            results.add(status + " " + card.getResult().getFullName());
            FrameSource.clear();
        }, new CardOverlayController(true, null, 0));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ScanFragment(flow)).commitNow();
        // Drains the queued start-up work so the first instruction and the overlay are in place
        // before they are checked.
        ShadowLooper.idleMainLooper();

        assertEquals("Scan the front side of the card", shown(activity));
        // The logo overlay is the first child of the scan frame layout.
        View logo = ((android.view.ViewGroup) activity.findViewById(R.id.scan_frame_layout)).getChildAt(0);
        assertTrue(logo instanceof LogoOverlayView);
        assertEquals(View.VISIBLE, logo.getVisibility());

        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        FrameSource.showDocument(picture, FRONT);
        // 150 ms is enough for the front to be read. No result may arrive yet, because the back
        // side is still missing.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertTrue(results.isEmpty());

        FrameSource.showDocument(picture, BACK);
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(List.of("SUCCESSFUL ALI BIN ABU"), results);
        // After success the instruction stays on the back-side text rather than going back to the
        // front.
        assertEquals("Flip the card and scan the back side", shown(activity));
        // The flip view ends turned 180 degrees about its Y axis.
        assertEquals(180f, activity.findViewById(R.id.flipCardView).getRotationY(), 0f);
    }
}
