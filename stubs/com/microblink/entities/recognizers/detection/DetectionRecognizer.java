/*
 * Stand-in for the scanning SDK's recognizer that also detects the document (the SDK is not served).
 */
package com.microblink.entities.recognizers.detection;

public interface DetectionRecognizer {
    DetectionSettings getDetectionSettings();
}
