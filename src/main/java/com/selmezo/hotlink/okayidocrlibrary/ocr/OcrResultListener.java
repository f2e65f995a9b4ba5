package com.selmezo.hotlink.okayidocrlibrary.ocr;

import com.microblink.j.l.c_2;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;

/**
 * Takes the detected points of a frame: they replace the characters the OCR overlay showed, so the
 * overlay is cleared.
 */
public class OcrResultListener implements PointsDetectionCallback {
    private final c_2 overlay;

    public OcrResultListener(c_2 overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onPointsDetection(DisplayablePointsDetection detection) {
        overlay.a();
    }
}
