/*
 * Clears both of the session's overlays whenever the recognizer reports that detection was reset.
 */
package com.microblink.ui.session;

import com.microblink.callbacks.detection.DetectionResetCallback;

class ResetListener implements DetectionResetCallback {

    final ScanSession session;

    ResetListener(ScanSession session) {
        this.session = session;
    }

    @Override
    public void onDetectionReset() {
        session.clearOverlays();
    }
}
