package com.selmezo.registration.main;

import java.util.Locale;

/** The language sent with the server calls: the device's language code, e.g. "en" or "ms". */
public final class LocaleHelper {
    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLanguageId() {
        return getDeviceLanguage();
    }
}
