package com.selmezo.registration.ui.scandocument

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import api.MicroserviceApiClient
import com.selmezo.hotlink.okayidocrlibrary.PictureStorage
import com.selmezo.registration.base.BaseRegistrationViewModel
import com.selmezo.registration.model.BaseRegistrationModel
import java.io.File
import java.io.FileOutputStream

/**
 * Supporting documents (fibre flow): four capture rows whose images are kept as files; submit puts
 * their paths on the model as suppDoc1..4 (uploaded after liveness), skip goes on without them.
 */
class ScanDocumentViewModel(private val context: Context, private val client: MicroserviceApiClient) : BaseRegistrationViewModel() {
    val frontCaptureVisible = ObservableBoolean(false)
    val backCaptureVisible = ObservableBoolean(false)
    val proofCaptureVisible = ObservableBoolean(false)
    val supportCaptureVisible = ObservableBoolean(false)
    val frontImage = ObservableField("")
    val backImage = ObservableField("")
    val proofImage = ObservableField("")
    val supportImage = ObservableField("")
    /** The skip button is disabled while this holds. */
    @get:JvmName("getIsLoading")
    val isLoading = ObservableBoolean(false)
    private lateinit var navigator: ScanDocumentNavigator
    private lateinit var model: BaseRegistrationModel

    fun setNavigator(navigator: ScanDocumentNavigator) {
        this.navigator = navigator
    }

    fun setRegistrationModel(model: BaseRegistrationModel) {
        this.model = model
        fibreActive.set(true)
        step1Active.set(true)
    }

    fun requestCapture(row: Int) = navigator.captureDocument(row)

    /** Keeps the captured image of [row] as a JPEG file and shows it in its row. */
    fun onDocumentCaptured(row: Int, image: Bitmap) {
        val (path, visible) = when (row) {
            1 -> frontImage to frontCaptureVisible
            2 -> backImage to backCaptureVisible
            3 -> proofImage to proofCaptureVisible
            4 -> supportImage to supportCaptureVisible
            else -> return
        }
        val file = File(PictureStorage.buildPicturePath(10 + row, context))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        path.set(file.absolutePath)
        visible.set(true)
    }

    fun submitDocuments() {
        model.suppDoc1 = frontImage.get()
        model.suppDoc2 = backImage.get()
        model.suppDoc3 = proofImage.get()
        model.suppDoc4 = supportImage.get()
        model.isSkip = false
        next()
    }

    fun proceedToLiveness() {
        model.isSkip = true
        next()
    }

    private fun next() = navigator.launchLivenessFragment(model)
}
