/*
 * Reads the registration model from the navigation arguments and fails when it is absent.
 */
package com.selmezo.registration.ui.scandocument

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selmezo.registration.model.BaseRegistrationModel

/** The model under the key "BaseRegistrationModel", as ScanIdDetailFragmentDirections puts it. */
data class ScanDocumentFragmentArgs(val baseRegistrationModel: BaseRegistrationModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanDocumentFragmentArgs {
            // The class loader is set so that the Serializable model's classes resolve when the
            // bundle is read.
            bundle.classLoader = ScanDocumentFragmentArgs::class.java.classLoader
            // A stored null counts as missing.
            val model = bundle.get("BaseRegistrationModel") as BaseRegistrationModel?
                ?: throw IllegalArgumentException("Required argument \"BaseRegistrationModel\" is missing or null.")
            return ScanDocumentFragmentArgs(model)
        }
    }
}
