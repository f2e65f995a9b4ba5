/* Stand-in for the scanning SDK's size-changed listener (the SDK is not served). */
package com.microblink.view;

public interface OnSizeChangedListener {
    void onSizeChanged(int width, int height);
}
