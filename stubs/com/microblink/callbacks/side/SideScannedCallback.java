/*
 * Stand-in for the scanning SDK's first-side-scanned callback (the SDK is not served).
 */
package com.microblink.callbacks.side;

public interface SideScannedCallback {
    void onSideScanned();
}
