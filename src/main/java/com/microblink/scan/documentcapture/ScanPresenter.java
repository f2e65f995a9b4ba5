/*
 * UI side of a document capture scan, driven by the controller. It is initialized with the runner
 * view, receives scan states and detection results, and calls back through the listener and ready
 * callback it is given. The controller calls setListener in its constructor and initialize in
 * bindHost.
 */
package com.microblink.scan.documentcapture;

import android.content.Context;
import android.content.res.Configuration;

import com.microblink.metadata.detection.result.DetectionResult;
import com.microblink.view.recognition.RecognizerRunnerView;

public interface ScanPresenter {
    void start();
    void initialize(Context context, RecognizerRunnerView runnerView);
    void setScanState(ScanState state);
    void setListener(DocumentCaptureListener listener);
    void setResultListener(ReadyCallback readyListener);
    void showResult(DetectionResult scanResult);
    void onConfigurationChanged(RecognizerRunnerView runnerView, Configuration configuration);
    void setRecognitionEnabled(boolean enabled);
    void resume();
    void setTorchEnabled(boolean enabled);
    void pause();
    void finish();
}
