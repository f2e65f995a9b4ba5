/*
 * Stand-in for the scanning SDK's card scan frame view; its ad is the logo overlay (the SDK is not served).
 */
package com.microblink.view.blinkid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.microblink.engine.LogoOverlayView;

public class BlinkidCameraOverlay extends FrameLayout {
    private final LogoOverlayView logo;

    public BlinkidCameraOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        logo = new LogoOverlayView(context);
        logo.setVisibility(GONE);
        addView(logo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMicroblinkAdVisibility(int visibility) {
        logo.setVisibility(visibility);
    }
}
