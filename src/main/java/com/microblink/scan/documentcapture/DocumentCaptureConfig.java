/*
 * Bundles the recognizer settings, camera settings, required frame count, timeout and optional
 * frame listener for one document capture session. The nested builder gathers values through
 * chained setters, and build hands them all to the private constructor in one step, so a config
 * can only be made through the builder. The controller reads the recognizer settings, camera
 * settings and frame listener from it when it binds to a host.
 */
package com.microblink.scan.documentcapture;

import com.microblink.entities.recognizers.blinkinput.documentcapture.DocumentCaptureSettings;
import com.microblink.image.ImageListener;
import com.microblink.camera.settings.CameraSettings;

public class DocumentCaptureConfig {

    private int requiredFrames;
    private int timeoutMillis;
    private ImageListener frameHandler;
    private DocumentCaptureSettings recognizerSettings;
    private CameraSettings cameraConfig;

    /**
     * Private so instances come only from the builder; the arguments are stored as given, without
     * checks.
     */
    private DocumentCaptureConfig(
            DocumentCaptureSettings recognizerSettings,
            CameraSettings cameraConfig,
            int requiredFrames,
            int timeoutMillis,
            ImageListener frameHandler) {
        this.recognizerSettings = recognizerSettings;
        this.cameraConfig = cameraConfig;
        this.requiredFrames = requiredFrames;
        this.timeoutMillis = timeoutMillis;
        this.frameHandler = frameHandler;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public CameraSettings getCameraConfig() {
        return cameraConfig;
    }

    public ImageListener getFrameHandler() {
        return frameHandler;
    }

    public DocumentCaptureSettings getRecognizerSettings() {
        return recognizerSettings;
    }

    public int getRequiredFrames() {
        return requiredFrames;
    }

    public static class DocumentCaptureConfigBuilder {

        private int requiredFrames;
        private int timeoutMillis;
        private ImageListener frameHandler;

        private CameraSettings cameraConfig;
        private DocumentCaptureSettings recognizerSettings;

        /**
         * Recognizer settings are the one required input. Camera settings start as a
         * builder-default CameraSettings, so build never passes a null camera config unless
         * setCameraConfig is given null. requiredFrames and timeoutMillis stay 0 and frameHandler
         * stays null unless they are set.
         */
        public DocumentCaptureConfigBuilder(DocumentCaptureSettings recognizerSettings) {
            this.recognizerSettings = recognizerSettings;
            this.cameraConfig = new CameraSettings.CameraSettingsBuilder()
                    .build();
        }

        public DocumentCaptureConfigBuilder setTimeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public DocumentCaptureConfigBuilder setCameraConfig(CameraSettings cameraConfig) {
            this.cameraConfig = cameraConfig;
            return this;
        }

        public DocumentCaptureConfigBuilder setFrameHandler(ImageListener frameHandler) {
            this.frameHandler = frameHandler;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public DocumentCaptureConfig build() {
            return new DocumentCaptureConfig(recognizerSettings, cameraConfig, requiredFrames, timeoutMillis, frameHandler);
        }

        public DocumentCaptureConfigBuilder setRequiredFrames(int requiredFrames) {
            this.requiredFrames = requiredFrames;
            return this;
        }
    }
}
