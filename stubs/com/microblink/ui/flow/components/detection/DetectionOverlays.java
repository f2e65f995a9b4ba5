/*
 * Stand-in for the scanning SDK's detection overlay factory (the SDK is not served).
 */
package com.microblink.ui.flow.components.detection;

import com.microblink.config.overlay.OverlayAnimation;

public final class DetectionOverlays {
    private DetectionOverlays() {
    }

    public static DetectionOverlay create(OverlayAnimation animation) {
        return new DetectionOverlay();
    }
}
