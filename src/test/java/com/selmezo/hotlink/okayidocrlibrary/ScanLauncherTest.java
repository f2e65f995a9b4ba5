/*
 * Launches each scan type through ScanLauncher from a headless fragment. It runs the activity that
 * was started under Robolectric, returns that activity's result to the fragment, and reads it with
 * the matching result class. FrameSource is static and supplies every frame the recognizers see,
 * so setUp clears it and each test sets its own. nricRules also drives the ID scan activity
 * directly, and parses recognizer bundles straight into intents to reach the result errors.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdRecognizer;
import com.microblink.hardware.camera.FrameSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Consumer;

/** The OCR library's scans, launched from a fragment through ScanLauncher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanLauncherTest {
    /**
     * The lines on the front of an ID card: header, card number, name, two address lines, a
     * postcode and city line, the state, then citizenship and gender.
     */
    static final String MYKAD = "KAD PENGENALAN\nMALAYSIA\nMyKad\n900101-14-5678\nTAN AH KOW\n12 JALAN BOLA\n"
            + "TAMAN KOTA\n81200 JOHOR BAHRU\nJOHOR\nWARGANEGARA\nLELAKI";

    /** The fragment that starts the scans and receives their results. */
    public static class HostFragment extends Fragment {
        /**
         * These fields hold the last result delivered, which scan() reads after routing the
         * result.
         */
        int requestCode;
        int resultCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    HostFragment fragment;
    String picture;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new HostFragment();
        // The fragment is added by tag with no container. It is needed only to start activities
        // and receive their results.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        picture = PictureStorage.buildPicturePath(1, host);
        // Creates the pictures directory so the scans can write their image files next to this
        // path.
        new File(picture).getParentFile().mkdirs();
        FrameSource.clear();
    }

    static Bitmap card(int color) {
        Bitmap bitmap = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Launches, lets the scan activity run for the given time, and hands its result to the fragment. */
    Intent scan(int requestCode, Consumer<ScanLauncher> launch, long millis) {
        // The launcher is bound to the fragment, the picture path and the request code. The lambda
        // picks the scan type and any options.
        launch.accept(new ScanLauncher(fragment, picture, requestCode));
        ShadowActivity host = shadowOf(fragment.requireActivity());
        // Robolectric only records the intent, so the scan activity is built by hand from it
        // below.
        Intent started = host.getNextStartedActivityForResult().intent;
        // Building with the started intent gives the activity the extras that the launcher put on
        // it.
        Activity scanner = Robolectric.buildActivity(activityClass(started), started).setup().get();
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Within the given looper time, the scanner must have finished itself.
        assertTrue(scanner.isFinishing());
        // Routes the result through the host activity. The checks that follow show it reaches the
        // fragment's onActivityResult with the original request code.
        host.receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(requestCode, fragment.requestCode);
        // Every scan here ends in RESULT_OK, including a time-out.
        assertEquals(Activity.RESULT_OK, fragment.resultCode);
        return fragment.data;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError so the test fails and the cause is kept.
            throw new AssertionError(e);
        }
    }

    @Test
    public void barcodeScanReturnsBothPartsOrTheTimeOut() {
        // A barcode whose value holds two parts separated by a slash.
        FrameSource.showBarcode(card(Color.WHITE), "0123456789/8960123456789012345");
        Intent data = scan(2, ScanLauncher::launchBarcodeScan, 200);
        // The default of true makes the check fail if the extra is missing.
        assertFalse(data.getBooleanExtra("is_time_out", true));
        ResultParser code = ResultParser.fromIntent(data);
        assertEquals("0123456789", code.getFirstPart());
        assertEquals("8960123456789012345", code.getSecondPart());

        FrameSource.clear();
        // With nothing in view, a 3000 ms extra value and 3100 ms of looper time end the scan by
        // timing out.
        data = scan(2, launcher -> launcher.setExtraValue(3000).launchBarcodeScan(), 3100);
        assertTrue(data.getBooleanExtra("is_time_out", false));
        // A scan that timed out has no second part.
        assertEquals(null, ResultParser.fromIntent(data).getSecondPart());
    }

    @Test
    public void ikadScanGivesNameNumberAndLooseAddress() {
        // The name has two spaces, and the result collapses them to one.
        FrameSource.showDocument(card(Color.LTGRAY), "MALAYSIA\niKAD\nKAD PELAJAR ANTARABANGSA\nA1234567\n"
                + "JOHN  SMITH\n12 Jalan SS15\n47500 Subang Jaya\nSelangor");
        IkadResult ikad = IkadResult.parseIntent(scan(6, ScanLauncher::launchIkadScan, 200));
        assertEquals("JOHN SMITH", ikad.getFullName());
        assertEquals("A1234567", ikad.getIdNumber());
        // The address fields match what AddressParser.parseLoose gives for the same three lines.
        assertEquals("12 Jalan SS15", ikad.getAddress());
        assertEquals("47500", ikad.getPostcode());
        assertEquals("Subang Jaya", ikad.getCity());
        assertEquals("Selangor", ikad.getState());
        // The registration ID returned is the picture path given to the launcher.
        assertEquals(picture, ikad.getRegistrationId());
        assertTrue(new File(picture).length() > 0);
        // The scan also writes a face image, named by the "_face_image" suffix.
        assertTrue(new File(picture.replace(".jpg", "_face_image.jpg")).length() > 0);
    }

    @Test
    public void passportScanReadsTheMachineReadableZone() {
        FrameSource.showDocument(card(Color.CYAN), "REPUBLIK INDONESIA\nPASPOR\n"
                + "P<IDNSANTOSO<<BUDI<AGUS<<<<<<<<<<<<<<<<<<<<<\nB1234567<3IDN9001158M3001019<<<<<<<<<<<<<<00");
        // PassportResult needs a context as well as the intent.
        PassportResult passport = PassportResult.parseIntent(fragment.requireContext(),
                scan(3, ScanLauncher::launchPassportScan, 200));
        assertEquals("SANTOSO", passport.getSurname());
        assertEquals("SANTOSO BUDI AGUS", passport.getFullName());
        assertEquals("B1234567", passport.getPassportNumber());
        // Dates come back as the six-digit strings in the zone, not reformatted.
        assertEquals("900115", passport.getDateOfBirth());
        assertEquals("IDN", passport.getNationality());
        assertEquals("IDN", passport.getIssuingCountry());
        assertEquals("M", passport.getGender());
        assertEquals("300101", passport.getExpiryDate());
        assertTrue(new File(picture).length() > 0);
    }

    @Test
    public void cameraRecognizesTheStillImageOfAnIdCard() throws Exception {
        Bitmap image = card(Color.YELLOW);
        File file = new File(new File(picture).getParent(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the still image to disk so the launcher can pass its Uri to the camera scan.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FrameSource.showDocument(image, MYKAD);
        MyKadResult nric = MyKadResult.parseIntent(scan(2,
                launcher -> launcher.setImageUri(Uri.fromFile(file)).launchCamera("MyKad", false), 1100));
        assertEquals("TAN AH KOW", nric.getFullName());
        assertEquals("900101-14-5678", nric.getNricNumber());
        // The birth date is the first six digits of the card number.
        assertEquals("900101", nric.getBirthDate());
        assertEquals("M", nric.getGender());
        // The two address lines are kept with their newline. The postcode, city and state come
        // from the lines after them.
        assertEquals("12 JALAN BOLA\nTAMAN KOTA", nric.getAddress());
        assertEquals("81200", nric.getPostcode());
        assertEquals("JOHOR BAHRU", nric.getCity());
        assertEquals("JOHOR", nric.getState());
        // The camera scan saves the raw document image under the "_doc_raw_image" suffix.
        assertTrue(new File(picture.replace(".jpg", "_doc_raw_image.jpg")).length() > 0);
    }

    /** A result intent as a scan activity returns it, its recognizer having read the given text. */
    static Intent resultOf(Recognizer recognizer, String text) {
        FrameSource.showDocument(card(Color.WHITE), text);
        // Runs the recognizer directly on the current frame, with no activity involved.
        recognizer.recognize(FrameSource.current());
        Intent intent = new Intent();
        // Saves the recognizer into the intent the same way a scan activity's result would carry
        // it.
        new RecognizerBundle(recognizer).saveToIntent(intent);
        return intent;
    }

    @Test
    public void nricRules() {
        // Live scan: fields seen in earlier frames are kept, and the scan ends once all four were seen.
        SessionState.statusMessage = picture;
        // SessionState is static, so both fields are set explicitly before the activity is built.
        // Here statusMessage carries the picture path.
        SessionState.errorCode = 0;
        // The ID scan activity is built directly with its type and watermark extras rather than
        // through the launcher.
        Activity live = Robolectric.buildActivity(CustomNRICScanActivity.class,
                new Intent().putExtra("type", "MyKad").putExtra("watermark", "test")).setup().get();
        // The first frame stops before the citizenship line, so citizenship and gender are missing
        // from it.
        FrameSource.showDocument(card(Color.YELLOW), MYKAD.substring(0, MYKAD.indexOf("\nWARGANEGARA")));
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // With those fields unseen after 200 ms, the activity is still running.
        assertFalse(live.isFinishing());
        // The second frame adds only the header and the gender.
        FrameSource.showDocument(card(Color.YELLOW), "MALAYSIA\nMyKad\nLELAKI");
        ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
        MyKadResult merged = MyKadResult.parseIntent(shadowOf(live).getResultIntent());
        // The name, number and city seen in the first frame survive in the result alongside the
        // gender from the second frame.
        assertEquals("TAN AH KOW", merged.getFullName());
        assertEquals("900101-14-5678", merged.getNricNumber());
        assertEquals("M", merged.getGender());
        assertEquals("JOHOR BAHRU", merged.getCity());

        // Class filter: a card of another type is refused, which ends in the timed-out result.
        File file = new File(new File(picture).getParent(), "ikad.png");
        Bitmap ikad = card(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            ikad.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        FrameSource.showDocument(ikad, "MALAYSIA\niKAD\nA1234567\nJOHN SMITH\nLELAKI");
        // The same "MyKad" camera launch as before, now given a different card type.
        Intent refused = scan(2, launcher -> launcher.setImageUri(Uri.fromFile(file)).launchCamera("MyKad", false), 1100);
        // A refused card leaves no "NRIC_BUFFER" extra.
        assertFalse(refused.hasExtra("NRIC_BUFFER"));
        // The "NRIC" extra still holds a result, marked as timed out.
        assertTrue(((MyKadResult) refused.getParcelableExtra("NRIC")).getTimedOut());

        // Parsing: birth date from a number without dashes, sex, and the errors.
        MyKadResult plain = MyKadResult.parseIntent(resultOf(new BlinkIdRecognizer(),
                MYKAD.replace("900101-14-5678", "900101145678").replace("LELAKI", "PEREMPUAN")));
        // A number with no dashes still gives the first six digits as the birth date.
        assertEquals("900101", plain.getBirthDate());
        // "PEREMPUAN" in place of "LELAKI" gives "F".
        assertEquals("F", plain.getGender());
        // A result from the passport recognizer cannot be read as an ID card and throws
        // NricResultException.
        assertThrows(NricResultException.class, () -> MyKadResult.parseIntent(resultOf(new MrtdRecognizer(),
                "P<IDNSANTOSO<<BUDI<AGUS<<<<<<<<<<<<<<<<<<<<<\nB1234567<3IDN9001158M3001019<<<<<<<<<<<<<<00")));
        // A frame with only the header and gender gives NricEmptyException.
        assertThrows(NricEmptyException.class, () -> MyKadResult.parseIntent(resultOf(new BlinkIdRecognizer(),
                "MALAYSIA\nMyKad\nLELAKI")));
        // With the two address lines removed, only the postcode line and the state remain, and the
        // parse fails with the same too-short error as AddressParser.parse.
        assertThrows(AddressTooShortException.class, () -> MyKadResult.parseIntent(resultOf(new BlinkIdRecognizer(),
                MYKAD.replace("12 JALAN BOLA\nTAMAN KOTA\n", ""))));
    }
}
