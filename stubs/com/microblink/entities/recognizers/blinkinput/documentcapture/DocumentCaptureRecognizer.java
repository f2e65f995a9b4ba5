/*
 * Stand-in for the scanning SDK's document capture recognizer: finds a printed document (any non-barcode frame with text whose share of letters reaches the threshold) and keeps its text (the SDK is not served).
 */
package com.microblink.entities.recognizers.blinkinput.documentcapture;

import android.os.Bundle;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.hardware.camera.FrameSource;

public class DocumentCaptureRecognizer extends Recognizer<DocumentCaptureRecognizer.Result> {
    private float threshold = 0.5f;
    private FrameSource.Frame lastFrame;

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public DocumentCaptureRecognizer clone() {
        DocumentCaptureRecognizer copy = new DocumentCaptureRecognizer();
        copy.threshold = threshold;
        return copy;
    }

    /** Takes the result the other recognizer read. */
    public void consumeResultFrom(DocumentCaptureRecognizer other) {
        if (other.lastFrame != null) {
            recognize(other.lastFrame);
        }
    }

    @Override
    protected Bundle read(FrameSource.Frame frame) {
        if (frame.barcode || frame.text == null || frame.text.trim().isEmpty()) {
            return null;
        }
        int letters = 0;
        for (char c : frame.text.toCharArray()) {
            letters += Character.isLetterOrDigit(c) ? 1 : 0;
        }
        if (letters < threshold * frame.text.replaceAll("\\s", "").length()) {
            return null;
        }
        lastFrame = frame;
        Bundle values = new Bundle();
        values.putString("text", frame.text);
        return values;
    }

    @Override
    protected Result newResult(Bundle values) {
        return new Result(values);
    }

    public static class Result extends Recognizer.Result {
        Result(Bundle values) {
            super(values);
        }

        public String getText() {
            return values.getString("text");
        }
    }
}
