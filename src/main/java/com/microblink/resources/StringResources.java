package com.microblink.resources;

import my.com.maxis.registration.R;

/**
 * Resource ids of the strings of the scanning UI layer, taken from the app's R.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int mb_instructions_scan_front_side = R.string.mb_instructions_scan_front_side;
    public static final int mb_instructions_scan_back_side = R.string.mb_instructions_scan_back_side;
}
