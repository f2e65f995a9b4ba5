/*
 * Stand-in for the scanning SDK's ids of the scan overlay layout and its views (the SDK is not served).
 */
package com.microblink.fragment.scanning.components.layout;

import my.com.maxis.registration.R;

public class OverlayViewIds {
    public final int layoutResId;
    public final int torchButtonId;
    public final int backButtonId;
    public final int actionButtonId;
    public final int statusTextId;

    public OverlayViewIds(int layoutResId, int torchButtonId, int backButtonId, int actionButtonId, int statusTextId) {
        this.layoutResId = layoutResId;
        this.torchButtonId = torchButtonId;
        this.backButtonId = backButtonId;
        this.actionButtonId = actionButtonId;
        this.statusTextId = statusTextId;
    }

    /** The default scan overlay, mb_scan_overlay. */
    public static OverlayViewIds defaults() {
        return new OverlayViewIds(R.layout.mb_scan_overlay, R.id.mb_torch_button, R.id.mb_back_button,
                R.id.mb_action_button, R.id.mb_status_text);
    }
}
