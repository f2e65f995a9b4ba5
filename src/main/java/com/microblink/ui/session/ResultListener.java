package com.microblink.ui.session;

import com.microblink.callbacks.detection.status.DetectionStatusCallback;
import com.microblink.callbacks.detection.status.DetectionStatusUpdate;

/**
 * Forwards every detection status from the scan runner to the overlay controller through
 * setRunnerListener.
 */
class ResultListener implements DetectionStatusCallback {

    final ScanSession session;

    ResultListener(ScanSession session) {
        this.session = session;
    }

    @Override
    public void onDetectionStatus(DetectionStatusUpdate results) {
        session.overlayController.setRunnerListener(results.getStatus());
    }
}
