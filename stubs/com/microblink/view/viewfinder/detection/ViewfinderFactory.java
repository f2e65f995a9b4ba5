/*
 * Stand-in for the scanning SDK's viewfinder factory (the SDK is not served).
 */
package com.microblink.view.viewfinder.detection;

import android.view.View;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.viewfinder.style.OverlayStyle;

public final class ViewfinderFactory {
    private ViewfinderFactory() {
    }

    public static ViewfinderController create(RecognizerRunnerView runnerView, OverlayStyle style) {
        View view = new View(runnerView.getContext());
        view.setVisibility(View.INVISIBLE);
        runnerView.addChildView(view, true);
        return new ViewfinderController(view);
    }
}
