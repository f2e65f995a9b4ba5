/*
 * Scans barcodes with a single BarcodeRecognizer and hands the decoded text back to the caller.
 * The base activity uses the recognizer from getRecognizers. On a result, onScanResult finishes
 * with "is_time_out" false and the decoded string in "result". If the scan delay runs out first,
 * onScanDelayElapsed finishes with "is_time_out" true and an empty "result". Both paths use result
 * code -1, which is the value of Activity.RESULT_OK, and showRecognitionStatus turns detection
 * states into on-screen hints.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Intent;
import android.os.Bundle;

import com.selmezo.hotlink.okayidocrlibrary.activites.CustomScannerBaseActivity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer;
import com.microblink.recognition.RecognitionStatus;
import com.microblink.view.recognition.DetectionStatus;

public class CustomBarScanActivity extends CustomScannerBaseActivity{

    /**
     * The first result ends the activity: there is no check on cameraState here, unlike the
     * document scanners.
     */
    @Override
    public void onScanResult(RecognitionStatus result) {
        super.onScanResult(result);
        cameraState = cameraState + 1;

        restartScanning();

        final Intent intent = new Intent();
        recognizerBundle.saveToIntent(intent);

        // Index 0 is the only recognizer that getRecognizers puts in the array, so the cast to
        // BarcodeRecognizer holds.
        final BarcodeRecognizer.Result barcodeResult = ((BarcodeRecognizer) recognizerBundle.getRecognizers()[0]).getResult();

        // The result object is read before posting, and the Runnable builds its own intent from
        // that captured value, then sets the result and finishes on the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("is_time_out", false);
                intent.putExtra("result", barcodeResult.getStringData());
                setResult(-1, intent);
                finish();
            }
        });
    }

    /**
     * FAIL and PARTIAL_OBJECT both show the alignment hint, and CAMERA_TOO_HIGH shows the
     * too-close hint.
     */
    @Override
    public void showRecognitionStatus(DetectionStatus status) {
        int messageId = 0;
        if (status == DetectionStatus.SUCCESS) {
            messageId = ScanStrings.mb_processing;
        } else if (status == DetectionStatus.FAIL) {
            messageId = ScanStrings.camera_align_qr;
        } else if (status == DetectionStatus.CAMERA_TOO_HIGH) {
            messageId = ScanStrings.camera_too_close_qr;
        } else if (status == DetectionStatus.PARTIAL_OBJECT) {
            messageId = ScanStrings.camera_align_qr;
        } else {
            // Any other detection state returns without calling showMessage, so whatever message
            // is already on screen stays.
            return;
        }
        showMessage(messageId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For this scanner the status text is hidden from the start.
        hideStatusText();
    }

    /**
     * Only EAN-13, Code 39, QR, Code 128 and Data Matrix are switched on here.
     */
    @Override
    public Recognizer[] getRecognizers() {
        BarcodeRecognizer recognizer = new BarcodeRecognizer();
        recognizer.setScanEan13(true);
        recognizer.setScanCode39(true);
        recognizer.setScanQrCode(true);
        recognizer.setScanCode128(true);
        recognizer.setScanDataMatrix(true);
        return new Recognizer[]{recognizer};
    }

    /**
     * The caller tells a timeout from a real scan by the "is_time_out" extra, because the result
     * code is -1 in both cases.
     */
    @Override
    public void onScanDelayElapsed() {
        final Intent intent = new Intent();
        intent.putExtra("is_time_out", true);
        intent.putExtra("result", "");
        setResult(-1, intent);
        finish();
    }
}
