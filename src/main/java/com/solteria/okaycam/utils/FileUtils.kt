package com.solteria.okaycam.utils

import android.content.Context
import java.io.File

object FileUtils {
    /** A new, empty JPEG file in the app's external files folder (its files folder when there is
     *  none); a temporary one goes in the cache folder and is deleted when the process exits. */
    fun createExternalFile(context: Context, temporary: Boolean): File {
        val dir = if (temporary) context.cacheDir else context.getExternalFilesDir(null) ?: context.filesDir
        dir.mkdirs()
        return File.createTempFile("IMG_", ".jpg", dir).apply { if (temporary) deleteOnExit() }
    }
}
