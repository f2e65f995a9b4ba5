package com.microblink.scanning.overlay;

import com.microblink.display.style.OnReadyListener;
import com.microblink.entities.recognizers.RecognizerSource;
import com.microblink.image.ImageProvider;
import com.microblink.ui.scanning.camera.points.PointsSource;
import com.microblink.ui.scanning.camera.settings.CameraConfig;
import com.microblink.camera.settings.CameraSettings;
import com.microblink.camera.settings.ViewportSpec;
import com.microblink.ui.scanning.camera.text.ViewConfig;
import com.microblink.view.viewfinder.style.OverlayStyle;

/**
 * Holds the overlay scan options. The constructor is private, so instances come only from Builder,
 * and the class never reassigns a field after construction.
 */
public class ScanConfig {
    private int timeoutMillis;
    private boolean highResEnabled;
    private CameraSettings cameraSettings;
    private ImageProvider imageProvider;
    private PointsSource resultSource;
    private ViewportSpec scanFlowCallbacks;
    private RecognizerSource recognizer;
    private int orientation;
    private ViewConfig viewConfig;
    private OnReadyListener onReadyListener;
    private OverlayStyle overlayStyle;
    private Runnable cornerStyle;
    private CameraConfig cameraConfig;

    /**
     * Arguments are matched by position from Builder.build(). timeoutMillis and orientation are
     * both int, so swapping them would still compile. Keep this order in step with the call in
     * build().
     */
    private ScanConfig(RecognizerSource recognizer, CameraSettings cameraSettings,
                       ViewportSpec scanFlowCallbacks, Runnable cornerStyle,
                       int timeoutMillis, boolean highResEnabled, int orientation,
                       ImageProvider imageProvider, OnReadyListener onReadyListener,
                       OverlayStyle overlayStyle, PointsSource resultSource, CameraConfig cameraConfig,
                       ViewConfig viewConfig) {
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

    OnReadyListener getOnReadyListener() {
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
     * Returns the CameraSettings given to the builder, or the builder's default when none was set.
     */
    CameraSettings getRecognizerSettings() {
        return cameraSettings;
    }

    ImageProvider getImageProvider() {
        return imageProvider;
    }

    RecognizerSource getRecognizer() {
        return recognizer;
    }

    int getTimeoutMillis() {
        return timeoutMillis;
    }

    PointsSource getResultSource() {
        return resultSource;
    }

    CameraConfig getCameraConfig() {
        return cameraConfig;
    }

    ViewportSpec getScanFlowCallbacks() {
        return scanFlowCallbacks;
    }

    ViewConfig getViewConfig() {
        return viewConfig;
    }

    /**
     * Defaults left unset by the constructor: timeoutMillis 0, orientation 0, highResEnabled
     * false, and null imageProvider, onReadyListener and cornerStyle.
     */
    public static class Builder {
        private int timeoutMillis;
        private boolean highResEnabled;
        private int orientation;
        private CameraSettings cameraSettings;
        private ImageProvider imageProvider;
        private RecognizerSource recognizer;
        private OnReadyListener onReadyListener;
        private OverlayStyle overlayStyle;
        private PointsSource resultSource;
        private ViewportSpec scanFlowCallbacks;
        private Runnable cornerStyle;
        private CameraConfig cameraConfig;
        private ViewConfig viewConfig;

        /**
         * The recognizer is stored as given and a null is not rejected. viewConfig has no setter,
         * so every built config carries ViewConfig.DEFAULT.
         */
        public Builder(RecognizerSource recognizer) {
            this.cameraSettings = new CameraSettings.CameraSettingsBuilder().build();
            this.scanFlowCallbacks = new ViewportSpec(null, false);
            this.overlayStyle = OverlayStyle.DEFAULT_CORNERS_FROM_BARCODE_SCAN_ACTIVITY;
            this.resultSource = PointsSource.DEFAULT;
            this.cameraConfig = CameraConfig.defaults();
            this.viewConfig = ViewConfig.DEFAULT;
            this.recognizer = recognizer;
        }

        /**
         * Stored as is, with no range check. The flow hands it back as a resource id.
         */
        public Builder setOrientation(int orientationRes) {
            this.orientation = orientationRes;
            return this;
        }

        public Builder setTimeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        /**
         * Passing null here replaces the PointsSource.DEFAULT default with null. The same holds
         * for every object setter in this builder.
         */
        public Builder setResultSource(PointsSource resultSource) {
            this.resultSource = resultSource;
            return this;
        }

        public Builder setCameraConfig(CameraConfig cameraConfig) {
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

        public Builder setOnReadyListener(OnReadyListener listener) {
            this.onReadyListener = listener;
            return this;
        }

        public Builder setImageProvider(ImageProvider imageProvider) {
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

        /**
         * Each call creates a new ScanConfig from the current builder state. Setters called later
         * do not change configs already built, though object values are shared by reference.
         */
        public ScanConfig build() {
            return new ScanConfig(recognizer, cameraSettings, scanFlowCallbacks, cornerStyle, timeoutMillis,
                    highResEnabled, orientation, imageProvider, onReadyListener, overlayStyle,
                    resultSource, cameraConfig, viewConfig);
        }

    }
}
