/*
 * Stand-in for the scanning SDK's frame image listener (the SDK is not served).
 */
package com.microblink.image;

public interface ImageListener {
    void onImageAvailable(Image image);
}
