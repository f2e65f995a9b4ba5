/*
 * Stand-in for the scanning SDK's high-resolution frame (the SDK is not served).
 */
package com.microblink.image.highres;

import com.microblink.image.Image;

public class HighResFrame {
    private final Image image;

    public HighResFrame(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }
}
