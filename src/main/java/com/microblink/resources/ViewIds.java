package com.microblink.resources;

import my.com.maxis.registration.R;

/**
 * Resource ids of the view ids in mb_overlay_blink_card, taken from the app's R.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int scanInstructionsTv = R.id.scanInstructionsTv;
    public static final int flipCardView = R.id.flipCardView;
    public static final int scan_frame_layout = R.id.scan_frame_layout;
    public static final int top_buttons_container = R.id.top_buttons_container;
    public static final int defaultBackButton = R.id.defaultBackButton;
    public static final int defaultTorchButton = R.id.defaultTorchButton;
    public static final int toolbarSpace = R.id.toolbarSpace;
}
