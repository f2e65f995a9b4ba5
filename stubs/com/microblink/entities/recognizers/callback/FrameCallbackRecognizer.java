/*
 * Stand-in for the scanning SDK's recognizer that reports each frame (the SDK is not served).
 */
package com.microblink.entities.recognizers.callback;

public interface FrameCallbackRecognizer {
    void setFrameCallback(FrameResultCallback callback);
}
