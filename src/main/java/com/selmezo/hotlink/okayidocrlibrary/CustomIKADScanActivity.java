/*
 * Scans a Malaysian iKAD card with a BlinkIdRecognizer that also returns the full document image
 * and the face image. getRecognizers builds the recognizer with a class filter. After the base
 * class has handled a result, onScanResult increments cameraState, posts the saving of both images
 * to the UI thread and finishes with RESULT_OK and the recognizer bundle in the intent. When the
 * scan delay elapses first, onScanDelayElapsed finishes with an IkadResult marked as timed out
 * under the "IKAD" extra.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Intent;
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

public class CustomIKADScanActivity extends CustomScannerBaseActivity {

    public CustomIKADScanActivity() {
    }

    @Override
    public void onScanResult(RecognitionStatus result) {
        super.onScanResult(result);
        cameraState = cameraState + 1;

        restartScanning();

        // The check comes after the increment, so scanning resumes after 500 ms only while
        // cameraState is still below 1; starting from 0, the first result already takes the else
        // branch.
        if(cameraState < 1){
            resumeScanDelayed(500L);
        }else{
            final Intent intent = new Intent();
            // saveToIntent writes the recognizers' results into the intent, so the caller can
            // restore them from the returned data.
            recognizerBundle.saveToIntent(intent);

            final Image documentImage;
            final Image faceImage;

            BlinkIdRecognizer recognizer = (BlinkIdRecognizer) recognizerBundle.getRecognizers()[0];
            BlinkIdRecognizer.Result scanResult = recognizer.getResult();
            documentImage = scanResult.getFullDocumentImage();
            faceImage = scanResult.getFaceImage();

            // Both images are saved with the argument 3. A ScanException thrown by either save is
            // only printed, and the activity still returns RESULT_OK.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        saveFaceImageFile(faceImage, 3);
                        saveImageFile(documentImage, 3);
                    } catch (ScanException e) {
                        e.printStackTrace();
                    }
                }
            });

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Recognizer[] getRecognizers() {
        BlinkIdRecognizer recognizer = new BlinkIdRecognizer();
        recognizer.setReturnFullDocumentImage(true);
        recognizer.setReturnFaceImage(true);
        // The filter accepts a class only when both its country ordinal and its document type
        // ordinal match, and for constants of the same enum that is the same as comparing the
        // constants. The Parcelable methods write nothing.
        recognizer.setClassFilter(new ClassFilter() {

            @Override
            public boolean classFilter(ClassInfo classInfo) {
                // only a Malaysian iKAD is accepted
                return classInfo.getCountry().ordinal() == com.microblink.entities.recognizers.blinkid.generic.classinfo.Country.MALAYSIA.ordinal()
                        && classInfo.getDocumentType().ordinal() == DocumentType.iKAD.ordinal();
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

    @Override
    public void onScanDelayElapsed() {
        // setTimedOut(true) is what marks this result as a timeout for the caller, who finds it
        // under the "IKAD" key.
        IkadResult result = new IkadResult(true);
        result.setTimedOut(true);
        Intent intent = new Intent();
        intent.putExtra("IKAD", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
