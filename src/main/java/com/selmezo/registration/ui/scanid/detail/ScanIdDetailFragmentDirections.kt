/*
 * Provides the two navigation actions that leave the ID detail screen, one to document scanning
 * and one to the liveness intro, and each carries a BaseRegistrationModel. The companion factories
 * are the only way to build them, because the outer constructor and both action classes are
 * private. The navigation library reads each action's id and bundle. Both actions pack the model
 * the same way and under the same key, so a reader of the argument gets it identically from either
 * path.
 */
package com.selmezo.registration.ui.scanid.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selmezo.registration.model.BaseRegistrationModel
import java.io.Serializable
import my.com.maxis.registration.R

class ScanIdDetailFragmentDirections private constructor() {
    /**
     * Carries the model to the document scan destination.
     */
    private data class ActionScanIdDetailToScanDocument(
        val BaseRegistrationModel: BaseRegistrationModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_scanIdDetail_to_scanDocument

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable takes precedence over Serializable when a model implements both. A model
            // with neither throws only once the arguments are requested.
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

    /**
     * Uses the same packing and key as the document action, and only the action id differs.
     */
    private data class ActionScanIdDetailToLivenessIntro(
        val BaseRegistrationModel: BaseRegistrationModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_scanIdDetail_to_LivenessIntro

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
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

    /**
     * Because the actions are data classes, two calls with equal models produce equal directions.
     */
    companion object {
        fun actionScanIdDetailToScanDocument(BaseRegistrationModel: BaseRegistrationModel):
            NavDirections = ActionScanIdDetailToScanDocument(BaseRegistrationModel)

        fun actionScanIdDetailToLivenessIntro(BaseRegistrationModel: BaseRegistrationModel):
                NavDirections = ActionScanIdDetailToLivenessIntro(BaseRegistrationModel)
    }
}
