/*
 * Stand-in for the scanning SDK's native library state: the engine stand-in is plain Java, so it is always loaded (the SDK is not served).
 */
package com.microblink.recognition;

public final class NativeLibrary {
    public static final String[] libraryNames = {"engine-stand-in"};

    private NativeLibrary() {
    }

    public static boolean isLoaded() {
        return true;
    }
}
