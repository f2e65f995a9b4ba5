/*
 * Stand-in for the scanning SDK's high-resolution frame callback (the SDK is not served).
 */
package com.microblink.view.recognition;

import com.microblink.image.highres.HighResFrame;

public interface HighResFrameCallback {
    void onHighResFrameAvailable(HighResFrame frame);
}
