package com.microblink.locale;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.microblink.util.Log;

import java.util.Locale;

/**
 * Utility class that helps changing locale.
 */
public class LocaleHelper {

    private static String language = null;
    private static String country = null;

    /**
     * Sets the language (and optional country) that applyLanguage puts into the configuration.
     */
    public static void setLanguage(String language, String country) {
        LocaleHelper.language = language;
        LocaleHelper.country = country;
    }

    /**
     * Applies requested language to provided {@link Resources} instance.
     *
     * @param resources {@link Resources} instance to which locale will be applied
     */
    public static void applyLanguage(final Resources resources) {
        // The configuration is edited in place and then applied to the same resources instance
        // below.
        Configuration configuration = resources.getConfiguration();

        // A null or empty language leaves the locale unchanged.
        if (language != null && !language.equals("")) {
            if (country != null && !country.equals("")) {
                Log.i(LocaleHelper.class, "Setting language to '{}', country to '{}'", language, country);
                // Below API 24 the locale field is assigned directly. From API 24 setLocale is
                // used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    configuration.locale = new Locale(language, country);
                } else {
                    configuration.setLocale(new Locale(language, country));
                }
            } else {
                Log.i(LocaleHelper.class, "Setting language to '{}'", language);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    configuration.locale = new Locale(language);
                } else {
                    configuration.setLocale(new Locale(language));
                }
            }
        }

        // This runs even when no language is set, so the resources are always refreshed with their
        // current configuration.
        resources.updateConfiguration(configuration, null);
    }
}
