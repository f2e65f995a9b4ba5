package com.microblink.resources;

import my.com.maxis.registration.R;

/**
 * Resource ids of the text styles of the scanning UI layer, taken from the app's R.
 */
public final class Styles {
    private Styles() {
    }

    public static final int MB_scan_status_text = R.style.MB_scan_status_text;
}
