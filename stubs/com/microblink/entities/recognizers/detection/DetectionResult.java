/*
 * Stand-in for the scanning SDK's result of a detecting recognizer (the SDK is not served).
 */
package com.microblink.entities.recognizers.detection;

import android.os.Bundle;

import com.microblink.entities.recognizers.Recognizer;

public abstract class DetectionResult extends Recognizer.Result {
    protected DetectionResult(Bundle values) {
        super(values);
    }

    public abstract DetectionStatus getDetectionStatus();
}
