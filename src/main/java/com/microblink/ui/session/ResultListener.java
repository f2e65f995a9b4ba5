/*
 * Passes only the status of each detection result to the session's controller through
 * setRunnerListener; the rest of the result is not used.
 */
package com.microblink.ui.session;

import com.microblink.metadata.detection.result.DetectionCallback;
import com.microblink.metadata.detection.result.DetectionResult;

class ResultListener implements DetectionCallback {

    final ScanSession session;

    ResultListener(ScanSession session) {
        this.session = session;
    }

    @Override
    public void onDetectionResult(DetectionResult results) {
        session.overlayController.setRunnerListener(results.getStatus());
    }
}
