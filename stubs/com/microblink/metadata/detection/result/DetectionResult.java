/* Stand-in for the scanning SDK's detection result (the SDK is not served). */
package com.microblink.metadata.detection.result;

import com.microblink.view.recognition.DetectionStatus;

public class DetectionResult {
    private final DetectionStatus status;

    public DetectionResult(DetectionStatus status) {
        this.status = status;
    }

    public DetectionStatus getStatus() {
        return status;
    }
}
