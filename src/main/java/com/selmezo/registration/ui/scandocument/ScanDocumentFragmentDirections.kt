/*
 * Builds the navigation action from the document-scan screen to the liveness intro screen, handing
 * over the current BaseRegistrationModel. The companion factory is the only way to get the action,
 * and it exposes it as NavDirections. Navigation then reads the action id and the argument Bundle
 * from it.
 */
package com.selmezo.registration.ui.scandocument

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selmezo.registration.model.BaseRegistrationModel
import java.io.Serializable
import my.com.maxis.registration.R

class ScanDocumentFragmentDirections private constructor() {
  companion object {
    fun actionScanDocumentToLivenessIntro(baseRegistrationModel: BaseRegistrationModel): NavDirections
        = ActionScanDocumentToLivenessIntro(baseRegistrationModel)
  }

  private  class ActionScanDocumentToLivenessIntro(
    private val baseRegistrationModel: BaseRegistrationModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scanDocument_to_LivenessIntro

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The argument is stored under the key "BaseRegistrationModel", so the destination must read
      // it with that key. Parcelable wins over Serializable, and any other type throws
      // UnsupportedOperationException when getArguments runs.
      if (Parcelable::class.java.isAssignableFrom(this.baseRegistrationModel.javaClass)) {
        result.putParcelable("BaseRegistrationModel", this.baseRegistrationModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(this.baseRegistrationModel.javaClass)) {
        result.putSerializable("BaseRegistrationModel", this.baseRegistrationModel as Serializable)
      } else {
        throw UnsupportedOperationException(this.baseRegistrationModel.javaClass.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun hashCode(): Int = baseRegistrationModel.hashCode()

    override fun toString(): String = "ActionScanDocumentToLivenessIntro(BaseRegistrationModel=" +
        baseRegistrationModel + ")"

    /**
     * Identity is checked first as a shortcut; otherwise two actions match only when both are this
     * class and their models are equal, in step with hashCode.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionScanDocumentToLivenessIntro) return false
      if (baseRegistrationModel != other.baseRegistrationModel) return false
      return true
    }
  }
}
