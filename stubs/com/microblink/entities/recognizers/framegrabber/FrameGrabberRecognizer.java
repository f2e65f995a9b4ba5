/*
 * Stand-in for the scanning SDK's frame grabber: hands every frame to its callback and reads nothing (the SDK is not served).
 */
package com.microblink.entities.recognizers.framegrabber;

import android.os.Bundle;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.hardware.camera.FrameSource;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.FrameCallback;
import com.microblink.image.Image;

public class FrameGrabberRecognizer extends Recognizer<FrameGrabberRecognizer.Result> {
    private final FrameCallback callback;

    public FrameGrabberRecognizer(FrameCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Bundle read(FrameSource.Frame frame) {
        callback.onFrameAvailable(new Image(frame.image, Orientation.ORIENTATION_PORTRAIT));
        return null;
    }

    @Override
    protected Result newResult(Bundle values) {
        return new Result(values);
    }

    public static class Result extends Recognizer.Result {
        Result(Bundle values) {
            super(values);
        }
    }
}
