/*
 * Stand-in for the scanning SDK's torch state callback (the SDK is not served).
 */
package com.microblink.callbacks.torch;

public interface TorchStateCallback {
    void onTorchStateChanged(boolean switchedOn);
}
