/* Stand-in for the scanning SDK's detected points (the SDK is not served). */
package com.microblink.metadata.detection.points;

import com.microblink.view.recognition.DetectionStatus;

public class DisplayablePointsDetection {
    private final DetectionStatus detectionStatus;

    public DisplayablePointsDetection(DetectionStatus detectionStatus) {
        this.detectionStatus = detectionStatus;
    }

    public DetectionStatus getDetectionStatus() {
        return detectionStatus;
    }
}
