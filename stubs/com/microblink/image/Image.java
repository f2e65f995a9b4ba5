/*
 * Stand-in for the scanning SDK's image (the SDK is not served): a picture taken from a camera
 * frame, with its orientation.
 */
package com.microblink.image;

import android.graphics.Bitmap;

import com.microblink.hardware.orientation.Orientation;

public class Image {
    private final Bitmap bitmap;
    private final Orientation orientation;

    public Image(Bitmap bitmap, Orientation orientation) {
        this.bitmap = bitmap;
        this.orientation = orientation;
    }

    /** A mutable bitmap copy of the image. */
    public Bitmap convertToBitmap() {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Image type; the stand-in has one kind of image, 0. */
    public int getImageType() {
        return 0;
    }

    public Orientation getImageOrientation() {
        return orientation;
    }
}
