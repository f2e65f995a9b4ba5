/* Stand-in for the scanning SDK's viewfinder presets (the SDK is not served). */
package com.microblink.view.viewfinder.quadview;

public enum QuadViewPreset {
    DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY
}
