/*
 * Maps each detection result to a scan state on the controller and forwards it to the presenter.
 */
package com.microblink.scan.documentcapture;

import com.microblink.metadata.detection.result.DetectionCallback;
import com.microblink.metadata.detection.result.DetectionResult;
import com.microblink.view.recognition.DetectionStatus;

class ScanResultListener implements DetectionCallback {
    final DocumentCaptureController controller;
    ScanResultListener(DocumentCaptureController controller) {
        this.controller = controller;
    }

    @Override
    public void onDetectionResult(DetectionResult scanResult) {
        DetectionStatus status = scanResult.getStatus();

        // FAIL only starts the presenter and returns before showResult, so failed results are
        // never shown.
        if (scanResult.getStatus() == DetectionStatus.FAIL) {
            controller.presenter.start();
            return;
        }
        else if (status == DetectionStatus.CAMERA_TOO_HIGH) {
            controller.setScanState(ScanState.MOVE_CLOSER);
        }
        else if (status == DetectionStatus.SUCCESS) {
            controller.setScanState(ScanState.HOLD_STEADY);
        } else if (controller.resultPending) {
            controller.presenter.resume();
        }
        controller.presenter.showResult(scanResult);
    }
}
