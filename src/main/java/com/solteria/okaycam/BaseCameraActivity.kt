package com.solteria.okaycam

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.solteria.okaycam.license.LicenseValidator
import com.solteria.okaycam.utils.ImageUtils
import java.io.File

/**
 * Base of the camera screens. The licence check is real: the camera starts only after
 * LicenseValidator accepts the licence the subclass hands over (encrypted for this app and naming
 * its package as licensee); otherwise onError gets the refusal.
 * STAND-IN for the camera itself, a device: there is no preview, and captureImage writes a plain
 * image the size of the screen (one solid colour) to the file it is given.
 */
abstract class BaseCameraActivity : AppCompatActivity() {
    private var previewEnabled = true
    private var progress: AlertDialog? = null

    open fun layout(): Int? = null

    open fun focusEnabled(): Boolean = false

    open fun initialCameraFacing(): Int = 0

    /** The licence string to check before the camera starts. */
    abstract fun onLicenseReceived(): String

    /** Called once the camera runs; capturing may start from here. */
    open fun onCameraStarted() {}

    open fun onError(exception: Exception) {
        Log.e("OkayCam", "Camera error", exception)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout()?.let { setContentView(it) }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        try {
            if (!LicenseValidator.checkLicense(packageName, onLicenseReceived(), packageName)) {
                onError(SecurityException("The OkayCam licence is not valid"))
                return
            }
        } catch (e: Exception) {
            onError(e)
            return
        }
        Log.d("OkayCam", "camera facing ${initialCameraFacing()}, focus ${focusEnabled()}, preview $previewEnabled")
        onCameraStarted()
    }

    fun setPreviewEnabled(enabled: Boolean) {
        previewEnabled = enabled
    }

    /** Takes a picture into file; the result callbacks run on the main thread. */
    fun captureImage(file: File, onFailed: (Exception) -> Unit, onImageSaved: () -> Unit) {
        try {
            val metrics = resources.displayMetrics
            val picture = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            picture.eraseColor(Color.GRAY)
            ImageUtils.saveBitmap(picture, file.absolutePath)
            runOnUiThread(onImageSaved)
        } catch (e: Exception) {
            runOnUiThread { onFailed(e) }
        }
    }

    fun showProgress(message: String = "Please wait ...", show: Boolean) {
        progress?.dismiss()
        progress = if (show) AlertDialog.Builder(this).setMessage(message).setCancelable(false).show() else null
    }
}
