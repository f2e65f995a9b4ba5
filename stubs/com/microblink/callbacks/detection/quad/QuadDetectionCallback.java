/*
 * Stand-in for the scanning SDK's quadrilateral detection callback (the SDK is not served).
 */
package com.microblink.callbacks.detection.quad;

public interface QuadDetectionCallback {
    void onQuadDetection(QuadDetection detection);
}
