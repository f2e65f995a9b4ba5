/* Stand-in for the scanning SDK's logger (the SDK is not served; called by these names). */
package com.microblink.util;

import android.util.Log;

public final class f_2 {
    private f_2() {
    }

    private static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    /** Error. */
    public static void a(Object tag, Throwable error, String message) {
        Log.e(tag(tag), message, error);
    }

    /** Debug. */
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    /** Info. */
    public static void c(String tag, String message) {
        Log.i(tag, message);
    }
}
