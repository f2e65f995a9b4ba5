/*
 * Callbacks the presenter uses to reach the controller: back, pause and partial result.
 */
package com.microblink.scan.documentcapture;

public interface DocumentCaptureListener {
    void onBackPressed();
    void onPause();
    void onPartialResult();
}
