/*
 * Stand-in for the scanning SDK's viewfinder factory (the SDK is not served).
 * A viewfinder is drawing only: the stand-in adds an empty view in its place.
 */
package com.microblink.view.viewfinder.quadview;

import android.view.View;

import com.microblink.view.recognition.RecognizerRunnerView;

public final class QuadViewManagerFactory {
    private QuadViewManagerFactory() {
    }

    public static View createQuadViewFromPreset(RecognizerRunnerView runnerView, QuadViewPreset preset) {
        View viewfinder = new View(runnerView.getContext());
        runnerView.addChildView(viewfinder, true);
        return viewfinder;
    }
}
