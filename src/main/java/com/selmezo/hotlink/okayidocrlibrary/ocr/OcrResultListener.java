package com.selmezo.hotlink.okayidocrlibrary.ocr;

import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.view.ocrResult.OcrResultCharsView;

/**
 * Takes the detected points of a frame: they replace the characters the OCR overlay showed, so the
 * overlay is cleared.
 */
public class OcrResultListener implements PointsDetectionCallback {
    private final OcrResultCharsView overlay;

    public OcrResultListener(OcrResultCharsView overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onPointsDetection(DisplayablePointsDetection detection) {
        overlay.clearDisplayedContent();
    }
}
