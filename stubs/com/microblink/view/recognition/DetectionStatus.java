/* Stand-in for the scanning SDK's detection status (the SDK is not served). */
package com.microblink.view.recognition;

public enum DetectionStatus {
    SUCCESS,
    FAIL,
    CAMERA_TOO_HIGH,
    PARTIAL_OBJECT
}
