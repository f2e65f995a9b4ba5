/*
 * Stand-in for the scanning SDK's forced screen orientation (the SDK is not served).
 */
package com.microblink.ui.config;

import com.microblink.hardware.orientation.Orientation;

public enum ScreenOrientation {
    LANDSCAPE,
    PORTRAIT;

    public Orientation toOrientation() {
        return this == LANDSCAPE ? Orientation.ORIENTATION_LANDSCAPE_RIGHT : Orientation.ORIENTATION_PORTRAIT;
    }
}
