/*
 * Forwards each points detection to the session's primary overlay and then its secondary overlay,
 * so both draw the same detection.
 */
package com.microblink.ui.session;

import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;

class DetectionListener implements PointsDetectionCallback {

    final ScanSession session;

    DetectionListener(ScanSession session) {
        this.session = session;
    }

    @Override
    public void onPointsDetection(DisplayablePointsDetection detection) {
        session.primaryOverlay.showDetection(detection);
        session.secondaryOverlay.showDetection(detection);
    }
}
