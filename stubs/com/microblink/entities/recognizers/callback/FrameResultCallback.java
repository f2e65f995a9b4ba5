/*
 * Stand-in for the scanning SDK's per-frame detection callback (the SDK is not served).
 */
package com.microblink.entities.recognizers.callback;

import android.os.Parcelable;

public interface FrameResultCallback extends Parcelable {
    void onFrameResult(boolean detectionSuccessful);
}
