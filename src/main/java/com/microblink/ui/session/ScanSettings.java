/*
 * Immutable scan options, created only through Builder and read by ScanSession through
 * package-private getters. Builder starts from defaults: a default CameraSettings, intermediate
 * results on, the animated-dots overlay, flipping allowed, cancellable, high-resolution capture
 * off and a 17 s timeout. Orientation mode and side count start at 0, portrait-only is false, and
 * there is no image listener or sink.
 */
package com.microblink.ui.session;

import com.microblink.config.overlay.OverlayAnimation;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.image.ImageListener;
import com.microblink.image.FrameCallback;
import com.microblink.camera.settings.CameraSettings;

import java.util.concurrent.TimeUnit;

public class ScanSettings {

    /**
     * 17 seconds, which is 17000 ms; unless setTimeout changes it, ScanSession waits this long on
     * the second side before showing the restart dialog.
     */
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(17);

    private int orientationMode;
    private int sideCount;
    private OverlayAnimation animation;
    /**
     * When true, ScanSession checks for failed detections before delivering a result and may show
     * a dialog instead.
     */
    private boolean intermediateResults;
    private boolean portraitOnly;
    /**
     * Enables the MRTD points overlay that ScanSession uses as its secondary overlay.
     */
    private boolean flipAllowed;

    private CameraSettings uiOptions;
    private RecognizerBundle recognizer;
    private ImageListener imageListener;

    private boolean highResFrameCapture;
    /**
     * Allows ScanSession's failure dialog after three failed frames in a row.
     */
    private boolean cancellable;

    /**
     * In milliseconds; 0 turns the second-side timeout off.
     */
    private long timeoutMillis;
    private FrameCallback imageSink;

    /**
     * Parameters are positional and several booleans sit next to each other, so build must pass
     * them in exactly this order; swapping two of them would still compile.
     */
    private ScanSettings(int orientationMode, CameraSettings uiOptions,
                         RecognizerBundle recognizer,
                         ImageListener imageListener, FrameCallback imageSink,
                         boolean highResFrameCapture, int sideCount, boolean intermediateResults,
                         OverlayAnimation animation, boolean flipAllowed, boolean portaitOnly,
                         boolean cancellable, long timeout) {
        this.uiOptions = uiOptions;
        this.recognizer = recognizer;
        this.imageListener = imageListener;
        this.imageSink = imageSink;
        this.highResFrameCapture = highResFrameCapture;
        this.sideCount = sideCount;
        this.orientationMode = orientationMode;
        this.intermediateResults = intermediateResults;
        this.animation = animation;
        this.flipAllowed = flipAllowed;
        this.portraitOnly = portaitOnly;
        this.cancellable = cancellable;
        this.timeoutMillis = timeout;
    }

    final int getUiOptions() {
        return orientationMode;
    }

    final boolean isHighResFrameCapture() {
        return highResFrameCapture;
    }

    final boolean isFlipAllowed() {
        return flipAllowed;
    }

    final int getSideCount() {
        return sideCount;
    }

    /**
     * Applied to the runner view in ScanSession.bindHost.
     */
    final CameraSettings getUiOptionsBuilder() {
        return uiOptions;
    }

    final ImageListener getImageListener() {
        return imageListener;
    }

    /**
     * ScanSession hands this bundle to RecognizerBundleHolder, which builds the bundle for each
     * side.
     */
    final RecognizerBundle getRecognizer() {
        return recognizer;
    }

    /**
     * Ignored while the host activity is in multi-window mode.
     */
    final boolean isPortraitOnly() {
        return portraitOnly;
    }

    final boolean isCancellable() {
        return cancellable;
    }

    final long getTimeout() {
        return timeoutMillis;
    }

    final boolean isIntermediateResults() {
        return intermediateResults;
    }

    final OverlayAnimation getAnimation() {
        return animation;
    }

    final FrameCallback getImageSink() {
        return imageSink;
    }

    public static class Builder {
        int sideCount;
        int orientationMode;
        CameraSettings uiOptions;
        RecognizerBundle recognizer;
        ImageListener imageListener;
        FrameCallback imageSink;
        boolean highResFrameCapture;
        boolean portraitOnly;
        boolean intermediateResults;
        OverlayAnimation animation;
        boolean flipAllowed;
        boolean cancellable;
        long timeoutMillis;

        /**
         * Only the recognizer bundle is required up front; every other field starts at the
         * defaults listed for ScanSettings.
         */
        public Builder(RecognizerBundle recognizer) {
            this.recognizer = recognizer;
            this.uiOptions = new CameraSettings.CameraSettingsBuilder().build();
            this.highResFrameCapture = false;
            this.intermediateResults = true;
            this.animation = OverlayAnimation.ANIMATED_DOTS;
            this.flipAllowed = true;
            this.cancellable = true;
            this.timeoutMillis = DEFAULT_TIMEOUT_MS;
        }

        public Builder setOrientationMode(int orientationMode) {
            this.orientationMode = orientationMode;
            return this;
        }

        /**
         * Stored as given, with no range check.
         */
        public Builder setSideCount(int sideCount) {
            this.sideCount = sideCount;
            return this;
        }

        public Builder setIntermediateResults(boolean intermediateResults) {
            this.intermediateResults = intermediateResults;
            return this;
        }

        public Builder setAnimation(OverlayAnimation animation) {
            this.animation = animation;
            return this;
        }

        public Builder setUiOptions(CameraSettings uiOptions) {
            this.uiOptions = uiOptions;
            return this;
        }

        public Builder setImageListener(ImageListener imageListener) {
            this.imageListener = imageListener;
            return this;
        }

        public Builder setImageSink(FrameCallback imageSink) {
            this.imageSink = imageSink;
            return this;
        }

        public Builder setPortraitOnly(boolean portraitOnly) {
            this.portraitOnly = portraitOnly;
            return this;
        }

        public Builder setFlipAllowed(boolean allowFlip) {
            this.flipAllowed = allowFlip;
            return this;
        }

        public Builder setHighResFrameCapture(boolean highResFrameCapture) {
            this.highResFrameCapture = highResFrameCapture;
            return this;
        }

        public Builder setCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        /**
         * In milliseconds; 0 disables the timeout, and any other value, including a negative one,
         * is posted as the delay.
         */
        public Builder setTimeout(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        /**
         * Each call makes a new ScanSettings from the builder's current values, so one builder can
         * produce several settings objects.
         */
        public ScanSettings build() {
            return new ScanSettings(orientationMode, uiOptions, recognizer, imageListener, imageSink,
                    highResFrameCapture, sideCount, intermediateResults, animation, flipAllowed,
                    portraitOnly, cancellable, timeoutMillis);
        }
    }
}
