/*
 * Stand-in for the scanning SDK's recognizer base (the SDK is not served). A recognizer reads its
 * fields from a camera frame (FrameSource) and keeps them as its result until reset.
 */
package com.microblink.entities.recognizers;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.microblink.hardware.camera.FrameSource;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.Image;

public abstract class Recognizer<R extends Recognizer.Result> {
    Bundle values = new Bundle();

    public R getResult() {
        return newResult(values);
    }

    /** Engine side: reads the frame; true when this recognizer found what it looks for. */
    public boolean recognize(FrameSource.Frame frame) {
        Bundle read = frame == null ? null : read(frame);
        if (read != null) {
            values = read;
        }
        return read != null;
    }

    public boolean requiresLandscapeMode() {
        return false;
    }

    /** Engine side: forgets the result read so far. */
    public void reset() {
        values = new Bundle();
    }

    /** The fields read off the frame, or null when the frame does not hold them. */
    protected abstract Bundle read(FrameSource.Frame frame);

    protected abstract R newResult(Bundle values);

    public abstract static class Result {
        protected final Bundle values;

        protected Result(Bundle values) {
            this.values = values;
        }

        public State getResultState() {
            return values.isEmpty() ? State.Empty : State.Valid;
        }

        protected Image image(String key) {
            Bitmap bitmap = values.getParcelable(key);
            return bitmap == null ? null : new Image(bitmap, Orientation.ORIENTATION_LANDSCAPE_RIGHT);
        }

        public enum State {
            Empty,
            Valid
        }
    }
}
