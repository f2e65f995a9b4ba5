/*
 * Hosts a camera scanner built on the Microblink RecognizerRunnerView and saves captured card
 * images as JPEG files, which can be oriented, watermarked and encrypted. onCreate sets the
 * layout, then setupScanner reads the intent extras and wires the runner view, overlay buttons,
 * OCR result view and metadata callbacks; the lifecycle methods then pass start, resume, pause,
 * stop and destroy on to the runner view. Detection callbacks become messages in the status text,
 * and each scan result plays a beep from a player that exists only between onResume and onPause.
 * The save methods share one pattern: convert the image, optionally orient it with orientBitmap
 * and add a watermark, compress at quality 100, encrypt with a key string taken from SessionState,
 * and write to a path derived from SessionState.statusMessage. getRecognizers, onBitmapReady and
 * onScanDelayElapsed do nothing or return null here, yet the scan flow calls each of them.
 */
package com.selmezo.hotlink.okayidocrlibrary.activites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.selmezo.hotlink.okayidocrlibrary.CipherHelper;
import com.selmezo.hotlink.okayidocrlibrary.DrawableRes;
import com.selmezo.hotlink.okayidocrlibrary.ImageUtils;
import com.selmezo.hotlink.okayidocrlibrary.LayoutRes;
import com.selmezo.hotlink.okayidocrlibrary.ScanException;
import com.selmezo.hotlink.okayidocrlibrary.ScanStrings;
import com.selmezo.hotlink.okayidocrlibrary.SessionState;
import com.selmezo.hotlink.okayidocrlibrary.SoundRes;
import com.selmezo.hotlink.okayidocrlibrary.ViewIds;
import com.selmezo.hotlink.okayidocrlibrary.ocr.OcrResultListener;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.image.Image;
import com.microblink.events.OnActivityFlipListener;
import com.microblink.events.OrientationAllowedListener;
import com.microblink.util.Log;
import com.microblink.view.OnSizeChangedListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

import com.tozny.crypto.android.AesCbcWithIntegrity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The activity registers itself with the runner view as the scan result, camera event and size
 * change listener, so those callbacks below arrive from the runner view.
 */
