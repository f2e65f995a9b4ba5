/*
 * Stand-in for the scanning SDK's logger (the SDK is not served): "{}" placeholders are filled in
 * order and the line goes to android.util.Log.
 */
package com.microblink.util;

public final class Logger {
    private Logger() {
    }

    static String format(Object tag, String message, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = message.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            out.append(message, from, at).append(arg);
            from = at + 2;
        }
        return out.append(message.substring(from)).toString();
    }

    static String tag(Object tag) {
        return tag instanceof String ? (String) tag : (tag instanceof Class ? (Class<?>) tag : tag.getClass()).getSimpleName();
    }

    public static void debug(Object tag, String message, Object... args) {
        android.util.Log.d(tag(tag), format(tag, message, args));
    }

    public static void verbose(Object tag, String message, Object... args) {
        android.util.Log.v(tag(tag), format(tag, message, args));
    }

    public static void error(Object tag, String message, Object... args) {
        android.util.Log.e(tag(tag), format(tag, message, args));
    }

    public static void e(Object tag, String message, Object... args) {
        error(tag, message, args);
    }
}
