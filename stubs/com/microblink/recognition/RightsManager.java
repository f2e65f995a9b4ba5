/*
 * Stand-in for the scanning SDK's licence rights (the SDK is not served). No licence is set in this
 * project, so it is never initialized and grants no right.
 */
package com.microblink.recognition;

public final class RightsManager {
    private RightsManager() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static boolean hasRight(Right right) {
        return false;
    }
}
