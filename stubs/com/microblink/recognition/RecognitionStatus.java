/* Stand-in for the scanning SDK's recognition outcome (the SDK is not served). */
package com.microblink.recognition;

public enum RecognitionStatus {
    UNSUCCESSFUL,
    PARTIAL,
    SUCCESSFUL
}
