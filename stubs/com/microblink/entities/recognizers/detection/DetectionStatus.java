/*
 * Stand-in for the scanning SDK's document detection status (the SDK is not served).
 */
package com.microblink.entities.recognizers.detection;

public enum DetectionStatus {
    Success,
    Failed
}
