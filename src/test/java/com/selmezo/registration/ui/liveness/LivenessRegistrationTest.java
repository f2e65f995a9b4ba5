/*
 * Runs the end of both registration flows. Each test builds a BaseRegistrationModel, navigates
 * MainActivity straight to the liveness intro with it, feeds frames through FaceFrameSource,
 * builds the face capture activity and hands its result back to MainActivity. A RegistrationServer
 * started before each test is published through the endpoints.server system property and records
 * documents, transactions and registrations, which the tests seed and inspect. waitFor sleeps
 * between looper idles so that work running off the main looper can finish before a destination or
 * dialog is checked. Stopping the server before capture makes the face check fail, and restarting
 * it on the same port lets the retry succeed.
 */
package com.selmezo.registration.ui.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import Microserviceapiuat.model.StarterPackRegistrationRequestModel;
import app.binding.SuccessBinding;
import app.registration.header.BaseFragment;

import com.megvii.livenesslib.FaceFrameSource;
import com.megvii.livenesslib.OkayFaceActivity;
import com.selmezo.registration.main.MainActivity;
import com.selmezo.registration.model.BaseRegistrationModel;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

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

/**
 * Liveness and registration for both flows, the failed face check and a refused registration: from MainActivity at the
 * liveness destination, through the liveness stand-in and the stand-in server, to the success destination.
 */
@RunWith(RobolectricTestRunner.class)
public class LivenessRegistrationTest {
    /**
     * Shared application context for the picture files, the preferences and the intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private RegistrationServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port; url() then reports the bound address, which the app reads
        // from the system property.
        server = RegistrationServer.start(0);
        System.setProperty("endpoints.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void standardFlowChecksFaceAndDocumentUploadsAndRegisters() throws Exception {
        // Seeds a document result under a request id, and the test expects its docAuth to be
        // copied into the model passed on to the success screen.
        submittedDocument("REQ-1", "DOC7");
        startAtLiveness("Hotlink", model("MyKad", "0123456789", false));
        capture(true);
        waitFor(() -> destination() == R.id.registrationSuccess);
        // Exactly one registration is expected, so index 0 is the one this flow sent; its
        // transaction must hold one upload because this model has no supporting document.
        Map<String, Object> registration = server.registrations.get(0);
        assertEquals("900101145678", registration.get("id"));
        Map<String, Object> transaction = server.transactions.get(registration.get("transactionId"));
        assertEquals(1, ((List<?>) transaction.get("uploads")).size());
        // model() reads the success screen's arguments, so this checks that docAuth was carried
        // forward through navigation.
        assertEquals("DOC7", model().getDocAuth());
    }

    @Test
    public void fibreFlowUploadsSupportingDocumentAndRegistersWithDocumentResult() throws Exception {
        submittedDocument("REQ-2", "DOC9");
        startAtLiveness("Fibre", model("Passport", null, true));
        capture(true);
        waitFor(() -> destination() == R.id.registrationSuccess);
        Map<String, Object> registration = server.registrations.get(0);
        assertEquals("DOC9", registration.get("docAuth"));
        // With a supporting document, the image types list the ID type followed by the extra
        // document, and the transaction records two uploads.
        assertEquals("Passport,SuppDoc1", registration.get("imageTypes"));
        assertEquals(2, ((List<?>) server.transactions.get(registration.get("transactionId")).get("uploads")).size());
        SuccessBinding success = (SuccessBinding) screen().getViewDataBinding();
        assertEquals("Your registration has been submitted.", success.headerText.getText().toString());
    }

    @Test
    public void fibreSubmitWithoutDocumentsKeepsTheIdType() throws Exception {
        submittedDocument("REQ-3", "DOC3");
        BaseRegistrationModel model = model("Passport", null, false);
        // Skip is turned off although no supporting document was given, so this checks that a
        // submit without documents still reports only the ID type.
        model.setSkip(false);
        startAtLiveness("Fibre", model);
        capture(true);
        waitFor(() -> destination() == R.id.registrationSuccess);
        assertEquals("Passport", server.registrations.get(0).get("imageTypes"));
    }

    @Test
    public void failedFaceCheckLeadsToRetryScreenWhoseRetryRegisters() throws Exception {
        startAtLiveness("Hotlink", model("iKad", "0123456789", false));
        // The port is kept so the server can come back at the address the app already read.
        int port = URI.create(server.url()).getPort();
        // With the server down, the face verification call cannot complete, and the app is
        // expected to move to the face-verification-failed destination.
        server.stop();
        capture(true);
        waitFor(() -> destination() == R.id.faceverificationfailed);
        server = RegistrationServer.start(port);
        // This second capture starts from the failure screen, whose retry must register exactly
        // once against the restarted server.
        capture(true);
        waitFor(() -> destination() == R.id.registrationSuccess);
        assertEquals(1, server.registrations.size());
    }

    @Test
    public void refusedRegistrationShowsTheServersMessageAndGoesBack() throws Exception {
        // A four-digit mobile number is refused by the server, and its message naming the number
        // is shown; no registration is stored.
        startAtLiveness("Hotlink", model("MyPR", "0123", false));
        capture(true);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Registration not successful", shadowOf(dialog).getTitle().toString());
        assertEquals("The mobile number 0123 is not valid", shadowOf(dialog).getMessage().toString());
        assertTrue(server.registrations.isEmpty());
        // The negative button backs out, and the idle lets the navigation reach the intro.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.registrationIntro, destination());
    }

    @Test
    public void refusalWithAnotherCodeOffersRetryWhichUploadsAndSubmitsAgain() throws Exception {
        BaseRegistrationModel model = model("MyPR", "0123456789", false);
        // A date of birth in day/month/year form is refused with a different message, and that
        // dialog offers a retry.
        model.getStarterPackRegistrationRequestModel().setDob("01/01/1990");
        startAtLiveness("Hotlink", model);
        capture(true);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("dob must be yyyy-MM-dd", shadowOf(dialog).getMessage().toString());
        // Only one transaction exists at this point. Its uploads list is read before the retry and
        // checked after it, so the retry's upload is expected in that same list, making two.
        List<?> uploads = (List<?>) server.transactions.values().iterator().next().get("uploads");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends once a new dialog replaces the first one, and with no registration stored
        // the resubmission is still refused.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals(2, uploads.size());
        assertTrue(server.registrations.isEmpty());
    }

    @Test
    public void failedLivenessShowsItsMessageAndSendsNothing() throws Exception {
        startAtLiveness("Fibre", model("MyPR", null, false));
        // With no blink or mouth action the capture reports failure, and the app shows its message
        // without contacting the server, so no transaction exists.
        capture(false);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Liveness check failed", shadowOf(dialog).getTitle().toString());
        assertEquals("We could not confirm a live face. Please try again.", shadowOf(dialog).getMessage().toString());
        assertTrue(server.transactions.isEmpty());
    }

    /**
     * Builds the request as the earlier screens would fill it; the fibre tests pass a null number,
     * which also leaves the SIM serial null.
     */
    private BaseRegistrationModel model(String idType, String msisdn, boolean withSupportingDocument) throws Exception {
        StarterPackRegistrationRequestModel request = new StarterPackRegistrationRequestModel();
        request.setMsisdn(msisdn);
        request.setSimSerialNo(msisdn == null ? null : "8960123456789012345");
        request.setOcrIndicator("1");
        request.setIdType(idType);
        request.setFullName("Ali bin Abu");
        request.setId("900101145678");
        request.setGender("M");
        // As the scan-ID screen fills it: an iKad gives no date of birth, a passport no city or state.
        boolean passport = "Passport".equals(idType);
        request.setDob("iKad".equals(idType) ? null : "1990-01-01");
        request.setAddress1("1 Jalan Satu");
        request.setPostcode("50000");
        request.setCity(passport ? null : "Kuala Lumpur");
        request.setState(passport ? null : "Wilayah Persekutuan");
        request.setImage(picture("id.jpg", Color.LTGRAY));
        // The passport flag and the supporting document, with skip set exactly when that document
        // is absent, are the only arguments that vary between tests.
        return new BaseRegistrationModel(request, picture("id_face.jpg", Color.DKGRAY), passport, "D001", null,
                withSupportingDocument ? picture("doc1.jpg", Color.WHITE) : null, !withSupportingDocument, null, null, null);
    }

