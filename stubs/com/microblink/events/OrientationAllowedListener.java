/* Stand-in for the scanning SDK's orientation filter (the SDK is not served). */
package com.microblink.events;

import com.microblink.hardware.orientation.Orientation;

public interface OrientationAllowedListener {
    boolean isOrientationAllowed(Orientation orientation);
}
