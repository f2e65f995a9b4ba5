package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Intent;
import android.os.Bundle;

import com.selmezo.hotlink.okayidocrlibrary.activites.CustomScannerBaseActivity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdRecognizer;
import com.microblink.image.Image;
import com.microblink.recognition.RecognitionStatus;

/**
 * Reads a passport machine-readable zone with MrtdRecognizer and saves the document image. On
 * timeout it returns a PassportResult flagged as timed out under "PASSPORT".
 */
public class CustomPassportScanActivity extends CustomScannerBaseActivity {

    public CustomPassportScanActivity() {
    }

    @Override
    public void onScanResult(RecognitionStatus result) {
        super.onScanResult(result);
        cameraState = cameraState + 1;

        restartScanning();

        // Counted after the increment above; once the count reaches 1, the result is taken and the
        // activity finishes.
        if(cameraState < 1){
            resumeScanDelayed(500L);
        }else{
            final Intent intent = new Intent();
            recognizerBundle.saveToIntent(intent);

            final Image documentImage;

            MrtdRecognizer recognizer = (MrtdRecognizer) recognizerBundle.getRecognizers()[0];
            MrtdRecognizer.Result scanResult = recognizer.getResult();
            documentImage = scanResult.getFullDocumentImage();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A save failure is only logged; RESULT_OK is still returned.
                    try {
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
        MrtdRecognizer recognizer = new MrtdRecognizer();
        recognizer.setReturnFullDocumentImage(true);
        return new Recognizer[] { recognizer };
    }

    @Override
    public void onScanDelayElapsed() {
        // A timeout still finishes with RESULT_OK; the flag on the result marks it.
        PassportResult result = new PassportResult(true);
        result.setTimedOut(true);
        Intent intent = new Intent();
        intent.putExtra("PASSPORT", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
