/* Stand-in for the scanning SDK's detected points (the SDK is not served). */
package com.microblink.metadata.detection.points;

public class DisplayablePointsDetection {
}
