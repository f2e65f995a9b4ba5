/*
 * Stand-in for the front camera of the liveness SDK (the SDK is not served and there is no camera
 * here). The caller, or a test, puts frames in front of the camera: a picture of the face (null
 * when no face is in view) and the action the face performs in it (null when it is held still).
 * OkayFaceActivity takes them and judges liveness from them.
 */
package com.megvii.livenesslib;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class FaceFrameSource {
    public static final String BLINK = "blink";
    public static final String MOUTH = "mouth";
    public static final String NOD = "nod";
    public static final String SHAKE = "shake";

    /** What the camera sees in one frame. */
    public static final class Frame {
        public final Bitmap face;
        public final String action;

        Frame(Bitmap face, String action) {
            this.face = face;
            this.action = action;
        }
    }

    private static final List<Frame> frames = new ArrayList<>();

    private FaceFrameSource() {
    }

    public static synchronized void show(Bitmap face, String action) {
        frames.add(new Frame(face, action));
    }

    /** The frames seen since the last take, in order; the camera then starts afresh. */
    static synchronized List<Frame> take() {
        List<Frame> taken = new ArrayList<>(frames);
        frames.clear();
        return taken;
    }
}
