/* Stand-in for the scanning SDK's unsupported-orientation error (the SDK is not served). */
package com.microblink.view;

public class UnsupportedOrientationException extends RuntimeException {
    public UnsupportedOrientationException(String message) {
        super(message);
    }
}
