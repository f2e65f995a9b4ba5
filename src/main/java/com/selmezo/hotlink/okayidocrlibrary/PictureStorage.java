/*
 * Builds and clears picture paths under the app's external pictures directory. Files there are
 * named by an index, so index 2 gives "<dir>/2.jpg", and clearPictures removes the whole
 * directory, itself included.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PictureStorage {
    public static String getPicturesDir(Context mainActivity) {
        // getExternalFilesDir can return null when shared storage is unavailable, and in that case
        // getAbsolutePath throws NullPointerException.
        return mainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    public static String buildPicturePath(int index, Context mainActivity) {
        return getPicturesDir(mainActivity) + "/" + index + ".jpg";
    }

    public static boolean clearPictures(Context mainActivity) {
        String path = getPicturesDir(mainActivity);
        return deleteRecursively(new File(path));
    }

    /**
     * Works depth-first, removing children before their directory. Once a delete fails, the &&
     * short-circuits: the remaining entries and the root are left in place and false is returned.
     */
    public static boolean deleteRecursively(File root) {
        File[] entries = root.listFiles();
        boolean success = true;
        if(entries != null) {
            for(File kid : entries) {
                success = success && deleteRecursively(kid);
            }
        }
        return success && root.delete();
    }
}
