/*
 * Recognizes a Malaysian identity document from a single still image instead of the live preview,
 * which onCreate hides. After a one-second delay the image comes from an "imageUri" extra, or else
 * an external camera app writes a photo to a file that onActivityResult decodes and rotates.
 * setupScanner runs the BlinkID direct recognizer on that bitmap and collects number, name, sex
 * and address in a MyKadBuffer. Once all four are found, the buffer is returned under
 * "NRIC_BUFFER" after the images are saved. A missing image or a failed or incomplete read ends
 * through updateTorchButton with a timed-out MyKadResult.
 */
package com.selmezo.hotlink.okayidocrlibrary.activites;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.selmezo.hotlink.okayidocrlibrary.MyKadBuffer;
import com.selmezo.hotlink.okayidocrlibrary.MyKadResult;
import com.selmezo.hotlink.okayidocrlibrary.ScanException;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.blinkid.generic.ClassFilter;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.image.Image;
import com.microblink.recognition.RecognitionStatus;
import com.microblink.view.recognition.ScanResultListener;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class CustomCameraActivity extends CustomScannerBaseActivity {
    /**
     * Null means no image was obtained; setupScanner then finishes with the timed-out result.
     */
    private Bitmap capturedImage;
    /**
     * createBitmap maps the source's bounds through the matrix with filtering, so a 90 degree turn
     * of a 4000x3000 image yields 3000x4000.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    private MyKadBuffer nricBuffer;
    private ProgressDialog progressDialog;
    private com.microblink.directapi.DirectApiRecognizer imageRecognizer;
    /**
     * Each flag is set only when a non-blank value is seen and is never cleared here; success
     * needs all four.
     */
    private boolean numberFound;
    private boolean nameFound;
    private boolean sexFound = false;
    private boolean addressFound;

    /**
     * toggleTorch sets this to the file the camera app writes, and onActivityResult reads and then
     * deletes that file.
     */
    private String capturePath = "";

    private void setupScanner() {
        if (capturedImage != null) {
            progressDialog.setMessage("Extracting details...");
            progressDialog.show();

            // The recognizer comes from a static getter, so it is terminated and reset before
            // being initialized with this activity's recognizerBundle. An initialization error
            // shows a toast and finishes without setting a result.
            imageRecognizer = com.microblink.directapi.DirectApiRecognizer.getInstance();
            imageRecognizer.terminate();
            imageRecognizer.resetRecognitionState();
            imageRecognizer.initialize(this, recognizerBundle, new com.microblink.directapi.DirectApiErrorCallback() {
                @Override
                public void onError(Throwable throwable) {
                    Toast.makeText(CustomCameraActivity.this, "There was an error in Recognizer: " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

            imageRecognizer.recognizeBitmap(capturedImage, com.microblink.hardware.orientation.Orientation.ORIENTATION_LANDSCAPE_LEFT, new ScanResultListener() {
                @Override
                public void onScanResult(RecognitionStatus result) {
                    // Any status other than UNSUCCESSFUL counts as a read, but success still needs
                    // all four fields.
                    if (result != RecognitionStatus.UNSUCCESSFUL) {
                        Intent data = new Intent();
                        recognizerBundle.saveToIntent(data);

                        // Index 0 is cast to BlinkIdRecognizer.Result, matching the single
                        // BlinkIdRecognizer that getRecognizers returns.
                        BlinkIdRecognizer.Result res = (BlinkIdRecognizer.Result) recognizerBundle.getRecognizers()[0].getResult();
                        fillNricFields(cameraState, res);

                        if (sexFound && numberFound && addressFound && nameFound) {
                            Image frontImage = res.getFullDocumentImage();
                            Image faceImage = res.getFaceImage();

                            // A ScanException while saving is only printed; the result is still
                            // returned.
                            try {
                                saveFaceImageFile(faceImage, 3);
                                saveImageFile(frontImage, 3);
                                saveBitmapFile(capturedImage, 3);
                            } catch (ScanException e) {
                                e.printStackTrace();
                            }

                            progressDialog.dismiss();
                            // Success uses the key "NRIC_BUFFER" and updateTorchButton uses
                            // "NRIC", so the two outcomes differ by extra key.
                            data.putExtra("NRIC_BUFFER", nricBuffer);
                            setResult(Activity.RESULT_OK, data);
                            finish();
                            return;
                        }
                    }
                    // Reached on UNSUCCESSFUL or when a field is still missing; it finishes the
                    // activity, so no second recognition pass follows.
                    updateTorchButton();

                }
            });
        } else {
            updateTorchButton();
        }
    }

    /**
     * Launches an external camera app to capture into buildImagePath(112, ...). The authority must
     * match a FileProvider the app declares, with the file under its configured paths, or
     * getUriForFile throws IllegalArgumentException.
     */
    private void toggleTorch() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File capturesDir = new File(buildImagePath(112, this));
        capturePath = capturesDir.getAbsolutePath();
        Uri capturedUri = FileProvider.getUriForFile(this,
                "com.example.android.fileprovider",
                capturesDir
        );
        cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, capturedUri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // Every package that can handle the capture intent gets read and write access so the
        // camera app can write the photo.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, capturedUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(cameraIntent, 257);
    }

    /**
     * Request code 112 gives "<pictures dir>/112.jpg", so every capture reuses the same file name.
     */
    public static String buildImagePath(int outputIntentRequestCode, Context context) {
        return getPicturesDirectory(context) + "/" + outputIntentRequestCode + ".jpg";
    }

    public static String getPicturesDirectory(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, which makes this
        // throw NullPointerException.
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }


    /**
     * Paints a black 175 by 70 rectangle onto the frame itself at the crop offsets; offsets 100
     * and 40 cover x 100 to 275 and y 40 to 110. Canvas needs the frame to be mutable.
     */
    @Override
    public void onBitmapReady(Bitmap frame) {
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(0, 0, 0));
        paint.setStrokeWidth(5);
        int leftoffset = computeCropWidth(frame);
        int topOffset = computeCropHeight(frame);
        canvas.drawRect(leftoffset, topOffset, leftoffset + 175, topOffset + 70, paint);
    }

    /**
     * Blank or null values are skipped; otherwise the field is marked found and, when cameraState
     * is 1, set outright, else passed to the matching IfLonger setter.
     */
    public void fillNricFields(int cameraState, BlinkIdRecognizer.Result result) {
        if (result.getDocumentNumber() != null && !result.getDocumentNumber().trim().equalsIgnoreCase("")) {
            numberFound = true;
            if (cameraState == 1) {
                nricBuffer.setNric(result.getDocumentNumber());
            } else {
                nricBuffer.setNricIfLonger(result.getDocumentNumber());
            }
        }
        if (result.getFullName() != null && !result.getFullName().trim().equalsIgnoreCase("")) {
            nameFound = true;
            if (cameraState == 1) {
                nricBuffer.setFullName(result.getFullName());
            } else {
                nricBuffer.setFullNameIfLonger(result.getFullName());
            }
        }
        if (result.getSex() != null && !result.getSex().trim().equalsIgnoreCase("")) {
            sexFound = true;
            if (cameraState == 1) {
                nricBuffer.setGender(result.getSex());
            } else {
                nricBuffer.setGenderIfLonger(result.getSex());
            }
        }
        if (result.getAddress() != null && !result.getAddress().trim().equalsIgnoreCase("")) {
            addressFound = true;
            if (cameraState == 1) {
                nricBuffer.setAddress(result.getAddress());
            } else {
                nricBuffer.setAddressIfLonger(result.getAddress());
            }
        }
    }

    /**
     * Only request 257 is handled. A cancelled capture or any failure, including an undecodable
     * file whose null bitmap makes rotateBitmap throw, leaves capturedImage null, so setupScanner
     * finishes with the timed-out result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = Uri.fromFile(new File(capturePath));
                    InputStream selectedImageUri = getContentResolver().openInputStream(uri);
                    final Bitmap unrotatedImage = BitmapFactory.decodeStream(selectedImageUri);
                    selectedImageUri.close();
                    // The photo is turned 90 degrees clockwise, and the temporary file is deleted
                    // once decoded.
                    final Bitmap rotatedImage = rotateBitmap(unrotatedImage, 90);
                    capturedImage = rotatedImage;
                    new File(capturePath).delete();
                } else {
                    capturedImage = null;
                }
            } catch (Exception s) {
                s.printStackTrace();
                capturedImage = null;
            }
            setupScanner();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        capturedImage = null;
        // The buffer and dialog must exist before the delayed task, since setupScanner uses both.
        nricBuffer = new MyKadBuffer();
        progressDialog = new ProgressDialog(this);
        recognizerRunnerView.setVisibility(View.GONE);

        // After 1000 ms, an "imageUri" extra is decoded as a file path. decodeFile returns null
        // for an unreadable file, which setupScanner treats as no image, while an absent extra or
        // a thrown exception starts a camera capture instead.
        new Handler().postDelayed(() -> {
            Uri fileUri = getIntent().getParcelableExtra("imageUri");
            if (fileUri != null) {
                try {
                    String filePath = fileUri.getPath();
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    capturedImage = bitmap;
                    setupScanner();
                } catch (Exception fileNotFoundException) {
                    toggleTorch();
                }
            } else {
                toggleTorch();
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns one BlinkIdRecognizer that also returns full document and face images, filtered to
     * Malaysian documents.
     */
    @Override
    public Recognizer[] getRecognizers() {
        BlinkIdRecognizer blinkIdRecognizer = new BlinkIdRecognizer();
        blinkIdRecognizer.setReturnFullDocumentImage(true);
        blinkIdRecognizer.setReturnFaceImage(true);

        blinkIdRecognizer.setClassFilter(new ClassFilter() {
            @Override
            public boolean classFilter(ClassInfo classInfo) {
                // When postpaid, a scanType of "MyKas" in any case accepts only temporary
                // residence permits, and any other scanType accepts every Malaysian document;
                // scanType must be non-null here. Otherwise the document type ordinal must equal
                // getDocumentClass().
                if (isPostpaid) {
                    if (scanType.equalsIgnoreCase("MyKas")) {
                        return classInfo.getCountry().ordinal() == com.microblink.entities.recognizers.blinkid.generic.classinfo.Country.MALAYSIA.ordinal() && classInfo.getDocumentType().ordinal() == com.microblink.entities.recognizers.blinkid.generic.classinfo.DocumentType.TEMPORARY_RESIDENCE_PERMIT.ordinal();
                    } else {
                        return classInfo.getCountry().ordinal() == com.microblink.entities.recognizers.blinkid.generic.classinfo.Country.MALAYSIA.ordinal();
                    }
                } else {
                    return classInfo.getCountry().ordinal() == com.microblink.entities.recognizers.blinkid.generic.classinfo.Country.MALAYSIA.ordinal() && classInfo.getDocumentType().ordinal() == getDocumentClass();
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        });

        return new Recognizer[]{blinkIdRecognizer};
    }

    @Override
    public void onScanDelayElapsed() {

    }

    /**
     * Dismisses the dialog and finishes with RESULT_OK, carrying a MyKadResult marked timed out
     * under "NRIC".
     */
    public void updateTorchButton() {
        progressDialog.dismiss();
        MyKadResult data = new MyKadResult(true);
        data.setTimedOut(true);

        Intent result = new Intent();
        result.putExtra("NRIC", data);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
