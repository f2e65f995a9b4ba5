/*
 * Sets up the Microblink SDK. initialize registers the license key for the context, logs the
 * native library version and selects persisted optimised storage. isSupported returns whatever
 * PictureStorage.clearPictures reports.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Context;
import android.util.Log;

import com.microblink.MicroblinkSDK;

public class MicroblinkHelper {
    public static void initialize(Context context, String licenseKey) {
        MicroblinkSDK.setLicenseKey(licenseKey, context);
        Log.i("MicroblinkSDK", "MicroblinkSDK " + MicroblinkSDK.getNativeLibraryVersionString());
        MicroblinkSDK.setStorageMode(com.microblink.transfer.StorageMode.PERSISTED_OPTIMISED);
    }

    public static boolean isSupported(Context context){
        return PictureStorage.clearPictures(context);
    }
}
