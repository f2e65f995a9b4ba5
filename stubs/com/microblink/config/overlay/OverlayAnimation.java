/*
 * Stand-in for the scanning SDK's detection overlay animation (the SDK is not served).
 */
package com.microblink.config.overlay;

public enum OverlayAnimation {
    ANIMATED_DOTS
}
