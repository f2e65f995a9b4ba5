/* Stand-in for the scanning SDK's points detection callback (the SDK is not served). */
package com.microblink.metadata.detection.points;

public interface PointsDetectionCallback {
    void onPointsDetection(DisplayablePointsDetection detection);
}
