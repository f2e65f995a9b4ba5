package com.selmezo.registration.ui.scandocument

import com.selmezo.registration.model.BaseRegistrationModel

/** Implemented by ScanDocumentFragment, called by ScanDocumentViewModel. */
interface ScanDocumentNavigator {
    /** Captures the image of capture row [row] (1 front, 2 back, 3 proof, 4 support). */
    fun captureDocument(row: Int)

    fun launchLivenessFragment(model: BaseRegistrationModel)
}
