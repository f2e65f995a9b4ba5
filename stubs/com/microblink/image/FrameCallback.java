/*
 * Stand-in for the scanning SDK's frame callback of the frame grabber recognizer (the SDK is not served).
 */
package com.microblink.image;

public interface FrameCallback {
    void onFrameAvailable(Image image);
}
