/*
 * Stand-in for the scanning SDK's video resolution preset (the SDK is not served).
 */
package com.microblink.hardware.camera;

public enum VideoResolutionPreset {
    VIDEO_RESOLUTION_DEFAULT
}