    /**
     * Writes a solid-colour 320x320 JPEG at quality 90 into the app's files directory and returns
     * its path, which the model stores in place of the image.
     */
    private String picture(String name, int color) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            face(320, color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * A uniform bitmap of the given side; callers vary only its size and colour.
     */
    private static Bitmap face(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A document check (ZalteNix submitdoc) done on the scan-ID screen, whose request id the app stored. */
    private void submittedDocument(String requestId, String docAuth) {
        Map<String, Object> document = new HashMap<>();
        document.put("docAuth", docAuth);
        server.documents.put(requestId, document);
        // Stores the request id under the key the app reads, which links the app's lookup to the
        // seeded document; commit writes synchronously, so the value is present before the
        // activity starts.
        app.getSharedPreferences("com.selmezo.registration.services.SHARED_PREFERENCES", 0).edit()
                .putString("com.selmezo.registration.services.key.ZALTENIX_REQUEST_ID", requestId).commit();
    }

    private void startAtLiveness(String type, BaseRegistrationModel model) {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("Registration Type", type)).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("BaseRegistrationModel", model);
        // Skips the earlier screens by navigating directly, with the model passed as the argument
        // the liveness screens read.
        nav().navigate(R.id.LivenessIntro, args);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.LivenessIntro, destination());
        ArrayList<View> tips = new ArrayList<>();
        // Confirms the intro rendered its tip: exactly one view may carry that text.
        screen().getView().findViewsWithText(tips, "Hold the phone at eye level", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tips.size());
    }

    /** The user starts the capture on the current screen; the camera sees the face held still and, when live, its actions. */
    private void capture(boolean live) {
        ArrayList<View> start = new ArrayList<>();
        // The start control is matched by content description rather than visible text, hence
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION.
        screen().getView().findViewsWithText(start, "Start the liveness check", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        start.get(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OkayFaceActivity.class.getName(), request.intent.getComponent().getClassName());
        // Three frames are shown in order: a large frame with no action, then two smaller ones
        // that carry the blink and mouth actions only when live is true.
        FaceFrameSource.show(face(480, Color.rgb(224, 172, 105)), null);
        FaceFrameSource.show(face(240, Color.rgb(224, 172, 105)), live ? FaceFrameSource.BLINK : null);
        FaceFrameSource.show(face(240, Color.rgb(224, 172, 105)), live ? FaceFrameSource.MOUTH : null);
        // The capture activity is built from the recorded intent so it sees those frames, and its
        // result code and intent are delivered to MainActivity as if it had returned.
        OkayFaceActivity capture = Robolectric.buildActivity(OkayFaceActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds, with the main looper idled after each
        // sleep so that posted callbacks run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            fail("timed out");
        }
    }

    private NavController nav() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container)).getNavController();
    }

    private int destination() {
        return nav().getCurrentDestination().getId();
    }

    private BaseFragment screen() {
        return (BaseFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private BaseRegistrationModel model() {
        // Reads the model back from the current screen's arguments; requireArguments throws if the
        // screen has none.
        return (BaseRegistrationModel) screen().requireArguments().getSerializable("BaseRegistrationModel");
    }
}
