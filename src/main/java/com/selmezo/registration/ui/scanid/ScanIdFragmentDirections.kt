/*
 * Provides the navigation action from the ID scan screen to its detail screen, carrying a
 * BaseRegistrationModel. The outer constructor and the action class are private, so the companion
 * factory is the only way to build it. The navigation library then reads the action id and the
 * argument bundle from the returned NavDirections.
 */
package com.selmezo.registration.ui.scanid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selmezo.registration.model.BaseRegistrationModel
import java.io.Serializable
import my.com.maxis.registration.R

class ScanIdFragmentDirections private constructor() {
    private data class ActionScanIdToScanIdDetail(
        val BaseRegistrationModel: BaseRegistrationModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_scanId_to_scanIdDetail

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a model that implements both is stored as Parcelable
            // under the key "BaseRegistrationModel". A model that implements neither throws when
            // the arguments are read, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(this.BaseRegistrationModel.javaClass)) {
                result.putParcelable("BaseRegistrationModel",
                        this.BaseRegistrationModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(this.BaseRegistrationModel.javaClass)) {
                result.putSerializable("BaseRegistrationModel",
                        this.BaseRegistrationModel as Serializable)
            } else {
                throw UnsupportedOperationException(this.BaseRegistrationModel.javaClass.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionScanIdToScanIdDetail(BaseRegistrationModel: BaseRegistrationModel): NavDirections
                = ActionScanIdToScanIdDetail(BaseRegistrationModel)
    }
}
