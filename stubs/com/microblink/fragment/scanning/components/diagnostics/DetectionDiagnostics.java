/*
 * Stand-in for the scanning SDK's detection diagnostics overlay: a text line over the content showing the detection status (the SDK is not served).
 */
package com.microblink.fragment.scanning.components.diagnostics;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.microblink.metadata.MetadataCallbacks;

public class DetectionDiagnostics {
    public void attach(Activity activity, ViewGroup parent, MetadataCallbacks callbacks) {
        TextView status = new TextView(activity);
        parent.addView(status);
        final com.microblink.metadata.detection.result.DetectionCallback previous = callbacks.getDetectionCallback();
        callbacks.setDetectionCallback(result -> {
            status.setText(String.valueOf(result.getStatus()));
            if (previous != null) {
                previous.onDetectionResult(result);
            }
        });
    }
}
