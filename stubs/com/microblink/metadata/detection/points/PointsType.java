/*
 * Stand-in for the scanning SDK's detected points kind (the SDK is not served).
 */
package com.microblink.metadata.detection.points;

public enum PointsType {
    MRTD_DETECTION
}
