/*
 * Stand-in for the scanning SDK's scan frame drawn over the camera: a view that is shown while scanning runs (the SDK is not served).
 */
package com.microblink.scan.frame;

import android.view.View;

public class ScanFrame {
    protected final View view;

    public ScanFrame(View view) {
        this.view = view;
    }

    public void reset() {
        view.setAlpha(1f);
    }

    public void pause() {
        view.setAlpha(0.5f);
    }

    public void resume() {
        view.setAlpha(1f);
    }
}
