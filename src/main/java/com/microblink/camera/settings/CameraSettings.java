package com.microblink.camera.settings;

import com.microblink.display.CameraAspectMode;
import com.microblink.display.surface.CameraSurface;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Immutable set of camera options. Every field is final and set once through
 * CameraSettingsBuilder, so changing any option means building a new instance.
 */
public class CameraSettings {

    /**
     * Whether camera is optimized for near scanning. Default is false.
     */
    public final boolean optimizeForNearScan;

    /**
     * Camera type that you want to use. See {@link CameraType} for options.
     * Defaults to {@link CameraType#CAMERA_DEFAULT}
     */
    public final CameraType cameraType;

    /**
     * Camera aspect mode. See {@link CameraAspectMode} for options.
     * Default is {@link CameraAspectMode#ASPECT_FILL}
     */
    public final CameraAspectMode aspectMode;

    /**
     * Whether the camera is forced to use the legacy camera API.
     * Default is false.
     */
    public final boolean forceLegacyCamera;

    /**
     * Whether pinch-to-zoom is allowed over the camera surface.
     * Default is false.
     */
    public final boolean pinchToZoom;

    /**
     * Video resolution preset.
     * Default is {@link VideoResolutionPreset#VIDEO_RESOLUTION_DEFAULT}
     */
    public final VideoResolutionPreset videoResolution;

    /**
     * Mode of requested surface on which camera preview is displayed.
     * <p>
     * Defaults to {@link CameraSurface#SURFACE_DEFAULT}.
     */
    public final CameraSurface surfaceMode;

    /**
     * Private, so instances come only from CameraSettingsBuilder, which supplies the defaults
     * documented on each field. Arguments are stored as given, without null checks.
     */
    private CameraSettings(CameraType cameraType, boolean optimizeForNearScan, CameraAspectMode aspectMode, CameraSurface surfaceMode, boolean forceLegacy, boolean pinchToZoom, VideoResolutionPreset videoResolution) {
        this.cameraType = cameraType;
        this.optimizeForNearScan = optimizeForNearScan;
        this.aspectMode = aspectMode;
        this.surfaceMode = surfaceMode;
        this.forceLegacyCamera = forceLegacy;
        this.pinchToZoom = pinchToZoom;
        this.videoResolution = videoResolution;
    }

    /**
     * Applies settings to the view.
     */
    public void applyTo(RecognizerRunnerView view) {
        // Pushes every setting to the view on each call. A null field set through the builder is
        // passed on to the view unchanged.
        view.setOptimizeCameraForNearScan(optimizeForNearScan);
        view.setCameraType(cameraType);
        view.setAspectMode(aspectMode);
        view.setRequestedSurfaceViewForCameraDisplay(surfaceMode);
        view.setVideoResolutionPreset(videoResolution);
        view.setForceUseLegacyCamera(forceLegacyCamera);
        view.setPinchToZoomAllowed(pinchToZoom);
    }

    /**
     * Starts from the documented defaults. A fresh builder's build() gives CAMERA_DEFAULT,
     * ASPECT_FILL, SURFACE_DEFAULT, VIDEO_RESOLUTION_DEFAULT and all three flags false. Setters
     * return this for chaining, may be called in any order, and the last value wins.
     */
    public static class CameraSettingsBuilder {
        private CameraType cameraType = CameraType.CAMERA_DEFAULT;
        private boolean optimizeForNearScan = false;
        private CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FILL;
        private CameraSurface surfaceMode = CameraSurface.SURFACE_DEFAULT;
        private boolean forceLegacyCamera = false;
        private boolean pinchToZoom = false;
        private VideoResolutionPreset videoResolution = VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT;

        public CameraSettingsBuilder setCameraType(CameraType cameraType) {
            this.cameraType = cameraType;
            return this;
        }

        public CameraSettingsBuilder setVideoResolution(VideoResolutionPreset videoResolution) {
            this.videoResolution = videoResolution;
            return this;
        }

        public CameraSettingsBuilder setAspectMode(CameraAspectMode aspectMode) {
            this.aspectMode = aspectMode;
            return this;
        }

        public CameraSettingsBuilder setSurfaceMode(CameraSurface surfaceMode) {
            this.surfaceMode = surfaceMode;
            return this;
        }

        public CameraSettingsBuilder setForceLegacyCamera(boolean forceLegacyCamera) {
            this.forceLegacyCamera = forceLegacyCamera;
            return this;
        }

        /**
         * Each call creates a new instance, so later setter calls do not change settings already
         * built.
         */
        public CameraSettings build() {
            return new CameraSettings(cameraType, optimizeForNearScan, aspectMode, surfaceMode, forceLegacyCamera, pinchToZoom, videoResolution);
        }

        public CameraSettingsBuilder setOptimizeForNearScan(boolean optimizeForNearScan) {
            this.optimizeForNearScan = optimizeForNearScan;
            return this;
        }

        public CameraSettingsBuilder setPinchToZoom(boolean pinchToZoom) {
            this.pinchToZoom = pinchToZoom;
            return this;
        }
    }
 }
