/*
 * Republishes the ids of the scan screen and viewfinder layouts from the app's R.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import my.com.maxis.registration.R;

/**
 * Layout resources' identifiers.
 */
public final class LayoutRes {
    public static final int activity_my_scan = R.layout.activity_my_scan;
    public static final int default_photopay_viewfinder = R.layout.default_photopay_viewfinder;
}
