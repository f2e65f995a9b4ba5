/*
 * Reads a Malaysian identity document with a BlinkIdRecognizer over several frames, merging fields
 * into a MyKadBuffer until the document number, name, sex and address have each been seen
 * non-blank. onCreate creates the buffer before the base onCreate runs. Each onScanResult
 * increments cameraState and, on the UI thread, calls fillResultFields. If all four fields are in,
 * it saves the face, document and raw document images and returns the buffer as "NRIC_BUFFER"; if
 * not, it resumes scanning after 500 ms. getRecognizers picks the accepted document classes from
 * isPostpaid, scanType and getDocumentClass, and onScanDelayElapsed returns a timed-out
 * MyKadResult under "NRIC".
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcel;

import com.selmezo.hotlink.okayidocrlibrary.activites.CustomScannerBaseActivity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.blinkid.generic.ClassFilter;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.DocumentType;
import com.microblink.image.Image;
import com.microblink.recognition.RecognitionStatus;

public class CustomNRICScanActivity extends CustomScannerBaseActivity {

    /**
     * Gathers field values across frames and is put into the result intent whole.
     */
    private MyKadBuffer nricBuffer;
    /**
     * Each flag becomes true once its field is non-blank in any frame and is never reset. The four
     * fields can therefore come from different frames, for example the number from frame 1 and the
     * address from frame 3.
     */
    private boolean nricCaptured, nameCaptured, addressCaptured,sexCaptured = false;

    public CustomNRICScanActivity() {
    }

    /**
     * A field that is null, empty or whitespace-only is skipped, which leaves both the buffer and
     * its flag unchanged. When scanState is 1, a non-blank value overwrites the buffer through the
     * plain setter. On any other state the matching IfLonger setter is called instead.
     */
    public void fillResultFields(int scanState,BlinkIdRecognizer.Result scanResult){
        if(scanResult.getDocumentNumber() != null && !scanResult.getDocumentNumber().trim().equalsIgnoreCase("")){
            nricCaptured = true;
            if(scanState == 1){
                nricBuffer.setNric(scanResult.getDocumentNumber());
            }else{
                nricBuffer.setNricIfLonger(scanResult.getDocumentNumber());
            }
        }

        if(scanResult.getFullName() != null && !scanResult.getFullName().trim().equalsIgnoreCase("")){
            nameCaptured = true;

            if(scanState == 1){
                nricBuffer.setFullName(scanResult.getFullName());
            }else{
                nricBuffer.setFullNameIfLonger(scanResult.getFullName());
            }
        }

        if(scanResult.getSex() != null && !scanResult.getSex().trim().equalsIgnoreCase("")){
            sexCaptured = true;

            if(scanState == 1){
                nricBuffer.setGender(scanResult.getSex());
            }else{
                nricBuffer.setGenderIfLonger(scanResult.getSex());
            }
        }

        if(scanResult.getAddress() != null && !scanResult.getAddress().trim().equalsIgnoreCase("")){
            addressCaptured = true;

            if(scanState == 1){
                nricBuffer.setAddress(scanResult.getAddress());
            }else{

                nricBuffer.setAddressIfLonger(scanResult.getAddress());
            }


        }
    }

    /**
     * Draws a filled black 175 by 70 pixel box straight onto the given bitmap. The crop offsets
     * give its top-left corner, and the variable named right is used as the left edge. Paint's
     * default fill style means the stroke width has no effect on the result.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint();
        p.setColor(Color.rgb(0, 0, 0));
        p.setStrokeWidth(5);
        int right = computeCropWidth(bitmap);
        int top = computeCropHeight(bitmap);

        canvas.drawRect(right, top, right + 175, top + 70, p);
    }

    /**
     * Unlike the other scanners, this one decides whether to finish by which fields have been
     * captured, not by cameraState.
     */
    @Override
    public void onScanResult(RecognitionStatus result) {
        super.onScanResult(result);
        cameraState = cameraState + 1;

        restartScanning();

        final Intent intent = new Intent();
        recognizerBundle.saveToIntent(intent);

        // Index 0 is the single BlinkIdRecognizer built in getRecognizers.
        BlinkIdRecognizer recognizer = (BlinkIdRecognizer) recognizerBundle.getRecognizers()[0];
        BlinkIdRecognizer.Result scanResult = recognizer.getResult();
        // Merging, the completeness check and either finishing or resuming all run together in one
        // posted Runnable for each result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            // cameraState is read when the Runnable runs and passed in as scanState, which decides
            // between overwriting and the IfLonger setters.
            fillResultFields(cameraState,scanResult);
                // finish only once every field has been read at least once
                if(sexCaptured && nricCaptured && addressCaptured && nameCaptured){
                    final Image documentImage = scanResult.getFullDocumentImage();
                    final Image faceImage = scanResult.getFaceImage();
                    try {
                        saveFaceImageFile(faceImage, 3);
                        saveImageFile(documentImage, 3);

                        // The document image is written a second time through saveRawImageFile,
                        // also with the argument 3.
                        saveRawImageFile(documentImage,3);
                    } catch (ScanException e) {
                        e.printStackTrace();
                    }

                    intent.putExtra("NRIC_BUFFER", nricBuffer);

                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    // Not all four fields are in yet, so scanning resumes after 500 ms and the
                    // next result merges into the same buffer and flags.
                    resumeScanDelayed(500L);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The buffer is created before super.onCreate, so it exists before any base-class setup
        // runs.
        nricBuffer = new MyKadBuffer();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Recognizer[] getRecognizers() {
        BlinkIdRecognizer recognizer = new BlinkIdRecognizer();
        recognizer.setReturnFullDocumentImage(true);
        recognizer.setReturnFaceImage(true);
        recognizer.setClassFilter(new ClassFilter() {

            @Override
            public boolean classFilter(ClassInfo classInfo) {

                // When isPostpaid is true and scanType is "MyKas" in any letter case, only
                // Malaysian temporary residence permits pass. Other postpaid types accept any
                // Malaysian document. When isPostpaid is false, a document passes only if it is
                // Malaysian and its type ordinal equals the int from getDocumentClass().
                if(isPostpaid){

                    if(scanType.equalsIgnoreCase("MyKas")){

                        return (classInfo.getCountry().ordinal() == com.microblink.entities.recognizers.blinkid.generic.classinfo.Country.MALAYSIA.ordinal() && classInfo.getDocumentType().ordinal() == DocumentType.TEMPORARY_RESIDENCE_PERMIT.ordinal());
                    }else{
                        return classInfo.getCountry().ordinal() == com.microblink.entities.recognizers.blinkid.generic.classinfo.Country.MALAYSIA.ordinal();
                    }
                }else{
                    return ((classInfo.getCountry().ordinal() == com.microblink.entities.recognizers.blinkid.generic.classinfo.Country.MALAYSIA.ordinal()) && (classInfo.getDocumentType().ordinal() == getDocumentClass()));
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
        return new Recognizer[] { recognizer };
    }

    /**
     * Returns a MyKadResult flagged as timed out under "NRIC", not the buffer under "NRIC_BUFFER",
     * so the caller tells the two outcomes apart by the extra key.
     */
    @Override
    public void onScanDelayElapsed() {
        MyKadResult result = new MyKadResult(true);
        result.setTimedOut(true);
        Intent intent = new Intent();
        intent.putExtra("NRIC", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
