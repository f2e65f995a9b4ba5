/*
 * Stand-in for the scanning SDK's failed detection callback (the SDK is not served).
 */
package com.microblink.metadata.detection;

public interface FailedDetectionCallback {
    void onDetectionFailed();
}
