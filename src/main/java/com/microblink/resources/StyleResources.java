package com.microblink.resources;

import my.com.maxis.registration.R;

/**
 * Resource ids of the default styles of the scanning UI layer, taken from the app's R.
 */
public final class StyleResources {
    private StyleResources() {
    }

    public static final int MB_default_scan_line_overlay_style = R.style.MB_default_scan_line_overlay_style;
}
