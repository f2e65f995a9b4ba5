/* Stand-in for the scanning SDK's activity flip listener (the SDK is not served). */
package com.microblink.events;

public interface OnActivityFlipListener {
    void onActivityFlip();
}
