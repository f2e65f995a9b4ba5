package com.selmezo.registration.ui.scandocument

import Microserviceapiuat.model.MaxisRegistrationUploadV2RequestModel
import android.util.Base64
import java.io.File

/** The upload body for the face or ID image, which arrives already Base64-encoded. */
fun createImageUploadRequest(image: String?, transactionId: String?, idType: String?): MaxisRegistrationUploadV2RequestModel =
    MaxisRegistrationUploadV2RequestModel().apply {
        this.image = image
        this.transactionId = transactionId
        this.imageType = idType
    }

/** The upload body for a supporting document: the captured file at [doc], Base64-encoded; empty when the file is gone. */
fun createSupportingDocUploadRequest(doc: String, transactionId: String?, docType: String?): MaxisRegistrationUploadV2RequestModel {
    val file = File(doc)
    val image = if (file.isFile) Base64.encodeToString(file.readBytes(), Base64.DEFAULT) else ""
    return createImageUploadRequest(image, transactionId, docType)
}
