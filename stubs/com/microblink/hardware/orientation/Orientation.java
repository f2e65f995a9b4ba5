/* Stand-in for the scanning SDK's orientation (the SDK is not served). */
package com.microblink.hardware.orientation;

public enum Orientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE_RIGHT,
    ORIENTATION_LANDSCAPE_LEFT,
    ORIENTATION_PORTRAIT_UPSIDE;

    public boolean isLandscape() {
        return this == ORIENTATION_LANDSCAPE_LEFT || this == ORIENTATION_LANDSCAPE_RIGHT;
    }

    public boolean isPortrait() {
        return !isLandscape();
    }
}
