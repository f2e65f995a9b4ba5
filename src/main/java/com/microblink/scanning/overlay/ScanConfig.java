/*
 * Holds the settings for a scan overlay: the camera settings, recognizer bundle, detection
 * overlay, overlay style, view ids, status messages and several plain values. A ScanConfig can
 * only be made through the nested Builder, because the constructor is private. The Builder starts
 * with defaults, lets any setter replace one value and returns itself so calls can be chained.
 * build() hands every value to the constructor. The getters are package-private, so only code in
 * this package reads a config, and no method changes a field after construction.
 */
package com.microblink.scanning.overlay;

import com.microblink.config.overlay.OverlayAnimation;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.scanning.components.layout.OverlayViewIds;
import com.microblink.fragment.scanning.components.status.StatusMessageProvider;
import com.microblink.image.ImageListener;
import com.microblink.ui.config.ScreenOrientation;
import com.microblink.ui.flow.components.detection.DetectionOverlay;
import com.microblink.ui.flow.components.detection.DetectionOverlays;
import com.microblink.camera.settings.CameraSettings;
import com.microblink.camera.settings.ViewportSpec;
import com.microblink.view.viewfinder.style.OverlayStyle;

public class ScanConfig {
    private int timeoutMillis;
    private boolean highResEnabled;
    private CameraSettings cameraSettings;
    private ImageListener imageProvider;
    private DetectionOverlay resultSource;
    private ViewportSpec scanFlowCallbacks;
    private RecognizerBundle recognizer;
    private int orientation;
    private StatusMessageProvider viewConfig;
    private ScreenOrientation onReadyListener;
    private OverlayStyle overlayStyle;
    private Runnable cornerStyle;
    private OverlayViewIds cameraConfig;

    /**
     * Parameter order differs from field order, so any change here must be matched in
     * Builder.build(), which passes the values by position.
     */
    private ScanConfig(RecognizerBundle recognizer, CameraSettings cameraSettings,
                       ViewportSpec scanFlowCallbacks, Runnable cornerStyle,
                       int timeoutMillis, boolean highResEnabled, int orientation,
                       ImageListener imageProvider, ScreenOrientation onReadyListener,
                       OverlayStyle overlayStyle, DetectionOverlay resultSource, OverlayViewIds cameraConfig,
                       StatusMessageProvider viewConfig) {
        this.recognizer = recognizer;
        this.cameraSettings = cameraSettings;
        this.scanFlowCallbacks = scanFlowCallbacks;
        this.cornerStyle = cornerStyle;

        this.timeoutMillis = timeoutMillis;
        this.highResEnabled = highResEnabled;
        this.orientation = orientation;
        this.imageProvider = imageProvider;
        this.onReadyListener = onReadyListener;
        this.overlayStyle = overlayStyle;
        this.resultSource = resultSource;

        this.cameraConfig = cameraConfig;
        this.viewConfig = viewConfig;
    }

    ScreenOrientation getOnReadyListener() {
        return onReadyListener;
    }

    OverlayStyle getOverlayStyle() {
        return overlayStyle;
    }

    Runnable getCornerStyle() {
        return cornerStyle;
    }

    boolean isHighResEnabled() {
        return highResEnabled;
    }

    int getOrientation() {
        return orientation;
    }

    /**
     * Returns the CameraSettings field: the builder's fresh default, or whatever setCameraSettings
     * stored.
     */
    CameraSettings getRecognizerSettings() {
        return cameraSettings;
    }

    ImageListener getImageProvider() {
        return imageProvider;
    }

    RecognizerBundle getRecognizer() {
        return recognizer;
    }

    int getTimeoutMillis() {
        return timeoutMillis;
    }

    DetectionOverlay getResultSource() {
        return resultSource;
    }

    OverlayViewIds getCameraConfig() {
        return cameraConfig;
    }

    ViewportSpec getScanFlowCallbacks() {
        return scanFlowCallbacks;
    }

