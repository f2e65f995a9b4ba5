/* Stand-in for the scanning SDK's scan result listener (the SDK is not served). */
package com.microblink.view.recognition;

import com.microblink.recognition.RecognitionStatus;

public interface ScanResultListener {
    void onScanResult(RecognitionStatus status);
}
