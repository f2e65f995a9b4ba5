/*
 * Stand-in for the scanning SDK's metadata callbacks (the SDK is not served). Each setter replaces
 * the callback of its kind; the recognizer runner view calls the detection callback once per frame.
 */
package com.microblink.metadata;

import com.microblink.callbacks.detection.DetectionResetCallback;
import com.microblink.callbacks.detection.quad.QuadDetectionCallback;
import com.microblink.callbacks.side.SideScannedCallback;
import com.microblink.callbacks.torch.TorchStateCallback;
import com.microblink.image.ImageListener;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.result.DetectionCallback;

public class MetadataCallbacks {
    /**
     * Only the detection and side-scanned callbacks can be read back; the points,
     * failed-detection, quad, reset, torch, image-listener, image and OCR callbacks set here are
     * stored but never called in this stub, unlike the SDK, which calls them during scanning.
     */
    private com.microblink.metadata.image.ImageCallback imageCallback;
    private com.microblink.metadata.ocr.OcrCallback ocrCallback;
    private DetectionCallback detectionCallback;
    private PointsDetectionCallback pointsDetectionCallback;
    private FailedDetectionCallback failedDetectionCallback;
    private QuadDetectionCallback quadDetectionCallback;
    private DetectionResetCallback detectionResetCallback;
    private SideScannedCallback sideScannedCallback;
    private TorchStateCallback torchStateCallback;
    private ImageListener imageListener;

    public void setPointsDetectionCallback(PointsDetectionCallback pointsDetectionCallback) {
        this.pointsDetectionCallback = pointsDetectionCallback;
    }

    public void setFailedDetectionCallback(FailedDetectionCallback failedDetectionCallback) {
        this.failedDetectionCallback = failedDetectionCallback;
    }

    public void setQuadDetectionCallback(QuadDetectionCallback quadDetectionCallback) {
        this.quadDetectionCallback = quadDetectionCallback;
    }

    public void setDetectionResetCallback(DetectionResetCallback detectionResetCallback) {
        this.detectionResetCallback = detectionResetCallback;
    }

    /** First side of a two-sided document read; the runner view calls it. */
    public void setSideScannedCallback(SideScannedCallback sideScannedCallback) {
        this.sideScannedCallback = sideScannedCallback;
    }

    public SideScannedCallback getSideScannedCallback() {
        return sideScannedCallback;
    }

    public void setTorchStateCallback(TorchStateCallback torchStateCallback) {
        this.torchStateCallback = torchStateCallback;
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    /** Frame images. */
    public void setImageCallback(com.microblink.metadata.image.ImageCallback imageCallback) {
        this.imageCallback = imageCallback;
    }

    /** OCR results. */
    public void setOcrCallback(com.microblink.metadata.ocr.OcrCallback ocrCallback) {
        this.ocrCallback = ocrCallback;
    }

    public void setDetectionCallback(DetectionCallback detectionCallback) {
        this.detectionCallback = detectionCallback;
    }

    public DetectionCallback getDetectionCallback() {
        return detectionCallback;
    }
}
