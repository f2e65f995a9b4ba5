/*
 * Holds the settings read by TwoSidedScanFlow: the recognizer bundle, camera settings, an optional
 * image listener and frame callback, the high-resolution capture flag, the detection animation
 * style, a timeout and an orientation. A FlowSettings is made only through its Builder. The
 * Builder sets defaults in its constructor and replaces them through chained setters, and build()
 * copies every value into a new instance.
 */
package com.microblink.ui.scanning.twosided;

import com.microblink.config.overlay.OverlayAnimation;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.image.FrameCallback;
import com.microblink.image.ImageListener;
import com.microblink.camera.settings.CameraSettings;

/**
 * Contains all settings for {@link TwoSidedScanFlow}.
 */
public class FlowSettings {
    private int timeoutMillis;
    private boolean highResEnabled;
    private CameraSettings scanSettings;
    private ImageListener imageProvider;
    private RecognizerBundle recognizer;
    private OverlayAnimation animationStyle;
    private FrameCallback frameCapture;
    private int orientation;

    /**
     * Private, so instances come only from Builder.build(), which must pass the arguments in this
     * order.
     */
    private FlowSettings(int timeoutMillis, CameraSettings scanSettings, RecognizerBundle recognizer,
                         ImageListener imageProvider, FrameCallback frameCapture, boolean highResEnabled,
                         int orientation, OverlayAnimation animationStyle) {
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

    ImageListener getImageProvider() {
        return imageProvider;
    }

    RecognizerBundle getRecognizer() {
        return recognizer;
    }

    OverlayAnimation getAnimationStyle() {
        return animationStyle;
    }

    FrameCallback getFrameCapture() {
        return frameCapture;
    }

    public static class Builder {
        /**
         * These fields have no access modifier, so other code in this package can read or
         * overwrite them directly without going through a setter. timeoutMillis and orientation
         * default to 0, and imageProvider and frameCapture to null.
         */
        int timeoutMillis;
        boolean highResEnabled;
        int orientation;
        CameraSettings scanSettings;
        ImageListener imageProvider;
        RecognizerBundle recognizer;
        OverlayAnimation animationStyle;
        FrameCallback frameCapture;

        /**
         * The recognizer is stored as given and is not checked for null. highResEnabled is set to
         * false explicitly, which is the same as its default.
         */
        public Builder(RecognizerBundle recognizer) {
            this.recognizer = recognizer;
            this.scanSettings = new CameraSettings.CameraSettingsBuilder().build();
            this.highResEnabled = false;
            this.animationStyle = OverlayAnimation.ANIMATED_DOTS;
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

        public Builder setAnimationStyle(OverlayAnimation animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setFrameCapture(FrameCallback frameCapture) {
            this.frameCapture = frameCapture;
            return this;
        }

        public Builder setImageProvider(ImageListener imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder setHighResEnabled(boolean highResEnabled) {
            this.highResEnabled = highResEnabled;
            return this;
        }

        /**
         * The two ints, timeoutMillis and orientation, are passed by position, so reordering them
         * here would compile silently but swap their values.
         */
        public FlowSettings build() {
            return new FlowSettings(timeoutMillis, scanSettings, recognizer, imageProvider,
                    frameCapture, highResEnabled, orientation, animationStyle);
        }
    }
}
