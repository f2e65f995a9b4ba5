/*
 * Stand-in for the scanning SDK's camera preview surface (the SDK is not served).
 */
package com.microblink.display.surface;

public enum CameraSurface {
    SURFACE_DEFAULT
}
