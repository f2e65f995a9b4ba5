/*
 * On each failed detection, starts the presenter, and also resumes it if the controller has
 * entered a state other than searching.
 */
package com.microblink.scan.documentcapture;

import com.microblink.metadata.detection.FailedDetectionCallback;

class FailedDetectionListener implements FailedDetectionCallback {
    final DocumentCaptureController controller;
    FailedDetectionListener(DocumentCaptureController controller) {
        this.controller = controller;
    }

    @Override
    public void onDetectionFailed() {
        controller.presenter.start();
        if (controller.resultPending) {
            controller.presenter.resume();
        }
    }
}
