/*
 * Stand-in for the scanning SDK's global settings (the SDK itself is not served). It keeps the
 * licence key, the application context and the intent storage mode that the project's code sets
 * and reads; no licence is checked here because the project never sets one (see README).
 */
package com.microblink;

import android.content.Context;

import com.microblink.transfer.StorageMode;

public final class MicroblinkSDK {
    private static String licenseKey;
    private static Context applicationContext;
    private static StorageMode storageMode = StorageMode.STANDARD;

    private MicroblinkSDK() {
    }

    public static void setLicenseKey(String key, Context context) {
        licenseKey = key;
        applicationContext = context.getApplicationContext();
    }

    public static String getNativeLibraryVersionString() {
        return "stand-in";
    }

    public static void setStorageMode(StorageMode mode) {
        storageMode = mode;
    }

    public static StorageMode getStorageMode() {
        return storageMode;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