    StatusMessageProvider getViewConfig() {
        return viewConfig;
    }

    public static class Builder {
        /**
         * Fields with no default in the constructor keep Java's zero values until a setter runs:
         * timeoutMillis and orientation are 0, highResEnabled is false, and imageProvider,
         * onReadyListener and cornerStyle are null.
         */
        private int timeoutMillis;
        private boolean highResEnabled;
        private int orientation;
        private CameraSettings cameraSettings;
        private ImageListener imageProvider;
        private RecognizerBundle recognizer;
        private ScreenOrientation onReadyListener;
        private OverlayStyle overlayStyle;
        private DetectionOverlay resultSource;
        private ViewportSpec scanFlowCallbacks;
        private Runnable cornerStyle;
        private OverlayViewIds cameraConfig;
        private StatusMessageProvider viewConfig;

        /**
         * The recognizer is stored as given and a null is not rejected. viewConfig has no setter,
         * so every built config carries StatusMessageProvider.DEFAULT.
         */
        public Builder(RecognizerBundle recognizer) {
            // Each Builder builds its own CameraSettings, so two builders never share this
            // default.
            this.cameraSettings = new CameraSettings.CameraSettingsBuilder().build();
            this.scanFlowCallbacks = new ViewportSpec(null, false);
            this.overlayStyle = OverlayStyle.DEFAULT_CORNERS_FROM_BARCODE_SCAN_ACTIVITY;
            // The detection overlay instance is made once per Builder. Calling build() twice hands
            // the same instance, and the same other object references, to both configs.
            this.resultSource = DetectionOverlays.create(OverlayAnimation.ANIMATED_DOTS);
            this.cameraConfig = OverlayViewIds.defaults();
            this.viewConfig = StatusMessageProvider.DEFAULT;
            this.recognizer = recognizer;
        }

        /**
         * The value is stored as given, with no range or validity check.
         */
        public Builder setOrientation(int orientationRes) {
            this.orientation = orientationRes;
            return this;
        }

        /**
         * No check is made, so zero or a negative value is kept as is. Without this call the value
         * stays 0.
         */
        public Builder setTimeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        /**
         * Passing null here replaces the DetectionOverlays.create(OverlayAnimation.ANIMATED_DOTS) default with null. The same holds
         * for every object setter in this builder.
         */
        public Builder setResultSource(DetectionOverlay resultSource) {
            this.resultSource = resultSource;
            return this;
        }

        public Builder setCameraConfig(OverlayViewIds cameraConfig) {
            this.cameraConfig = cameraConfig;
            return this;
        }

        public Builder setCameraSettings(CameraSettings cameraSettings) {
            this.cameraSettings = cameraSettings;
            return this;
        }

        public Builder setScanFlowCallbacks(ViewportSpec scanFlowCallbacks) {
            this.scanFlowCallbacks = scanFlowCallbacks;
            return this;
        }

        public Builder setOnReadyListener(ScreenOrientation listener) {
            this.onReadyListener = listener;
            return this;
        }

        public Builder setImageProvider(ImageListener imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder setOverlayStyle(OverlayStyle overlayStyle) {
            this.overlayStyle = overlayStyle;
            return this;
        }

        public Builder setCornerStyle(Runnable cornerStyle) {
            this.cornerStyle = cornerStyle;
            return this;
        }

        public Builder setHighResEnabled(boolean highResEnabled) {
            this.highResEnabled = highResEnabled;
            return this;
        }

        public ScanConfig build() {
            // The arguments are positional and several share a type: timeoutMillis and orientation
            // are both int. Swapping them would still compile, so keep this order in step with the
            // constructor's parameters.
            return new ScanConfig(recognizer, cameraSettings, scanFlowCallbacks, cornerStyle, timeoutMillis,
                    highResEnabled, orientation, imageProvider, onReadyListener, overlayStyle,
                    resultSource, cameraConfig, viewConfig);
        }

    }
}
