/*
 * Stand-in for the scanning SDK's status messages of the scan overlay (the SDK is not served).
 */
package com.microblink.fragment.scanning.components.status;

import com.microblink.recognition.RecognitionStatus;
import com.microblink.view.recognition.DetectionStatus;

public class StatusMessageProvider {
    public static final StatusMessageProvider DEFAULT = new StatusMessageProvider();

    public enum Status {
        INITIAL("Point the camera at the document"),
        DETECTION_FAILED("No document in view"),
        MOVE_CLOSER("Move closer"),
        HOLD_STEADY("Hold steady"),
        PARTIAL("Keep scanning"),
        DONE("Scanned");

        final String message;

        Status(String message) {
            this.message = message;
        }

        public static Status fromRecognitionStatus(RecognitionStatus status) {
            return status == RecognitionStatus.SUCCESSFUL ? DONE : status == RecognitionStatus.PARTIAL ? PARTIAL : INITIAL;
        }

        public static Status fromDetectionStatus(DetectionStatus status) {
            if (status == DetectionStatus.SUCCESS) {
                return HOLD_STEADY;
            }
            return status == DetectionStatus.CAMERA_TOO_HIGH ? MOVE_CLOSER : DETECTION_FAILED;
        }
    }

    public CharSequence getMessage(Status status) {
        return status.message;
    }
}
