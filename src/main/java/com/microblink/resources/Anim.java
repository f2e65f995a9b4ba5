package com.microblink.resources;

import my.com.maxis.registration.R;

/**
 * Resource ids of the animations of the scanning UI layer, taken from the app's R.
 */
public final class Anim {
    private Anim() {
    }

    public static final int mb_hide_text = R.anim.mb_hide_text;
    public static final int mb_show_text = R.anim.mb_show_text;
}
