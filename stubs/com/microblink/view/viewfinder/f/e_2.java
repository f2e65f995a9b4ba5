/* Stand-in for the scanning SDK's viewfinder presets (the SDK is not served; called by this name). */
package com.microblink.view.viewfinder.f;

public enum e_2 {
    DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY
}
