/* Stand-in for the scanning SDK's frame image callback (the SDK is not served). */
package com.microblink.metadata.image;

import com.microblink.image.Image;

public interface ImageCallback {
    void onImageAvailable(Image image);
}
