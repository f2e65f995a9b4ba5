/*
 * Stand-in for the scanning SDK's card scan frame (the SDK is not served).
 */
package com.microblink.scan.frame;

import com.microblink.view.blinkid.BlinkidCameraOverlay;

public class CameraOverlayFrame extends ScanFrame {
    public CameraOverlayFrame(BlinkidCameraOverlay overlay) {
        super(overlay);
    }
}
