/* Stand-in for the scanning SDK's detection callback (the SDK is not served). */
package com.microblink.metadata.detection.result;

public interface DetectionCallback {
    void onDetectionResult(DetectionResult result);
}
