/*
 * Republishes the styleable array and attribute indexes of the card scan-line overlay from the
 * app's R. Each index points into the BlinkCardScanLineOverlay array, so it only means something
 * in a TypedArray obtained with that array.
 */
package com.microblink.resources;

import my.com.maxis.registration.R;

/**
 * Styleable attributes of the card overlay, taken from the app's R.
 */
public final class Styleables {
    private Styleables() {
    }

    public static final int[] BlinkCardScanLineOverlay = R.styleable.BlinkCardScanLineOverlay;
    public static final int BlinkCardScanLineOverlay_mb_torchOnDrawable = R.styleable.BlinkCardScanLineOverlay_mb_torchOnDrawable;
    public static final int BlinkCardScanLineOverlay_mb_torchOffDrawable = R.styleable.BlinkCardScanLineOverlay_mb_torchOffDrawable;
    public static final int BlinkCardScanLineOverlay_mb_exitScanDrawable = R.styleable.BlinkCardScanLineOverlay_mb_exitScanDrawable;
    public static final int BlinkCardScanLineOverlay_mb_instructionsTextAppearance = R.styleable.BlinkCardScanLineOverlay_mb_instructionsTextAppearance;
}
