/*
 * Stand-in for the scanning SDK's detection reset callback (the SDK is not served).
 */
package com.microblink.callbacks.detection;

public interface DetectionResetCallback {
    void onDetectionReset();
}
