/*
 * Stand-in for the scanning SDK's direct API (the SDK is not served): recognizes a still picture
 * with the recognizers of a bundle. A picture can be read only when it is the picture of the frame
 * shown to the engine (FrameSource).
 */
package com.microblink.directapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.hardware.camera.FrameSource;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.Image;
import com.microblink.recognition.RecognitionStatus;
import com.microblink.view.recognition.ScanResultListener;

public final class DirectApiRecognizer {
    private static final DirectApiRecognizer INSTANCE = new DirectApiRecognizer();

    private RecognizerBundle bundle;

    private DirectApiRecognizer() {
    }

    public enum State {
        OFFLINE,
        READY
    }

    public State getState() {
        return bundle == null ? State.OFFLINE : State.READY;
    }

    public void recognizeImage(Image image, ScanResultListener listener) {
        recognizeBitmap(image.convertToBitmap(), image.getImageOrientation(), listener);
    }

    /** Recognizes with the given bundle's recognizers, which stay for later calls. */
    public void recognizeImage(Image image, ScanResultListener listener, RecognizerBundle bundle) {
        this.bundle = bundle;
        recognizeBitmap(image.convertToBitmap(), image.getImageOrientation(), listener);
    }

    public static DirectApiRecognizer getInstance() {
        return INSTANCE;
    }

    /** Releases the recognizers. */
    public void terminate() {
        bundle = null;
    }

    /** Forgets the results read so far. */
    public void resetRecognitionState() {
        if (bundle != null) {
            for (Recognizer recognizer : bundle.getRecognizers()) {
                recognizer.reset();
            }
        }
    }

    public void initialize(Context context, RecognizerBundle bundle, DirectApiErrorCallback errorCallback) {
        if (bundle == null || bundle.getRecognizers().length == 0) {
            errorCallback.onError(new IllegalStateException("No recognizers to initialize"));
            return;
        }
        this.bundle = bundle;
    }

    /** Recognizes a still bitmap and reports the outcome to the listener. */
    public void recognizeBitmap(Bitmap bitmap, Orientation orientation, ScanResultListener listener) {
        if (bundle == null) {
            listener.onScanResult(RecognitionStatus.UNSUCCESSFUL);
            return;
        }
        FrameSource.Frame frame = FrameSource.stillImage(bitmap);
        boolean read = false;
        for (Recognizer recognizer : bundle.getRecognizers()) {
            read |= recognizer.recognize(frame);
        }
        listener.onScanResult(read ? RecognitionStatus.SUCCESSFUL : RecognitionStatus.UNSUCCESSFUL);
    }
}
