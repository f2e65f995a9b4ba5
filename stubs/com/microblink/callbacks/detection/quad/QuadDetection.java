/*
 * Stand-in for the scanning SDK's detected document quadrilateral (the SDK is not served).
 */
package com.microblink.callbacks.detection.quad;

import com.microblink.view.recognition.DetectionStatus;

public class QuadDetection {
    private final DetectionStatus status;

    public QuadDetection(DetectionStatus status) {
        this.status = status;
    }

    public DetectionStatus getDetectionStatus() {
        return status;
    }
}
