/*
 * Exercises the SIM-pack code scan of the standard flow against a RegistrationServer on a free
 * port. Setup grants the permissions, opens MainActivity, taps continue on the intro and asserts
 * that the scan-code destination is reached. scan() taps the scan icon, builds the barcode scanner
 * from the recorded intent, advances the looper until it finishes, returns its result, then polls
 * until the screen leaves or shows a new dialog. The server, the timeout property and the frames
 * queued through FrameSource are reset after each test.
 */
package com.selmezo.registration.ui.scancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import Microserviceapiuat.model.StarterPackRegistrationRequestModel;
import app.binding.RegistrationIntroBinding;
import app.registration.header.BaseFragment;

import com.microblink.hardware.camera.FrameSource;
import com.selmezo.hotlink.okayidocrlibrary.CustomBarScanActivity;
import com.selmezo.registration.main.MainActivity;
import com.selmezo.registration.model.BaseRegistrationModel;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import my.com.maxis.registration.R;
import server.RegistrationServer;

/** The SIM-pack code scan of the standard flow, from the intro through the server to the ID scan. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {
    private RegistrationServer server;
    private MainActivity activity;
    /**
     * Kept from setup so that nav and screen always read the same NavHostFragment.
     */
    private NavHostFragment host;

    @Before
    public void startAtScanCode() throws Exception {
        server = RegistrationServer.start(0);
        System.setProperty("endpoints.server", server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("Registration Type", "Hotlink")).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Idling before the click makes the intro the primary fragment when screen() reads it.
        ShadowLooper.idleMainLooper();
        ((RegistrationIntroBinding) screen().getViewDataBinding()).actionButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.scanCode, nav().getCurrentDestination().getId());
    }

    @After
    public void stopServer() {
        server.stop();
        // Only one test sets the timeout, and clearing it keeps it from shortening scans in the
        // other tests.
        System.clearProperty("scan.timeoutMillis");
        // Resets the frames queued by showBarcode so that none carry into the next test.
        FrameSource.clear();
    }

    private NavController nav() {
        return host.getNavController();
    }

    private BaseFragment screen() {
        return (BaseFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void showBarcode(String data) {
        Bitmap pack = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // An opaque white 400x200 bitmap; the tests rely on the scan result coming from the data
        // string passed with it.
        pack.eraseColor(0xFFFFFFFF);
        FrameSource.showBarcode(pack, data);
    }

    /** Taps the scan icon, runs the barcode scan on the frame in front of the camera, hands back its result and waits for the screen's answer. */
    private void scan() throws Exception {
        // The previous dialog is remembered so that a new dialog can be told apart from an older
        // one still reported as latest.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) screen().getView()).getChildAt(1).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        Activity scanner = Robolectric.buildActivity(CustomBarScanActivity.class, started).setup().get();
        // The result as the scan finishes (its time-out timer may still write one later).
        for (int i = 0; i < 200 && !scanner.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // Fails here if the scanner has not finished within those four seconds of looper time.
        assertTrue(scanner.isFinishing());
        shadow.receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Polls up to 150 times, about three seconds, until the destination changes or a new
        // dialog appears, whichever answer the screen gives.
        for (int i = 0; i < 150 && nav().getCurrentDestination().getId() == R.id.scanCode
                && ShadowAlertDialog.getLatestAlertDialog() == before; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void assertDialog(String title, String message) {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(message, dialog.getMessage().toString());
        assertEquals(title, dialog.getTitle().toString());
    }

    @Test
    public void scannedCodeCheckedOnTheServerGoesToScanIdWithTheModel() throws Exception {
        ViewGroup root = (ViewGroup) screen().getView();
        assertEquals("Tap the icon and scan the barcode on your SIM pack.",
                ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getText().toString());

        // The data holds the mobile number and the SIM serial joined by a slash; the server
        // accepts them and both parts land in the model.
        showBarcode("0123456789/8960123456789012345");
        scan();
        assertEquals(R.id.scanId, nav().getCurrentDestination().getId());
        // The model is read from the scanId back stack entry, that is, from the bundle passed when
        // navigating.
        BaseRegistrationModel model = (BaseRegistrationModel) nav().getBackStackEntry(R.id.scanId)
                .getArguments().getSerializable("BaseRegistrationModel");
        StarterPackRegistrationRequestModel starterPack = model.getStarterPackRegistrationRequestModel();
        assertEquals("0123456789", starterPack.getMsisdn());
        assertEquals("8960123456789012345", starterPack.getSimSerialNo());
        assertEquals("1", starterPack.getOcrIndicator());
        // A model built from a code scan starts with skip set.
        assertTrue(model.isSkip());
    }

    @Test
    public void timeOutBadCodeAndServerRefusalEachShowTheirMessageAndStay() throws Exception {
        // With 300 ms and no barcode queued, the scanner times out well inside the four-second
        // window in scan().
        System.setProperty("scan.timeoutMillis", "300");
        scan();
        assertDialog("Scan failed", "The code could not be scanned in time. Please try again.");

        // A code without the number-and-slash part is rejected as invalid, and the dialog has an
        // empty title.
        showBarcode("8960123456789012345");
        scan();
        assertDialog("", "Please scan a valid SIM pack code.");

        // This code is well formed, but the server refuses the five-digit number and its message
        // is shown.
        showBarcode("12345/8960123456789012345");
        scan();
        assertDialog("Scan failed", "The mobile number 12345 is not valid");
        assertEquals(R.id.scanCode, nav().getCurrentDestination().getId());
        // After all three failures the screen stays on scan code with the icon enabled again for
        // another try.
        assertTrue(((ViewGroup) screen().getView()).getChildAt(1).isEnabled());
    }
}
