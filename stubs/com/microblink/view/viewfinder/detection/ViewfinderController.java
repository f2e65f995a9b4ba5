/*
 * Stand-in for the scanning SDK's viewfinder: a view that shows the last detected quadrilateral (the SDK is not served).
 */
package com.microblink.view.viewfinder.detection;

import android.content.res.Configuration;
import android.view.View;

import com.microblink.callbacks.detection.quad.QuadDetection;
import com.microblink.view.recognition.RecognizerRunnerView;

public class ViewfinderController {
    private final View view;
    private long animationDuration = 200;

    ViewfinderController(View view) {
        this.view = view;
    }

    public void onConfigurationChanged(RecognizerRunnerView runnerView, Configuration configuration) {
        view.requestLayout();
    }

    public void reset() {
        view.setVisibility(View.INVISIBLE);
    }

    public void showDetection(QuadDetection detection) {
        view.animate().alpha(1f).setDuration(animationDuration).start();
        view.setVisibility(View.VISIBLE);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }
}
