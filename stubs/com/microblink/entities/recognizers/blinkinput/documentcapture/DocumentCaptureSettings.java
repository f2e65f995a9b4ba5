/*
 * Stand-in for the scanning SDK's document capture settings: the recognizer and the captured high-resolution frame (the SDK is not served).
 */
package com.microblink.entities.recognizers.blinkinput.documentcapture;

import com.microblink.image.highres.HighResFrame;

public class DocumentCaptureSettings {
    private final DocumentCaptureRecognizer recognizer;
    private HighResFrame highResFrame;

    public DocumentCaptureSettings(DocumentCaptureRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    public DocumentCaptureRecognizer getRecognizer() {
        return recognizer;
    }

    public void setHighResFrame(HighResFrame frame) {
        this.highResFrame = frame;
    }

    public HighResFrame getHighResFrame() {
        return highResFrame;
    }

    /** The state lives in this object, so there is nothing to restore. */
    public void restore() {
    }

    /** Forgets the captured frame and the recognizer's result. */
    public void reset() {
        highResFrame = null;
        recognizer.reset();
    }
}
