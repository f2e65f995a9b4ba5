/*
 * Stand-in for the liveness SDK's capture activity (the SDK is not served and there is no camera
 * here). It asks for EXTRA_ACTION_COUNT actions (blink, open the mouth, nod, shake the head, in
 * that order) and judges the frames FaceFrameSource holds in front of the camera: the face must
 * stay in view and perform each action in turn, and one frame must show it held still. The largest
 * still frame is the best image, written as a JPEG file. The result is RESULT_OK with the outcome's
 * text (string id, extra EXTRA_RESULT) and, when live, the best image's path (extra
 * EXTRA_BEST_IMAGE_PATH); RESULT_CANCELED when the camera saw nothing.
 */
package com.megvii.livenesslib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import my.com.maxis.registration.R;

public class OkayFaceActivity extends Activity {
    static final String[] ACTIONS = {FaceFrameSource.BLINK, FaceFrameSource.MOUTH, FaceFrameSource.NOD, FaceFrameSource.SHAKE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<FaceFrameSource.Frame> frames = FaceFrameSource.take();
        if (frames.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent().putExtra(LivenessConstants.EXTRA_RESULT, R.string.liveness_detection_failed);
        Bitmap best = judge(frames, Math.min(getIntent().getIntExtra(LivenessConstants.EXTRA_ACTION_COUNT, 1), ACTIONS.length));
        if (best != null) {
            File file = new File(getFilesDir(), "liveness_best.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                best.compress(Bitmap.CompressFormat.JPEG, 95, out);
                result.putExtra(LivenessConstants.EXTRA_RESULT, R.string.liveness_detection_passed).putExtra(LivenessConstants.EXTRA_BEST_IMAGE_PATH, file.getPath());
            } catch (IOException e) {
                file.delete();
            }
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** The best image when the frames show a live face performing the actions, else null. */
    static Bitmap judge(List<FaceFrameSource.Frame> frames, int actionCount) {
        Bitmap best = null;
        int done = 0;
        for (FaceFrameSource.Frame frame : frames) {
            if (frame.face == null) {
                return null;
            }
            if (done < actionCount && ACTIONS[done].equals(frame.action)) {
                done++;
            } else if (frame.action == null && (best == null
                    || frame.face.getWidth() * frame.face.getHeight() > best.getWidth() * best.getHeight())) {
                best = frame.face;
            }
        }
        return done == actionCount ? best : null;
    }
}
