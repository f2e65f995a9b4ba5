/* Stand-in for the scanning SDK's camera aspect mode (the SDK is not served). */
package com.microblink.display;

public enum CameraAspectMode {
    ASPECT_FILL
}
