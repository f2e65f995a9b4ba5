/*
 * Stand-in for the scanning SDK's log (the SDK is not served); see Logger.
 */
package com.microblink.util;

public final class Log {
    private Log() {
    }

    public static void i(Object tag, String message, Object... args) {
        android.util.Log.i(Logger.tag(tag), Logger.format(tag, message, args));
    }

    public static void d(Object tag, String message) {
        android.util.Log.d(Logger.tag(tag), message);
    }

    public static void e(Object tag, Throwable error, String message) {
        android.util.Log.e(Logger.tag(tag), message, error);
    }
}
