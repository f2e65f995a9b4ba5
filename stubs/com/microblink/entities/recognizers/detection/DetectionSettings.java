/*
 * Stand-in for the scanning SDK's detection settings of a recognizer (the SDK is not served).
 */
package com.microblink.entities.recognizers.detection;

public class DetectionSettings {
    private final boolean enabled;

    public DetectionSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
