/*
 * Builds the navigation directions for leaving the face-verification-failed screen for
 * registration success, passing a BaseRegistrationModel as the only argument. The companion
 * factory is the only way to get an instance, since both the outer constructor and the action
 * class are private.
 */
package com.selmezo.registration.ui.liveness.faceverificationfailed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selmezo.registration.model.BaseRegistrationModel
import java.io.Serializable
import my.com.maxis.registration.R

class FaceVerificationFailedFragmentDirections private constructor() {
  private class ActionFaceverificationfailedToRegistrationSuccess(
    private val model: BaseRegistrationModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_faceverificationfailed_to_registrationSuccess

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Bundle method is chosen by the model's runtime class. Parcelable is checked first, so
      // a model implementing both is stored as Parcelable. A model with neither throws only when
      // arguments are built, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(this.model.javaClass)) {
        result.putParcelable("BaseRegistrationModel", this.model as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(this.model.javaClass)) {
        result.putSerializable("BaseRegistrationModel", this.model as Serializable)
      } else {
        throw UnsupportedOperationException(this.model.javaClass.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun hashCode(): Int {
      return model.hashCode()
    }

    override fun toString(): String {
      return "ActionFaceverificationfailedToRegistrationSuccess(BaseRegistrationModel=${model})"
    }

    /**
     * Two actions are equal exactly when their models are equal, matching hashCode, which is the
     * model's hash.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionFaceverificationfailedToRegistrationSuccess
      if (model != other.model) return false

      return true
    }
  }

  companion object {
    fun actionToRegistrationSuccess(model: BaseRegistrationModel): NavDirections =
        ActionFaceverificationfailedToRegistrationSuccess(model)
  }
}
