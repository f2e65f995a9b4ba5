/*
 * Stand-in for the scanning SDK's metadata callbacks (the SDK is not served; the project sets some
 * of them under these names). Each setter replaces the callback of its kind; the recognizer runner
 * view calls the detection callback once per frame.
 */
package com.microblink.metadata;

import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.result.DetectionCallback;

public class MetadataCallbacks {
    private com.microblink.f.e.a_2 imageCallback;
    private com.microblink.f.f.b_2 ocrCallback;
    private DetectionCallback detectionCallback;
    private PointsDetectionCallback pointsDetectionCallback;

    /** Frame images. */
    public void a(com.microblink.f.e.a_2 imageCallback) {
        this.imageCallback = imageCallback;
    }

    /** OCR results. */
    public void a(com.microblink.f.f.b_2 ocrCallback) {
        this.ocrCallback = ocrCallback;
    }

    /** Detected points. */
    public void a(PointsDetectionCallback pointsDetectionCallback) {
        this.pointsDetectionCallback = pointsDetectionCallback;
    }

    public void setDetectionCallback(DetectionCallback detectionCallback) {
        this.detectionCallback = detectionCallback;
    }

    public DetectionCallback getDetectionCallback() {
        return detectionCallback;
    }
}
