/*
 * Bundles scan-view settings in final fields, built through the nested Builder from a ParserOption
 * plus optional camera settings, overlay animation, intent, image, frame callback, image listener,
 * count and enabled flag. The Builder constructor fills in defaults, and each setter overwrites
 * one field and returns the builder for chaining. build then copies the current values into a new
 * config through the private constructor.
 */
package com.microblink.ui.flow;

import android.content.Intent;

import com.microblink.camera.settings.CameraSettings;
import com.microblink.entities.parsers.result.ParserOption;
import com.microblink.config.overlay.OverlayAnimation;
import com.microblink.image.Image;
import com.microblink.image.ImageListener;
import com.microblink.image.FrameCallback;

public class ScanViewConfig {
    final int count;
    final ParserOption parser;
    final OverlayAnimation animationStyle;
    final CameraSettings settings;
    final Intent intent;
    final Image image;
    final FrameCallback imageSource;
    final ImageListener listener;
    final boolean enabled;

    public static class Builder {
        ParserOption parser;
        OverlayAnimation animationStyle;
        CameraSettings settings;
        FrameCallback imageSource;
        Image image;
        ImageListener listener;
        boolean enabled;
        Intent intent;
        int count;

        /**
         * Defaults are camera settings from a fresh CameraSettingsBuilder, ANIMATED_DOTS and
         * enabled false. Image, imageSource, listener and intent stay null and count stays 0
         * unless set.
         */
        public Builder(ParserOption parser) {
            this.parser = parser;

            settings = new CameraSettings.CameraSettingsBuilder().build();
            animationStyle = OverlayAnimation.ANIMATED_DOTS;
            enabled = false;
        }

        /**
         * The argument named pos is stored in count, and no range check is made.
         */
        public Builder setCount(int pos) {
            this.count = pos;
            return this;
        }

        public Builder setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public Builder setSettings(CameraSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setAnimationStyle(OverlayAnimation animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setImageSource(FrameCallback source) {
            this.imageSource = source;
            return this;
        }

        public Builder setImage(Image image) {
            this.image = image;
            return this;
        }

        public Builder setListener(ImageListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current state, so one builder can
         * produce several configs. Later setter calls do not alter configs already built.
         */
        public ScanViewConfig build() {
            return new ScanViewConfig(settings, parser, image, imageSource, count, animationStyle, intent, enabled, listener);
        }
    }


    /**
     * Parameter order differs from the field order, with settings first and listener last. build
     * passes its arguments in exactly this order, so any reordering here must be matched there.
     */
    private ScanViewConfig(CameraSettings settings,
            ParserOption parser,
            Image image,
            FrameCallback imageSource,
            int count, OverlayAnimation animationStyle,
            Intent intent, boolean enabled, ImageListener listener) {
        this.settings = settings;
        this.parser = parser;
        this.image = image;
        this.imageSource = imageSource;
        this.count = count;
        this.animationStyle = animationStyle;
        this.intent = intent;
        this.enabled = enabled;
        this.listener = listener;
    }
}
