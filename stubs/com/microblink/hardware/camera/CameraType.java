/*
 * Stand-in for the scanning SDK's camera choice (the SDK is not served).
 */
package com.microblink.hardware.camera;

public enum CameraType {
    CAMERA_DEFAULT
}
