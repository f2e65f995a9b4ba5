/*
 * Stand-in for the scanning SDK's wrapper that reads with the recognizer it wraps and keeps the successful frame (the SDK is not served).
 */
package com.microblink.entities.recognizers.successframe;

import android.os.Bundle;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.hardware.camera.FrameSource;

public class SuccessFrameGrabberRecognizer extends Recognizer<SuccessFrameGrabberRecognizer.Result> {
    private final Recognizer<?> wrapped;

    public SuccessFrameGrabberRecognizer(Recognizer<?> wrapped) {
        this.wrapped = wrapped;
    }

    public Recognizer getWrappedRecognizer() {
        return wrapped;
    }

    @Override
    protected Bundle read(FrameSource.Frame frame) {
        if (!wrapped.recognize(frame)) {
            return null;
        }
        Bundle values = new Bundle();
        values.putParcelable("successFrame", frame.image);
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
    }
}
