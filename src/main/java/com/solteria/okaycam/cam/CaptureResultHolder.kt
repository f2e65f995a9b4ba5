package com.solteria.okaycam.cam

/** Keeps the caller's callback while the camera screens run, and hands it the result. */
class CaptureResultHolder private constructor() {
    private var callback: ((Boolean, List<String>?, Exception?) -> Unit)? = null

    fun setCallback(callback: ((Boolean, List<String>?, Exception?) -> Unit)?) {
        this.callback = callback
    }

    fun notifyResult(success: Boolean, images: List<String>?, exception: Exception?) {
        callback?.invoke(success, images, exception)
    }

    companion object {
        val instance = CaptureResultHolder()
    }
}
