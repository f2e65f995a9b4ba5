/*
 * Runs the ID-scan step end to end under Robolectric with native graphics. Each test starts a
 * RegistrationServer, puts its URL in the endpoints.server property, grants the camera permission
 * and clears FrameSource; open() then lands MainActivity on the scanId destination. choose() picks
 * an ID type and presses the forward button. scan() puts a card bitmap and its text before
 * FrameSource and runs the scanner activity the screen started. details() waits until the flow
 * reaches scanIdDetail and reads the model it carries.
 */
package com.selmezo.registration.ui.scanid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.FibreScanIdBinding;
import app.binding.ScanIdBinding;

import com.microblink.hardware.camera.FrameSource;
import com.selmezo.registration.main.MainActivity;
import com.selmezo.registration.model.BaseRegistrationModel;
import com.solteria.okaycam.cam.CaptureResultHolder;
import com.solteria.okaycam.cam.OkayCamDoc;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import my.com.maxis.registration.R;
import server.RegistrationServer;

/** Choose the ID type and scan it, with the server's document check, from MainActivity at the scan-ID screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanIdTest {
    /**
     * Card text as the scanner reads it. The MyKad test expects the dashes dropped from the
     * number, the date of birth built from its first six digits (900101 gives 1990-01-01), and the
     * postcode and city taken from the one line that holds both.
     */
    private static final String MYKAD = "KAD PENGENALAN\nMALAYSIA\nMyKad\n900101-14-5678\nTAN AH KOW\n12 JALAN BOLA\n"
            + "TAMAN KOTA\n81200 JOHOR BAHRU\nJOHOR\nWARGANEGARA\nLELAKI";
    /**
     * The double space inside the name is expected to collapse to one space on the details screen.
     */
    private static final String IKAD = "MALAYSIA\niKAD\nKAD PELAJAR ANTARABANGSA\nA1234567\nJOHN  SMITH\n12 Jalan SS15\n"
            + "47500 Subang Jaya\nSelangor";
    /**
     * A passport page with its two machine-readable lines. The expected name joins the surname and
     * given names with single spaces, and 900115 in the second line becomes the date of birth
     * 1990-01-15.
     */
    private static final String PASSPORT = "REPUBLIK INDONESIA\nPASPOR\nP<IDNSANTOSO<<BUDI<AGUS<<<<<<<<<<<<<<<<<<<<<\n"
            + "B1234567<3IDN9001158M3001019<<<<<<<<<<<<<<00";

    private RegistrationServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps its documents map empty at the start of each test, which the
        // isEmpty checks rely on.
        server = RegistrationServer.start(0);
        System.setProperty("endpoints.server", server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Cleared so that no document shown in an earlier test is still in front of the simulated
        // camera.
        FrameSource.clear();
    }

    @After
    public void tearDown() {
        // Only the error-case test sets the key property. System properties outlive the test
        // instance, so it is cleared here to keep its last value out of the next test.
        System.clearProperty("endpoints.apiKey");
        server.stop();
    }

    /** MainActivity of the flow at the scan-ID screen, with the model the step before hands on (standard flow). */
    private ScanIdFragment open(String type) {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Registration Type", type)).setup().get();
        Bundle args = new Bundle();
        // Only the Hotlink flow gets a model, with a known MSISDN that the MyKad test expects to
        // reach the details screen. Fibre opens with an empty bundle.
        if (type.equals("Hotlink")) {
            StarterPackRegistrationRequestModel starterPack = new StarterPackRegistrationRequestModel();
            starterPack.setMsisdn("0123456789");
            args.putSerializable("BaseRegistrationModel", new BaseRegistrationModel(starterPack, null, false, null, null, null, true, null, null, null));
        }
        nav().navigate(R.id.scanId, args);
        ShadowLooper.idleMainLooper();
        return (ScanIdFragment) host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private NavController nav() {
        return host().getNavController();
    }

    /** Picks the ID type and taps next. */
    private void choose(ScanIdFragment screen, int radio) {
        activity.findViewById(radio).performClick();
        // The binding's type decides which forward button is pressed: mNextButton on
        // ScanIdBinding, or submitButton on FibreScanIdBinding.
        Object binding = screen.getViewDataBinding();
        (binding instanceof ScanIdBinding ? ((ScanIdBinding) binding).mNextButton : ((FibreScanIdBinding) binding).submitButton).performClick();
    }

    /** Runs the scan activity the screen started with the document in front of the camera, and hands back its result. */
    private void scan(String text, long millis) throws Exception {
        // The card and its text are put in place first. The scanner is then built by class name
        // from the exact intent the screen started, so the helper works for whichever scanner an
        // ID type uses.
        FrameSource.showDocument(card(Color.YELLOW), text);
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        Activity scanner = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        // Looper time is advanced by the given millis so the scanner's delayed work runs. The
        // scanner must be finishing by then, and its result code and intent go back to
        // MainActivity as the answer to the original request.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        assertTrue(scanner.isFinishing());
        shadow.receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private static Bitmap card(int color) {
        Bitmap bitmap = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Polls for up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
     * that callbacks posted from background work, such as the server calls, get run. The final
     * assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The model handed to the details screen, once the flow has got there. */
    private BaseRegistrationModel details() throws InterruptedException {
        await(() -> nav().getCurrentDestination().getId() == R.id.scanIdDetail);
        // The model is read from the arguments of the current back-stack entry, which is what the
        // scan-ID screen passed when it navigated.
        return (BaseRegistrationModel) nav().getCurrentBackStackEntry().getArguments().getSerializable("BaseRegistrationModel");
    }

    @Test
    public void idCardBranchEndsInTheLicenceToastFromTheAppsStart() {
        // In the Fibre flow the MyKad choice launches OkayCamDoc with a plain start, not for
        // result. Building it with the app's licence setting shows the null-key toast and leaves
        // navigation at scanId.
        choose(open("Fibre"), R.id.radio_mykad);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(OkayCamDoc.class.getName(), camera.getComponent().getClassName());
        Robolectric.buildActivity(OkayCamDoc.class, camera).setup();
        assertEquals("The key can't be null", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.scanId, nav().getCurrentDestination().getId());
    }

    @Test
    public void idCardFromTheCapturedImagesThroughOcrAndTheDocumentCheckToTheDetails() throws Exception {
        ScanIdFragment screen = open("Hotlink");
        choose(screen, R.id.radio_mykad);
        File dir = activity.getExternalFilesDir(null);
        // Two PNG files, one yellow and one white, stand in for the camera's normal and flash
        // captures. They are written in that order into the activity's external files directory.
        String[] images = {new File(dir, "normal.png").getPath(), new File(dir, "flash.png").getPath()};
        for (int i = 0; i < 2; i++) {
            try (FileOutputStream out = new FileOutputStream(images[i])) {
                card(i == 0 ? Color.YELLOW : Color.WHITE).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The HTTP client's log, which must not carry the request or response bodies.
        List<String> logged = new ArrayList<>();
        // OkHttp's logger is fetched by the client's class name through java.util.logging. The
        // handler records every message so the end of the test can search them.
        Logger httpLog = Logger.getLogger(OkHttpClient.class.getName());
        Handler logHandler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        httpLog.addHandler(logHandler);
        // Behind the licence check: the camera hands the two captured images to the screen's callback.
        CaptureResultHolder.Companion.getInstance().notifyResult(true, Arrays.asList(images), null);
        // The MyKad scan is given 1100 ms of looper time, against 200 ms for the other documents.
        scan(MYKAD, 1100);
        ScanIdBinding binding = (ScanIdBinding) screen.getViewDataBinding();
        binding.executePendingBindings();
        // Checked before waiting for the details screen: the progress view shows the
        // verification-start string while the document check is under way.
        assertEquals(activity.getString(R.string.scanid_zaltenix_initialize_verification), binding.mProgressView.messageView.getText().toString());

        StarterPackRegistrationRequestModel person = details().getStarterPackRegistrationRequestModel();
        assertEquals("0123456789", person.getMsisdn());
        assertEquals("MyKad", person.getIdType());
        assertEquals("TAN AH KOW", person.getFullName());
        assertEquals("900101145678", person.getId());
        assertEquals("1990-01-01", person.getDob());
        assertEquals("M", person.getGender());
        // The address keeps a leading space and joins the two street lines with a newline.
        assertEquals(" 12 JALAN BOLA\nTAMAN KOTA", person.getAddress1());
        assertEquals("81200", person.getPostcode());
        assertEquals("JOHOR BAHRU", person.getCity());
        // The server keeps the uploaded document under the ID number, with the lower-case type
        // mykad and a flashImage entry.
        Map<String, Object> document = server.documents.get("900101145678");
        assertEquals("mykad", document.get("docType"));
        assertTrue(document.containsKey("flashImage"));
        httpLog.removeHandler(logHandler);
        // The handler is detached first. No recorded line may contain the ID number.
        assertTrue(logged.stream().noneMatch(line -> line.contains("900101145678")));
    }

    @Test
    public void iKadBranchGoesToTheDetailsWithoutTheDocumentCheck() throws Exception {
        choose(open("Hotlink"), R.id.radio_ikad);
        scan(IKAD, 200);
        BaseRegistrationModel model = details();
        StarterPackRegistrationRequestModel person = model.getStarterPackRegistrationRequestModel();
        assertEquals("iKad", person.getIdType());
        assertEquals("JOHN SMITH", person.getFullName());
        assertEquals("A1234567", person.getId());
        assertEquals(" 12 Jalan SS15", person.getAddress1());
        assertEquals("Selangor", person.getState());
        // The face image path ends in 1_face_image.jpg, and this branch stores no document on the
        // server.
        assertTrue(model.getFaceImage().endsWith("1_face_image.jpg"));
        assertFalse(model.isPassport());
        assertTrue(server.documents.isEmpty());
    }

    @Test
    public void passportBranchThroughTheDocumentCheckToTheDetails() throws Exception {
        // The Fibre flow opens with no model, and its passport goes through the scanner and the
        // server's document check.
        choose(open("Fibre"), R.id.radio_passport);
        scan(PASSPORT, 200);
        BaseRegistrationModel model = details();
        StarterPackRegistrationRequestModel person = model.getStarterPackRegistrationRequestModel();
        assertEquals("Passport", person.getIdType());
        assertEquals("SANTOSO BUDI AGUS", person.getFullName());
        assertEquals("B1234567", person.getId());
        assertEquals("1990-01-15", person.getDob());
        assertTrue(model.isPassport());
        assertEquals("passport", server.documents.get("B1234567").get("docType"));
    }

    @Test
    public void localAndExpiredPassportsAServerRefusalAndNoServerEachShowTheirMessage() throws Exception {
        ScanIdFragment screen = open("Hotlink");
        // Four cases, each pairing a scan text with the exact dialog message expected. All go
        // through the passport choice on the same screen, which must be back at scanId after each
        // dialog.
        String[][] cases = {
                {"P<MYSTAN<<AH<KOW<<<<<<<<<<<<<<<<<<<<<<<<<<<<\nA123456784MYS9001158M3001019<<<<<<<<<<<<<<08",
                        activity.getString(R.string.registration_scanid_mys_passport_error_message)},
                {"P<IDNSARI<<DEWI<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\nB7654321<1IDN9001158F0101011<<<<<<<<<<<<<<00",
                        activity.getString(R.string.registration_scanid_passport_expiry_error_message)},
                {PASSPORT, "Missing API key or authorization"},
                {PASSPORT, activity.getString(R.string.registration_scanfailed_error_message)}};
        for (String[] passportAndMessage : cases) {
            // Cases are told apart by reference with ==, so only the third case gets a different
            // apiKey value; the others use the local key.
            System.setProperty("endpoints.apiKey", passportAndMessage == cases[2] ? "" : "local-zaltenix-key");
            // Stopping the server before the fourth case makes the request fail, which is expected
            // to bring the generic scan-failed message.
            if (passportAndMessage == cases[3]) server.stop();
            choose(screen, R.id.radio_passport);
            scan(passportAndMessage[0], 200);
            // The dialog shows up only after background work, so the test polls for a showing
            // dialog instead of reading it at once.
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(passportAndMessage[1], shadowOf(dialog).getMessage().toString());
            dialog.dismiss();
            assertEquals(R.id.scanId, nav().getCurrentDestination().getId());
        }
        // None of the refused or failed checks may leave a stored document.
        assertTrue(server.documents.isEmpty());
    }
}
