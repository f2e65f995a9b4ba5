/*
 * Reads the card scan-line overlay's style once in the constructor: the torch on and off
 * drawables, the exit drawable and the instructions text appearance id. They come from the given
 * style resource, with MB_default_scan_line_overlay_style passed as the default, and are kept in
 * final fields before the attribute arrays are recycled.
 */
package com.microblink.ui.cardoverlay;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.microblink.resources.StyleResources;
import com.microblink.resources.Styleables;
import com.microblink.scanning.StyleAttributes;

class CardScanLineOverlayStyle extends StyleAttributes {

    final int instructionsTextAppearance;

    final Drawable torchOnDrawable;
    final Drawable torchOffDrawable;
    final Drawable exitScanDrawable;

    CardScanLineOverlayStyle(Context context, int resId) {
        super(context, resId, StyleResources.MB_default_scan_line_overlay_style);

        this.torchOnDrawable = getDrawable(Styleables.BlinkCardScanLineOverlay_mb_torchOnDrawable);
        this.torchOffDrawable = getDrawable(Styleables.BlinkCardScanLineOverlay_mb_torchOffDrawable);
        this.exitScanDrawable = getDrawable(Styleables.BlinkCardScanLineOverlay_mb_exitScanDrawable);

        this.instructionsTextAppearance = getResourceId(Styleables.BlinkCardScanLineOverlay_mb_instructionsTextAppearance);
        // every attribute has been read, so both TypedArrays can go back to the pool
        recycle();
    }

    @Override
    protected final int[] getAttributeIds() {
        return Styleables.BlinkCardScanLineOverlay;
    }
}
