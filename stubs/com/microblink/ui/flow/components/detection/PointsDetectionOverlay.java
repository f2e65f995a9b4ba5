/*
 * Stand-in for the scanning SDK's points detection overlay (the SDK is not served).
 */
package com.microblink.ui.flow.components.detection;

import com.microblink.metadata.detection.points.PointsType;

public class PointsDetectionOverlay extends DetectionOverlay {
    public PointsDetectionOverlay(PointsType type) {
    }
}