public class CustomScannerBaseActivity extends AppCompatActivity implements ScanResultListener,
        com.microblink.events.CameraEventsListener, OnActivityFlipListener, OnSizeChangedListener {

    /**
     * Stays null when setupScanner hits the unsupported orientation path, which is why every
     * lifecycle method checks it before use.
     */
    protected RecognizerRunnerView recognizerRunnerView;
    /**
     * Built in setupScanner from whatever getRecognizers returns, then handed to the runner view.
     */
    public com.microblink.entities.recognizers.RecognizerBundle recognizerBundle;
    private com.microblink.util.CameraPermissionManager permissionHelper;
    /**
     * Created along with the activity, so it is bound to the looper of the thread that constructed
     * it; showMessage and resumeScanDelayed post through it.
     */
    private Handler handler = new Handler();
    private com.microblink.view.ocrResult.OcrResultCharsView ocrResultView;

    /**
     * Read from the "type" extra; getDocumentClass switches on it, so it must be non-null by then,
     * because a Java switch on a null String throws NullPointerException.
     */
    protected String scanType;

    protected boolean isPostpaid;
    /**
     * Both come from intent extras that default to true; isEncrypt decides whether the JPEG bytes
     * go through CipherHelper before they are written.
     */
    private boolean needWatermark, isEncrypt;
    /**
     * getStringExtra returns null when the extra is absent, and the value is passed to
     * drawWatermarkText as is.
     */
    private String watermark;

    public int cameraState = 0;

    private Button backButton = null;
    private Button torchButton = null;
    /**
     * Holds the torch state last confirmed by the runner view; only the success callback in
     * toggleTorch flips it.
     */
    private boolean torchOn = false;
    private TextView statusTextView = null;

    /**
     * Non-null only between onResume, which creates it, and onPause, which drops the reference.
     */
    private MediaPlayer beepPlayer = null;

    /**
     * The font size and the screen density, which stays 0 until setupScanner reads it, are both
     * passed to drawWatermarkText.
     */
    private int watermarkFontSize = 30;
    private float screenDensity = 0;

    /**
     * Set only on the path where the runner view rejects the orientation and the activity is
     * recreated.
     */
    private boolean layoutFailed = false;

    /**
     * The dialog cannot be cancelled, so its OK button is the only way out; it returns
     * RESULT_CANCELED and finishes the activity.
     */
    private void showErrorDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(CustomScannerBaseActivity.this).create();
        alertDialog.setTitle(getString(ScanStrings.error));
        alertDialog.setMessage(getString(ScanStrings.errorDesc));
        alertDialog.setButton(getString(ScanStrings.photopayOK), (dialog, which) -> {
            if (dialog != null)
                dialog.dismiss();

            setResult(Activity.RESULT_CANCELED, null);
            finish();
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void setupScanner() {
        // When an extra is missing, the watermark and encryption are on and postpaid is off.
        needWatermark = getIntent().getBooleanExtra("isNeedWatermark", true);
        watermark = getIntent().getStringExtra("watermark");
        scanType = getIntent().getStringExtra("type");
        isPostpaid = getIntent().getBooleanExtra("isPostpaid", false);
        isEncrypt = getIntent().getBooleanExtra("isEncrypt", true);

        // Read before any save method runs, because the watermark drawing scales its text with
        // this density.
        screenDensity = getResources().getDisplayMetrics().density;

        try {
            // Looking up the runner view can throw UnsupportedOrientationException. The handler
            // asks for landscape, recreates the activity, nulls the field and returns, so none of
            // the wiring below runs for this instance.
            recognizerRunnerView = findViewById(ViewIds.recognizerView);
        } catch (com.microblink.view.UnsupportedOrientationException e) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            recreate();
            recognizerRunnerView = null;
            layoutFailed = true;
            return;
        }

        // The bundle must be set on the view before create() is called further down.
        recognizerBundle = new com.microblink.entities.recognizers.RecognizerBundle(getRecognizers());
        recognizerRunnerView.setRecognizerBundle(recognizerBundle);

        recognizerRunnerView.setScanResultListener(this);
        recognizerRunnerView.setCameraEventsListener(this);

        // allow every orientation
        recognizerRunnerView.setOrientationAllowedListener(new OrientationAllowedListener() {
            @Override
            public boolean isOrientationAllowed(com.microblink.hardware.orientation.Orientation orientation) {
                return true;
            }
        });
        // With the activity as size listener, onSizeChanged repositions the overlay buttons and
        // status text whenever the view is measured.
        recognizerRunnerView.setOnSizeChangedListener(this);

        if (!layoutFailed) {
            recognizerRunnerView.setInitialOrientation(com.microblink.hardware.orientation.Orientation.ORIENTATION_PORTRAIT);
        }
        recognizerRunnerView.setAspectMode(com.microblink.display.CameraAspectMode.ASPECT_FILL);

        // If the permission manager supplies an overlay view, for example while camera access is
        // not yet granted, it is added to the root layout over the scanner.
        permissionHelper = new com.microblink.util.CameraPermissionManager(this);
        View errorView = permissionHelper.getAskPermissionOverlay();
        if (errorView != null) {
            ViewGroup root = findViewById(ViewIds.my_scan_root);
            root.addView(errorView);
        }

        // create RecognizerView
        recognizerRunnerView.create();

        // Puts the library's preset quad viewfinder on the runner view after create().
        com.microblink.view.viewfinder.quadview.QuadViewManagerFactory.createQuadViewFromPreset(recognizerRunnerView, QuadViewPreset.DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY);

        // The overlay is inflated with no parent and added as a child of the runner view. Its back
        // button cancels the result and finishes the activity.
        View scanOverlayView = getLayoutInflater().inflate(LayoutRes.default_photopay_viewfinder, null);
        backButton = scanOverlayView.findViewById(ViewIds.defaultBackButton);
        backButton.setText(ScanStrings.home);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // The torch button starts with the flash-off icon and gets no click listener here;
        // updateTorchButton wires it once the preview starts and torch support is known.
        torchButton = scanOverlayView.findViewById(ViewIds.defaultTorchButton);
        torchButton.setText(ScanStrings.light);
        torchButton.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.mb_ic_flash_off_24dp, 0, 0, 0);

        statusTextView = scanOverlayView.findViewById(ViewIds.defaultStatusTextView);

        recognizerRunnerView.addChildView(scanOverlayView, true);

        // The OCR result view is created with the host and initial orientations, is registered to
        // hear orientation changes, and is later fed by the metadata callbacks.
        ocrResultView = new com.microblink.view.ocrResult.OcrResultCharsView(this, recognizerRunnerView.getHostScreenOrientation(), recognizerRunnerView.getInitialOrientation());
        recognizerRunnerView.addOrientationChangeListener(ocrResultView);
        recognizerRunnerView.addChildView(ocrResultView, false);

        setupMetadataCallbacks();

        // A nonzero SessionState.errorCode is used as a delay in milliseconds, after which
        // onScanDelayElapsed runs on the main thread. For example, 3000 calls it three seconds
        // after setup.
        if (SessionState.errorCode != 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onScanDelayElapsed();
                }
            }, SessionState.errorCode);
        }
    }

    /**
     * Supplies the recognizers for the bundle built in setupScanner; in this class it returns
     * null.
     */
    public Recognizer[] getRecognizers() {
        return null;
    }

    /**
     * Resumes scanning on the runner view after delayTime milliseconds, posted through the
     * activity's handler so it runs on that handler's thread.
     */
    public void resumeScanDelayed(long delayTime) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recognizerRunnerView.resumeScanning(true);
            }
        }, delayTime);
    }

    /**
     * Hook that runs once the delay from SessionState.errorCode has elapsed; empty here.
     */
    public void onScanDelayElapsed() {
    }

    /**
     * Runs on the UI thread from onScanResult. It does nothing when no player exists, which is the
     * case after onPause.
     */
    private void playBeep() {
        if (beepPlayer != null) {
            beepPlayer.start();
            // The player is released here only if onPause has already let it go. Otherwise it is
            // kept and reused for the next beep.
            beepPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (beepPlayer != mp) {
                        mp.release();
                    }
                }
            });
        }
    }

    /**
     * Hook that saveImageFile calls with the oriented bitmap before any watermark is drawn; empty
     * here.
     */
    public void onBitmapReady(Bitmap bitmap) {
    }

    /**
     * Writes the given bitmap without orienting it or adding a watermark, to the same raw image
     * path that saveRawImageFile uses, so either call overwrites the other's file.
     */
    public void saveBitmapFile(Bitmap bitmap, int orientation) throws ScanException {
        // initialize session key
        String sessionKey;
        AesCbcWithIntegrity.SecretKeys session = SessionState.recognizerSession;
        // The key string comes from the session's toString(), or is empty when SessionState has no
        // session.
        sessionKey = session == null ? "" : session.toString();

        if (bitmap == null) {
            throw new ScanException("static Image is null!");
        }

        FileOutputStream out = null;
        try {
            // Derives the path from SessionState.statusMessage; for example "scan.jpg" becomes
            // "scan_doc_raw_image.jpg". String.replace changes every occurrence of ".jpg", not
            // only the last one.
            String imagePath = SessionState.statusMessage.replace(".jpg", "_doc_raw_image.jpg");
            out = new FileOutputStream(imagePath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Compresses into memory first, so the whole buffer is written in a single call,
            // encrypted when isEncrypt is set.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            byte[] data = outputStream.toByteArray();
            out.write(isEncrypt ? CipherHelper.cipher(data, sessionKey) : data);
            // The bytes are written before compress's result is checked. On failure the stream is
            // closed and the file deleted before ScanException is thrown.
            if (!compressed) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File unencryptedImage = new File(imagePath);
                unencryptedImage.delete();
                throw new ScanException("Failed to save image");
            }
        } catch (IllegalArgumentException e) {
            Log.e("MIL.pE", e, "Illegal argument exception with encryption");
            throw new ScanException("Illegal argument exception with encryption");
        } catch (GeneralSecurityException e) {
            Log.e("MIL.pE", e, "General security exception with encryption");
            throw new ScanException("General security exception with encryption");
        } catch (FileNotFoundException e) {
            Log.e("MIL.pE", e, "Failed to save image");
            throw new ScanException("Failed to save image");
        } catch (IOException e) {
            Log.e("MIL.pE", e, "Failed to rotate image");
            throw new ScanException("Failed to rotate image");
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {

            }
        }
        return;
    }

    /**
     * Saves the main scanned image at exactly the path in SessionState.statusMessage, and is the
     * only save method that hands its bitmap to onBitmapReady.
     */
    public void saveImageFile(Image scannedImage, int orientation) throws ScanException {
        // initialize session key
        String sessionKey;
        AesCbcWithIntegrity.SecretKeys session = SessionState.recognizerSession;
        sessionKey = session == null ? "" : session.toString();

        if (scannedImage == null) {
            throw new ScanException("static Image is null!");
        }

        Bitmap bitmap = scannedImage.convertToBitmap();

        // The orientation argument only decides whether this step runs, since any value but 3
        // does. orientBitmap then crops and rotates using the image's own orientation, not the
        // argument.
        if (orientation != 3) {
            Bitmap copiedBmp = orientBitmap(bitmap, scannedImage.getImageOrientation());
            bitmap = copiedBmp;
        }

        // Subclasses receive the oriented bitmap before the watermark is drawn onto it.
        onBitmapReady(bitmap);
        if (needWatermark) {
            // The text is drawn at watermarkFontSize, scaled by screenDensity; the returned bitmap
            // replaces the one being saved.
            bitmap = ImageUtils.drawWatermarkText(bitmap, watermark, watermarkFontSize, screenDensity, 80);
        }

        FileOutputStream out = null;
        try {
            // Ordinary JPEG at full quality, encrypted with the session string unless isEncrypt
            // was turned off. If compress() fails, whatever was written is closed and the file
            // deleted. Failures here are logged and rethrown as ScanException, as a null image is.
            out = new FileOutputStream(SessionState.statusMessage);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            byte[] data = outputStream.toByteArray();
            out.write(isEncrypt ? CipherHelper.cipher(data, sessionKey) : data);
            if (!compressed) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File unencryptedImage = new File(SessionState.statusMessage);
                unencryptedImage.delete();
                throw new ScanException("Failed to save image");
            }
        } catch (IllegalArgumentException e) {
            Log.e("MIL.pE", e, "Illegal argument exception with encryption");
            throw new ScanException("Illegal argument exception with encryption");
        } catch (GeneralSecurityException e) {
            Log.e("MIL.pE", e, "General security exception with encryption");
            throw new ScanException("General security exception with encryption");
        } catch (FileNotFoundException e) {
            Log.e("MIL.pE", e, "Failed to save image");
            throw new ScanException("Failed to save image");
        } catch (IOException e) {
            Log.e("MIL.pE", e, "Failed to rotate image");
            throw new ScanException("Failed to rotate image");
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {

            }
        }
    }

    /**
     * Unlike saveImageFile, this writes without a watermark and without calling onBitmapReady, to
     * the "_doc_raw_image.jpg" path.
     */
    public void saveRawImageFile(Image rawImage, int orientation) throws ScanException {
        // initialize session key
        String sessionKey;
        AesCbcWithIntegrity.SecretKeys session = SessionState.recognizerSession;
        sessionKey = session == null ? "" : session.toString();

        if (rawImage == null) {
            throw new ScanException("static Image is null!");
        }

        Bitmap bitmap = rawImage.convertToBitmap();

        // As in saveImageFile, any orientation argument other than 3 makes orientBitmap apply the
        // image's own orientation.
        if (orientation != 3) {
            Bitmap copiedBmp = orientBitmap(bitmap, rawImage.getImageOrientation());
            bitmap = copiedBmp;
        }

        FileOutputStream out = null;
        try {
            String imagePath = SessionState.statusMessage.replace(".jpg", "_doc_raw_image.jpg");
            out = new FileOutputStream(imagePath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            byte[] data = outputStream.toByteArray();
            out.write(isEncrypt ? CipherHelper.cipher(data, sessionKey) : data);
            if (!compressed) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File unencryptedImage = new File(imagePath);
                unencryptedImage.delete();
                throw new ScanException("Failed to save image");
            }
        } catch (IllegalArgumentException e) {
            Log.e("MIL.pE", e, "Illegal argument exception with encryption");
            throw new ScanException("Illegal argument exception with encryption");
        } catch (GeneralSecurityException e) {
            Log.e("MIL.pE", e, "General security exception with encryption");
            throw new ScanException("General security exception with encryption");
        } catch (FileNotFoundException e) {
            Log.e("MIL.pE", e, "Failed to save image");
            throw new ScanException("Failed to save image");
        } catch (IOException e) {
            Log.e("MIL.pE", e, "Failed to rotate image");
            throw new ScanException("Failed to rotate image");
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {

            }
        }
    }

    /**
     * Saves the face image, oriented and watermarked like the main image but without
     * onBitmapReady, under its own "_face_image.jpg" suffix.
     */
    public void saveFaceImageFile(Image faceImage, int orientation) throws ScanException {
        // initialize session key
        String sessionKey;
        AesCbcWithIntegrity.SecretKeys session = SessionState.recognizerSession;
        sessionKey = session == null ? "" : session.toString();

        if (faceImage == null) {
            throw new ScanException("static Image is null!");
        }

        Bitmap bitmap = faceImage.convertToBitmap();

        if (orientation != 3) {
            Bitmap copiedBmp = orientBitmap(bitmap, faceImage.getImageOrientation());
            bitmap = copiedBmp;
        }

        if (needWatermark) {
            bitmap = ImageUtils.drawWatermarkText(bitmap, watermark, watermarkFontSize, screenDensity, 80);
        }

        // For example, "scan.jpg" becomes "scan_face_image.jpg".
        String filePath = SessionState.statusMessage.replace(".jpg", "_face_image.jpg");

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            byte[] data = outputStream.toByteArray();
            out.write(isEncrypt ? CipherHelper.cipher(data, sessionKey) : data);
            if (!compressed) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File unencryptedImage = new File(filePath);
                unencryptedImage.delete();
                throw new ScanException("Failed to save image");
            }
        } catch (IllegalArgumentException e) {
            Log.e("MIL.pE", e, "Illegal argument exception with encryption");
            throw new ScanException("Illegal argument exception with encryption");
        } catch (GeneralSecurityException e) {
            Log.e("MIL.pE", e, "General security exception with encryption");
            throw new ScanException("General security exception with encryption");
        } catch (FileNotFoundException e) {
            Log.e("MIL.pE", e, "Failed to save image");
            throw new ScanException("Failed to save image");
        } catch (IOException e) {
            Log.e("MIL.pE", e, "Failed to rotate image");
            throw new ScanException("Failed to rotate image");
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {

            }
        }
    }

    /**
     * Shows the given status message on the main thread
     */
    public void showMessage(final int messageRes) {
        // Posting through the handler lets callers on other threads, such as the detection
        // callback, update the text view safely.
        handler.post(new Runnable() {
            @Override
            public void run() {
                statusTextView.setText(messageRes);
            }
        });
    }

    /**
     * Hides the status text
     */
    public void hideStatusText() {
        // This touches the view directly, so unlike showMessage it must be called on the main
        // thread.
        statusTextView.setVisibility(View.GONE);
    }

    /**
     * Only pauses scanning on the runner view; resumeScanDelayed is the call that starts it again.
     */
    public void restartScanning() {
        recognizerRunnerView.pauseScanning();
    }

    @Override
    public void onAutofocusStarted(Rect[] rect) {
        if (rect != null) {
            for (int i = 0; i < rect.length; i++) {
            }
        }
    }

    @Override
    public void onAutofocusStopped(Rect[] rect) {
        if (rect != null) {
            for (int i = 0; i < rect.length; i++) {
            }
        }
    }

    /**
     * The recognition status is not inspected; every result plays the beep on the UI thread.
     */
    @Override
    public void onScanResult(com.microblink.recognition.RecognitionStatus result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playBeep();
            }
        });
    }

    /**
     * Maps four detection statuses to message strings. Any other status returns early and leaves
     * the previous message on screen.
     */
    public void showRecognitionStatus(com.microblink.view.recognition.DetectionStatus error) {
        int statusMessage = 0;
        if (error == com.microblink.view.recognition.DetectionStatus.SUCCESS) {
            statusMessage = ScanStrings.mb_processing;
        } else if (error == com.microblink.view.recognition.DetectionStatus.FAIL) {
            statusMessage = ScanStrings.camera_align;
        } else if (error == com.microblink.view.recognition.DetectionStatus.CAMERA_TOO_HIGH) {
            statusMessage = ScanStrings.camera_too_high;
        } else if (error == com.microblink.view.recognition.DetectionStatus.PARTIAL_OBJECT) {
            statusMessage = ScanStrings.doc_partial_detected;
        } else {
            return;
        }
        showMessage(statusMessage);
    }

    @Override
    public void onAutofocusFailed() {
    }

    @Override
    public void onError(Throwable exc) {
        // Any runner view error is logged and then ends the activity through the error dialog.
        Log.e(this, exc, "Error");

        showErrorDialog();
    }

    @Override
    public void onCameraPreviewStopped() {
        // Clears the drawn OCR characters so stale results do not stay over a stopped preview.
        if (ocrResultView != null) {
            ocrResultView.clearDisplayedContent();
        }
    }

    @Override
    public void onCameraPreviewStarted() {
        // Torch support is only checked once the preview is running, so the torch button is wired
        // each time the preview starts.
        updateTorchButton();
    }

    @Override
    public void onCameraPermissionDenied() {
        // The permission manager asks for the camera permission, and its answer comes back through
        // onRequestPermissionsResult.
        permissionHelper.askForCameraPermission();
    }

    @Override
    public void onActivityFlip() {
        // Both this method and onConfigurationChanged keep the OCR overlay in step with the host
        // screen orientation reported by the runner view.
        if (ocrResultView != null) {
            ocrResultView.setHostActivityOrientation(recognizerRunnerView.getHostScreenOrientation());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (ocrResultView != null) {
            ocrResultView.setHostActivityOrientation(recognizerRunnerView.getHostScreenOrientation());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupScanner, which looks up views by their ids.
        setContentView(LayoutRes.activity_my_scan);
        setupScanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recognizerRunnerView != null)
            recognizerRunnerView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks here and in the other lifecycle methods cover the case where the runner
        // view was never set up.
        if (recognizerRunnerView != null)
            recognizerRunnerView.pause();

        // An idle player is released here. A beep still playing releases itself in its
        // completion listener.
        if (beepPlayer != null) {
            if (!beepPlayer.isPlaying()) {
                beepPlayer.release();
            }
            beepPlayer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (recognizerRunnerView != null)
            recognizerRunnerView.resume();
        // A new player is created on every resume, since onPause drops the reference each time.
        beepPlayer = MediaPlayer.create(this, SoundRes.beep);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (recognizerRunnerView != null)
            recognizerRunnerView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (recognizerRunnerView != null)
            recognizerRunnerView.stop();
    }

    /**
     * Keeps 65% of the width; for example, a width of 1000 gives 1000 - 350 = 650.
     */
    public int computeCropWidth(Bitmap bitmap) {
        return (int) (bitmap.getWidth() - (bitmap.getWidth() * 0.35));
    }

    /**
     * Keeps 89% of the height; for example, a height of 1000 gives 1000 - 110 = 890.
     */
    public int computeCropHeight(Bitmap bitmap) {
        return (int) (bitmap.getHeight() - (bitmap.getHeight() * 0.11));
    }

    /**
     * Turns the scanType string into the ordinal of a library DocumentType constant. The initial
     * -1 is always overwritten, because every branch, including the default, assigns a value.
     */
    public int getDocumentClass() {
        int documentType = -1;

        switch (scanType) {
            case "MyKad":
                documentType = com.microblink.entities.recognizers.blinkid.generic.classinfo.DocumentType.MyKad.ordinal();
                break;
            case "MyKas":
                // "MyKas" maps to TEMPORARY_RESIDENCE_PERMIT rather than to a constant of the same
                // name.
                documentType = com.microblink.entities.recognizers.blinkid.generic.classinfo.DocumentType.TEMPORARY_RESIDENCE_PERMIT.ordinal();
                break;
            case "MyPR":
                documentType = com.microblink.entities.recognizers.blinkid.generic.classinfo.DocumentType.MyPR.ordinal();
                break;
            case "MyTentera":
                documentType = com.microblink.entities.recognizers.blinkid.generic.classinfo.DocumentType.MyTentera.ordinal();
                break;
            default:
                // Any other scanType yields 0.
                documentType = 0;
                break;
        }

        return documentType;
    }

    /**
     * Asks the runner view for the opposite of the last confirmed state. If the view reports
     * failure, torchOn and the button stay unchanged.
     */
    private void toggleTorch() {
        recognizerRunnerView.setTorchState(!torchOn, new com.microblink.hardware.SuccessCallback() {
            @Override
            public void onOperationDone(boolean torchActuallySet) {
                if (torchActuallySet) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is flipped on the UI thread together with the icon change;
                            // the button label is the same in both states.
                            torchOn = !torchOn;
                            if (torchOn) {
                                torchButton.setText(ScanStrings.light);
                                torchButton.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.mb_ic_flash_on_24dp, 0, 0, 0);
                            } else {
                                torchButton.setText(ScanStrings.light);
                                torchButton.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.mb_ic_flash_off_24dp, 0, 0, 0);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds one MetadataCallbacks object, fills in the image, OCR, detection and points
     * callbacks, and registers it on the runner view at the end.
     */
    private void setupMetadataCallbacks() {
        com.microblink.metadata.MetadataCallbacks metadataCallbacks = new
                com.microblink.metadata.MetadataCallbacks();


        // To receive images of processed frames, register an ImageCallback
        metadataCallbacks.setImageCallback(new com.microblink.metadata.image.ImageCallback() {
            @Override
            public void onImageAvailable(final Image image) {
                switch (image.getImageType()) {
                    default:
                        break;
                }
            }
        });

        // To receive a representation of OCR result, register an OcrCallback
        metadataCallbacks.setOcrCallback(new com.microblink.metadata.ocr.OcrCallback() {
            @Override
            public void onOcrResult(final com.microblink.metadata.ocr.DisplayableOcrResult ocrResult) {
                // just pass OCR result to the OCR result view
                ocrResultView.setOcrResult(ocrResult);
            }
        });

        // To receive document detection callback, register a DetectionCallback
        metadataCallbacks.setDetectionCallback(new com.microblink.metadata.detection.result.DetectionCallback() {
            @Override
            public void onDetectionResult(final com.microblink.metadata.detection.result.DetectionResult detectionResult) {
                // Each detection result goes through showRecognitionStatus, which posts the
                // message to the main thread.
                com.microblink.view.recognition.DetectionStatus error = detectionResult.getStatus();
                showRecognitionStatus(error);
            }
        });

        // Registers a second OcrCallback, which logs the text form of the OCR result.
        metadataCallbacks.setOcrCallback(new com.microblink.metadata.ocr.OcrCallback() {
            @Override
            public void onOcrResult(final com.microblink.metadata.ocr.DisplayableOcrResult ocrResult) {
                Log.i("onOcrResult", "onOcrResult =" + ocrResult.getOcrResult().toString());
            }
        });

        // The OCR result view is shared with this listener as well.
        metadataCallbacks.setPointsDetectionCallback(new OcrResultListener(ocrResultView));


        // finally, register metadataCallbacks to RecognizerView
        recognizerRunnerView.setMetadataCallbacks(metadataCallbacks);
    }

    /**
     * Mutates a copy of the input. For ORIENTATION_PORTRAIT with a 1920x1080 frame, width = 1080 *
     * 540 / 856 = 681, so the crop starts at x = (1920 - 681) / 2 = 619, takes a 681x1080 strip
     * and rotates it by 90 degrees.
     */
    private static Bitmap orientBitmap(Bitmap originalBitmap, com.microblink.hardware.orientation.Orientation orientation) {
        Bitmap.Config conf = originalBitmap.getConfig();
        // getConfig can return null for some bitmaps, and copy needs a config, so ARGB_8888 is
        // used in that case.
        if (conf == null) {
            conf = Bitmap.Config.ARGB_8888;
        }
        Bitmap resultBmp = originalBitmap.copy(conf, true);
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        Bitmap rotatedBmp = null;
        Log.d("MIL 000", "orientation: " + orientation.toString());
        switch (orientation) {
            case ORIENTATION_PORTRAIT:
                //The cropped Image keeps the ratio of actual card
                width = (int) ((height * 540.0f) / 856.0f);
                rotatedBmp = ImageUtils.rotateBitmap(Bitmap.createBitmap(resultBmp, (originalBitmap.getWidth() - width) / 2, 0, width, height), 90f);
                return rotatedBmp;
            case ORIENTATION_LANDSCAPE_RIGHT:
                // For a 1920x1080 frame, height = 763 and width = 763 * 856 / 540 = 1209, so a
                // 1209x763 region is cut from the centre, starting at (355, 158).
                height = (int) (height * 0.7070707f);
                //The original Image keeps the ratio of actual card
                width = (int) (((height * 856.0f) / 540.0f));
                resultBmp = Bitmap.createBitmap(resultBmp, (originalBitmap.getWidth() - width) / 2, (originalBitmap.getHeight() - height) / 2, width, height);
                return resultBmp;
            case ORIENTATION_LANDSCAPE_LEFT:
                // Rotating by 180 degrees first keeps the frame size, so the same centred crop as
                // the right landscape case applies to the turned image.
                resultBmp = ImageUtils.rotateBitmap(resultBmp, 180f);
                height = (int) (height * 0.7070707f);
                //The original Image keeps the ratio of actual card
                width = (int) (((height * 856.0f) / 540.0f));
                resultBmp = Bitmap.createBitmap(resultBmp, (originalBitmap.getWidth() - width) / 2, (originalBitmap.getHeight() - height) / 2, width, height);
                return resultBmp;
            case ORIENTATION_PORTRAIT_UPSIDE:
                // Turns the image by 180 degrees first, then takes the same centred portrait strip
                // and rotates it by 90 degrees, as in ORIENTATION_PORTRAIT.
                resultBmp = ImageUtils.rotateBitmap(resultBmp, 180f);
                //The cropped Image keeps the ratio of actual card
                width = (int) ((height * 540.0f) / 856.0f);
                rotatedBmp = ImageUtils.rotateBitmap(Bitmap.createBitmap(resultBmp, (originalBitmap.getWidth() - width) / 2, 0, width, height), 90f);
                return rotatedBmp;
            default:
                // Any other orientation returns the input bitmap itself, uncropped, and not the
                // copy.
                return originalBitmap;
        }
    }

    /**
     * Runs from onCameraPreviewStarted, so the click listener is set again each time the preview
     * starts.
     */
    private void updateTorchButton() {
        // The torch button is shown and wired only when the runner view supports the torch.
        // Otherwise it stays as inflated.
        if (recognizerRunnerView.isCameraTorchSupported()) {
            if (torchButton != null) {
                torchButton.setVisibility(View.VISIBLE);
                torchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleTorch();
                    }
                });
            }
        }
    }

    /**
     * Derives the margins from the view size: for 1080x1920, the left margin is (int) 75.6 = 75
     * and the bottom margin is (int) 134.4 = 134. These are applied to the back button, the torch
     * button and the status text.
     */
    @Override
    public void onSizeChanged(int width, int height) {
        int leftMargin = (int) (width * 0.07);
        int bottomMargin = (int) (height * 0.07);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backButton.getLayoutParams();
        if (params.leftMargin != leftMargin && params.topMargin != bottomMargin) {
            params.setMargins(leftMargin, bottomMargin, leftMargin, bottomMargin);
            backButton.setLayoutParams(params);
        }

        params = (FrameLayout.LayoutParams) torchButton.getLayoutParams();
        if (params.leftMargin != leftMargin && params.topMargin != bottomMargin) {
            params.setMargins(leftMargin, bottomMargin, leftMargin, bottomMargin);
            torchButton.setLayoutParams(params);
        }

        params = (FrameLayout.LayoutParams) statusTextView.getLayoutParams();
        if (params.bottomMargin != bottomMargin) {
            // On SDK levels up to ECLAIR_MR1 the status text gets no side margins; above that
            // level it uses the same left margin on both sides.
            leftMargin = (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) ? leftMargin : 0;
            params.setMargins(leftMargin, bottomMargin, leftMargin, bottomMargin);
            statusTextView.setLayoutParams(params);
        }
    }
}
