/*
 * Stand-in for the scanning SDK's viewfinder factory (the SDK is not served; called by this name).
 * A viewfinder is drawing only: the stand-in adds an empty view in its place.
 */
package com.microblink.view.viewfinder.f;

import android.view.View;

import com.microblink.view.recognition.RecognizerRunnerView;

public final class d_2 {
    private d_2() {
    }

    public static View a(RecognizerRunnerView runnerView, e_2 preset) {
        View viewfinder = new View(runnerView.getContext());
        runnerView.addChildView(viewfinder, true);
        return viewfinder;
    }
}
