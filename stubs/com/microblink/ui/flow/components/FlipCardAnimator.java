/*
 * Stand-in for the scanning SDK's card flip animation (the SDK is not served).
 */
package com.microblink.ui.flow.components;

import android.view.View;

public class FlipCardAnimator {
    private static final long DURATION_MS = 600;
    private final View card;

    public FlipCardAnimator(View card) {
        this.card = card;
    }

    /** Starts the flip and returns its duration in milliseconds. */
    public long animateFlip() {
        card.setRotationY(0f);
        card.animate().rotationY(180f).setDuration(DURATION_MS).start();
        return DURATION_MS;
    }
}
