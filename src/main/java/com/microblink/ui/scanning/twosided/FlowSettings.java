package com.microblink.ui.scanning.twosided;

import com.microblink.display.style.AnimationStyle;
import com.microblink.entities.recognizers.RecognizerSource;
import com.microblink.image.FrameCapture;
import com.microblink.image.ImageProvider;
import com.microblink.camera.settings.CameraSettings;

/**
 * Contains all settings for {@link TwoSidedScanFlow}.
 */
public class FlowSettings {
    /**
     * Settings for a two-sided scan. Only the Builder creates them, and they are read through
     * package-private getters.
     */
    private int timeoutMillis;
    private boolean highResEnabled;
    private CameraSettings scanSettings;
    private ImageProvider imageProvider;
    private RecognizerSource recognizer;
    private AnimationStyle animationStyle;
    private FrameCapture frameCapture;
    private int orientation;

    /**
     * Parameter order differs from field order and is matched by position in Builder.build().
     * timeoutMillis and orientation are both int, so a swap compiles silently.
     */
    private FlowSettings(int timeoutMillis, CameraSettings scanSettings, RecognizerSource recognizer,
                         ImageProvider imageProvider, FrameCapture frameCapture, boolean highResEnabled,
                         int orientation, AnimationStyle animationStyle) {
        this.scanSettings = scanSettings;
        this.recognizer = recognizer;
        this.imageProvider = imageProvider;
        this.frameCapture = frameCapture;
        this.highResEnabled = highResEnabled;
        this.orientation = orientation;
        this.timeoutMillis = timeoutMillis;
        this.animationStyle = animationStyle;
    }

    int getTimeoutMillis() {
        return timeoutMillis;
    }

    boolean isHighResEnabled() {
        return highResEnabled;
    }

    int getOrientation() {
        return orientation;
    }

    CameraSettings getScanSettings() {
        return scanSettings;
    }

    ImageProvider getImageProvider() {
        return imageProvider;
    }

    RecognizerSource getRecognizer() {
        return recognizer;
    }

    AnimationStyle getAnimationStyle() {
        return animationStyle;
    }

    FrameCapture getFrameCapture() {
        return frameCapture;
    }

    /**
     * Builder fields are package-private, so code in this package can change them without going
     * through the setters.
     */
    public static class Builder {
        int timeoutMillis;
        boolean highResEnabled;
        int orientation;
        CameraSettings scanSettings;
        ImageProvider imageProvider;
        RecognizerSource recognizer;
        AnimationStyle animationStyle;
        FrameCapture frameCapture;

        /**
         * Unset values stay at their defaults: timeoutMillis 0, orientation 0, and null
         * imageProvider and frameCapture. highResEnabled is set to false, the same as its default.
         */
        public Builder(RecognizerSource recognizer) {
            this.recognizer = recognizer;
            this.scanSettings = new CameraSettings.CameraSettingsBuilder().build();
            this.highResEnabled = false;
            this.animationStyle = AnimationStyle.ANIMATED_DOTS;
        }

        public Builder setOrientation(int orientationRes) {
            this.orientation = orientationRes;
            return this;
        }

        public Builder setTimeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder setScanSettings(CameraSettings scanSettings) {
            this.scanSettings = scanSettings;
            return this;
        }

        public Builder setAnimationStyle(AnimationStyle animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setFrameCapture(FrameCapture frameCapture) {
            this.frameCapture = frameCapture;
            return this;
        }

        public Builder setImageProvider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder setHighResEnabled(boolean highResEnabled) {
            this.highResEnabled = highResEnabled;
            return this;
        }

        /**
         * Returns a new instance on every call. Later setter calls do not affect settings already
         * built.
         */
        public FlowSettings build() {
            return new FlowSettings(timeoutMillis, scanSettings, recognizer, imageProvider,
                    frameCapture, highResEnabled, orientation, animationStyle);
        }
    }
}
