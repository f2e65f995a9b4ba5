/*
 * Stand-in for the scanning SDK's detection overlay: a view that shows the last detection (the SDK is not served).
 */
package com.microblink.ui.flow.components.detection;

import android.view.View;

import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.view.recognition.RecognizerRunnerView;

public class DetectionOverlay {
    /** Shows nothing and creates no view. */
    public static final DetectionOverlay EMPTY = new DetectionOverlay() {
        @Override
        public View createView(RecognizerRunnerView runnerView, MetadataCallbacks callbacks) {
            return null;
        }
    };

    private View view;
    private int hostOrientation;

    public View createView(RecognizerRunnerView runnerView, MetadataCallbacks callbacks) {
        view = new View(runnerView.getContext());
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    public void showDetection(DisplayablePointsDetection detection) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void clear() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void setHostOrientation(int orientation) {
        hostOrientation = orientation;
    }
}
