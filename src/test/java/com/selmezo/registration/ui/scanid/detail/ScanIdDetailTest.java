/*
 * Tests the ID-details screen on its own. open() builds a request with a name, an ID number, an
 * address with a leading space and a postcode, with the ID type set by the passport flag. It then
 * starts MainActivity for the given registration type and navigates straight to scanIdDetail with
 * that model. Each test starts a RegistrationServer and points endpoints.server at it.
 */
package com.selmezo.registration.ui.scanid.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import app.binding.FibreScanIdDetailBinding;
import app.binding.ScanIdDetailBindingImpl;

import com.microblink.hardware.camera.FrameSource;
import com.selmezo.hotlink.okayidocrlibrary.CustomPassportScanActivity;
import com.selmezo.registration.main.MainActivity;
import com.selmezo.registration.model.BaseRegistrationModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import my.com.maxis.registration.R;
import server.RegistrationServer;

/** The details screen of each flow, from MainActivity at the scanIdDetail destination with a model. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanIdDetailTest {
    private RegistrationServer server;
    private MainActivity activity;
    /**
     * Kept so that tests can read what the screen wrote back into the same instance it received.
     */
    private BaseRegistrationModel model;

    @Before
    public void startServer() throws Exception {
        server = RegistrationServer.start(0);
        System.setProperty("endpoints.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ScanIdDetailFragment open(String type, boolean passport) {
        StarterPackRegistrationRequestModel request = new StarterPackRegistrationRequestModel();
        request.setFullName("Aminah Binti Ali");
        request.setId("900101145678");
        request.setAddress1(" 12 Jalan Mawar");
        request.setPostcode("43000");
        request.setIdType(passport ? "Passport" : "MyKad");
        // The passport flag sets both the ID type and the model's third constructor argument.
        model = new BaseRegistrationModel(request, null, passport, null, null, null, true, null, null, null);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("Registration Type", type)).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("BaseRegistrationModel", model);
        host().getNavController().navigate(R.id.scanIdDetail, args);
        ShadowLooper.idleMainLooper();
        return (ScanIdDetailFragment) host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private int destination() {
        return host().getNavController().getCurrentDestination().getId();
    }

    @Test
    public void standardEditsErrorsAndLocationLeadToLiveness() {
        // Fine location is granted up front, and the GPS provider gets a last known fix of 3.139,
        // 101.6869 for submit to write into the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(3.139);
        fix.setLongitude(101.6869);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ScanIdDetailFragment fragment = open("Hotlink", false);
        ScanIdDetailBindingImpl binding = (ScanIdDetailBindingImpl) fragment.getViewDataBinding();
        ScanIdDetailViewModel viewModel = (ScanIdDetailViewModel) fragment.getViewModel();
        assertEquals("Aminah Binti Ali", binding.firstInput.getText().toString());
        // The screen shows the address without the model's leading space.
        assertEquals("12 Jalan Mawar", binding.thirdInput.getText().toString());
        ((ViewGroup) binding.submitButton.getParent()).getChildAt(0).performClick();
        // The first sibling of the submit button starts an activity whose data string is the help
        // link.
        assertEquals("https://help.example/registration", shadowOf(activity).getNextStartedActivity().getDataString());

        binding.firstInput.setText("Aminah Ali");
        // Text typed into the field reaches the view model's inputOneText at once, before any
        // submit.
        assertEquals("Aminah Ali", viewModel.getInputOneText().get());
        // Clearing the fifth field, the postcode, blocks submit with a Required error and keeps
        // navigation at scanIdDetail.
        binding.fifthInput.setText("");
        binding.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Required", binding.fifthInput.getError().toString());
        assertEquals(R.id.scanIdDetail, destination());

        binding.fifthInput.setText("43100");
        binding.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        // With the postcode filled in, submit reaches LivenessIntro. The request then holds the
        // edited name and postcode plus the fix's coordinates as strings.
        assertEquals(R.id.LivenessIntro, destination());
        StarterPackRegistrationRequestModel request = model.getStarterPackRegistrationRequestModel();
        assertEquals("Aminah Ali", request.getFullName());
        assertEquals("43100", request.getPostcode());
        assertEquals("3.139", request.getLatitude());
        assertEquals("101.6869", request.getLongitude());
    }

    @Test
    public void fibreNeedsTheDealerCodeAndGoesOnWithoutLocationWhenDenied() {
        ScanIdDetailFragment fragment = open("Fibre", false);
        FibreScanIdDetailBinding binding = (FibreScanIdDetailBinding) fragment.getViewDataBinding();
        // Without a dealer code, the sixth field carries the Required error.
        binding.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Required", binding.inputSix.getError().toString());

        binding.inputSix.setText("D123");
        binding.submitButton.performClick();
        // With the code entered, submit asks for fine location. The answer -1 is
        // PackageManager.PERMISSION_DENIED, after which the Fibre flow still moves on to
        // scanDocument, with the dealer ID saved and no latitude.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.scanDocument, destination());
        assertEquals("D123", model.getDealerId());
        assertNull(model.getStarterPackRegistrationRequestModel().getLatitude());
    }

    @Test
    public void reverificationRefusedByTheServerShowsItsMessage() throws Exception {
        ScanIdDetailFragment fragment = open("Hotlink", true);
        // An 8 by 8 JPEG in the app's files directory serves as the passport page image.
        File page = new File(RuntimeEnvironment.getApplication().getFilesDir(), "passport.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A re-scanned passport whose number was not read.
        model.getStarterPackRegistrationRequestModel().setImage(page.getPath());
        model.getStarterPackRegistrationRequestModel().setId("");
        ScanIdDetailViewModel viewModel = (ScanIdDetailViewModel) fragment.getViewModel();
        // The check is started directly, and loading is already true when the call returns.
        fragment.initiateDocumentVerification(model);
        assertTrue(viewModel.getLoading().getValue());

        AlertDialog dialog = null;
        // Polls up to 250 times at 20 ms, about five seconds, idling the looper so that the
        // server's answer can reach the main thread and show a dialog.
        for (int i = 0; i < 250 && dialog == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(dialog);
        // The dialog shows the server's own message text. Loading ends and the screen stays at
        // scanIdDetail.
        assertEquals("requestId is required", shadowOf(dialog).getMessage().toString());
        assertFalse(viewModel.getLoading().getValue());
        assertEquals(R.id.scanIdDetail, destination());
    }

    @Test
    public void rescannedPassportIsCheckedOnSubmitBeforeTheFlowGoesOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanIdDetailFragment fragment = open("Hotlink", true);
        ArrayList<View> rescan = new ArrayList<>();
        // The re-scan control is found by its content description.
        fragment.getView().findViewsWithText(rescan, "Scan the ID again", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        rescan.get(0).performClick();
        Bitmap card = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.YELLOW);
        FrameSource.showDocument(card, "REPUBLIK INDONESIA\nPASPOR\nP<IDNSANTOSO<<BUDI<AGUS<<<<<<<<<<<<<<<<<<<<<\n"
                + "B1234567<3IDN9001158M3001019<<<<<<<<<<<<<<00");
        // Re-scanning a passport starts CustomPassportScanActivity for result. The scanner is
        // built from that intent and given 200 ms of looper time before its result is handed back.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CustomPassportScanActivity.class.getName(), started.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(CustomPassportScanActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        shadowOf(activity).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
        ScanIdDetailBindingImpl binding = (ScanIdDetailBindingImpl) fragment.getViewDataBinding();
        // The passport number read by the scan fills the second field.
        assertEquals("B1234567", binding.secondInput.getText().toString());

        binding.submitButton.performClick();
        // Submit runs the document check, and the permission request appears only after it. The
        // loop waits up to about five seconds for that request, by which time the server must hold
        // the passport document under its number.
        for (int i = 0; i < 250 && shadowOf(activity).getLastRequestedPermission() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("passport", server.documents.get("B1234567").get("docType"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Denying location still lets the Hotlink flow go on to LivenessIntro.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.LivenessIntro, destination());
    }
}
