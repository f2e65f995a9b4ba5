package com.microblink.resources;

import my.com.maxis.registration.R;

/**
 * Resource ids of the layouts of the scanning UI layer, taken from the app's R.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int mb_overlay_blink_card = R.layout.mb_overlay_blink_card;
    public static final int mb_recognizer_runner = R.layout.mb_recognizer_runner;
}
