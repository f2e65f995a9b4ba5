/*
 * Stand-in for the scanning SDK's licence rights (the SDK is not served).
 */
package com.microblink.recognition;

public enum Right {
    ALLOW_REMOVE_BLINK_CARD_OVERLAY
}
