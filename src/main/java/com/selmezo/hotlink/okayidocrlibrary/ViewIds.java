/*
 * Republishes the R ids of the views in the scan layouts, such as the recognizer view, the back
 * and torch buttons and the status text.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import my.com.maxis.registration.R;

/**
 * View identifiers in the scan layouts.
 */
public final class ViewIds {
    public static final int recognizerView = R.id.recognizerView;
    public static final int my_scan_root = R.id.my_scan_root;
    public static final int defaultBackButton = R.id.defaultBackButton;
    public static final int defaultTorchButton = R.id.defaultTorchButton;
    public static final int defaultStatusTextView = R.id.defaultStatusTextView;
}
