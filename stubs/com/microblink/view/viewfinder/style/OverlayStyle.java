/*
 * Stand-in for the scanning SDK's viewfinder style (the SDK is not served).
 */
package com.microblink.view.viewfinder.style;

public enum OverlayStyle {
    DEFAULT_CORNERS_FROM_BARCODE_SCAN_ACTIVITY
}
