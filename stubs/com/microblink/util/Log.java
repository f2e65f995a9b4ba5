/*
 * Stand-in for the scanning SDK's info log (the SDK is not served); see Logger.
 */
package com.microblink.util;

public final class Log {
    private Log() {
    }

    public static void i(Object tag, String message, Object... args) {
        android.util.Log.i(Logger.tag(tag), Logger.format(tag, message, args));
    }
}
