/*
 * Builds the navigation action from the scan-code screen to the ID-scan screen, carrying one
 * BaseRegistrationModel as its argument. Callers use the companion factory, which returns the
 * private action class typed as NavDirections. The navigation controller then reads getActionId
 * and getArguments from it.
 */
package com.selmezo.registration.ui.scancode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selmezo.registration.model.BaseRegistrationModel
import java.io.Serializable
import my.com.maxis.registration.R

class ScanCodeFragmentDirections private constructor() {
  companion object {
    fun actionScanCodeToScanId(baseRegistrationModel: BaseRegistrationModel): NavDirections =
        ActionScanCodeToScanId(baseRegistrationModel)
  }

  private  class ActionScanCodeToScanId(
    private val baseRegistrationModel: BaseRegistrationModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scanCode_to_scanId

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a model that is both goes in as a Parcelable.
      // A model that is neither throws when getArguments is called, not when the action is
      // created.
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

    /**
     * Equality and the hash both rest only on the model, so two actions holding equal models count
     * as the same.
     */
    override fun hashCode(): Int = baseRegistrationModel.hashCode()

    override fun toString(): String = "ActionScanCodeToScanId(BaseRegistrationModel=" +
        baseRegistrationModel + ")"

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionScanCodeToScanId) return false
      if (baseRegistrationModel != other.baseRegistrationModel) return false
      return true
    }
  }
}
