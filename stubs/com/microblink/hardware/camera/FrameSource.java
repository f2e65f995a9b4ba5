/*
 * Stand-in for the camera device of the scanning SDK (the SDK is not served and there is no camera
 * here). The caller, or a test, puts a frame in front of the camera: a picture plus the text the
 * engine would read off it (printed text, or the data of a barcode). The recognizers compute their
 * results from that frame.
 */
package com.microblink.hardware.camera;

import android.graphics.Bitmap;

public final class FrameSource {

    /** What the camera sees: a picture and the text that can be read off it. */
    public static final class Frame {
        public final Bitmap image;
        public final String text;
        public final boolean barcode;

        Frame(Bitmap image, String text, boolean barcode) {
            this.image = image;
            this.text = text;
            this.barcode = barcode;
        }
    }

    private static Frame current;

    private FrameSource() {
    }

    /** Holds a document (card, passport page) in front of the camera. */
    public static void showDocument(Bitmap image, String printedText) {
        current = new Frame(image, printedText, false);
    }

    /** Holds a barcode in front of the camera; data is what the barcode encodes. */
    public static void showBarcode(Bitmap image, String data) {
        current = new Frame(image, data, true);
    }

    public static void clear() {
        current = null;
    }

    /** The frame the live camera delivers now, or null when nothing is in view. */
    public static Frame current() {
        return current;
    }

    /** A still picture can be read only when it is the picture of the frame shown. */
    public static Frame stillImage(Bitmap picture) {
        Frame frame = current;
        return frame != null && picture != null && frame.image.sameAs(picture) ? frame : null;
    }
}
