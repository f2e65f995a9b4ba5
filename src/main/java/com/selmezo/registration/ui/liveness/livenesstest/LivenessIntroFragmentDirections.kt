/*
 * Builds the two navigation directions out of the liveness intro screen, one to registration
 * success and one to the face-verification-failed screen. Each carries a BaseRegistrationModel
 * under the same "BaseRegistrationModel" key, so either destination reads it the same way. The two
 * private action classes differ only in action id and in their class identity. Callers get them
 * only through the companion factories, which return the plain NavDirections type.
 */
package com.selmezo.registration.ui.liveness.livenesstest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selmezo.registration.model.BaseRegistrationModel
import java.io.Serializable
import my.com.maxis.registration.R

class LivenessIntroFragmentDirections private constructor() {
  private class ActionLivenessIntroToRegistrationSuccess(
    private val model: BaseRegistrationModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_LivenessIntro_to_registrationSuccess

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable wins over Serializable when a model implements both. A model implementing
      // neither makes this throw UnsupportedOperationException when navigation asks for the
      // arguments.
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
      return "ActionLivenessIntroToRegistrationSuccess(BaseRegistrationModel=${model})"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The exact class check means a success action and a failed action never compare equal, even
      // with the same model.
      if (other?.javaClass != javaClass) return false

      other as ActionLivenessIntroToRegistrationSuccess
      if (model != other.model) return false

      return true
    }
  }

  private class ActionLivenessIntroToFaceverificationfailed(
    private val model: BaseRegistrationModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_LivenessIntro_to_faceverificationfailed

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Same packing rule as the success action, so the destination receives the model under an
      // identical key.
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
      return "ActionLivenessIntroToFaceverificationfailed(BaseRegistrationModel=${model})"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionLivenessIntroToFaceverificationfailed
      if (model != other.model) return false

      return true
    }
  }

  companion object {
    fun actionToRegistrationSuccess(model: BaseRegistrationModel): NavDirections =
        ActionLivenessIntroToRegistrationSuccess(model)

    /**
     * Returns a new action on each call. Calls with equal models give actions that are equal and
     * hash alike.
     */
    fun actionToFaceverificationfailed(model: BaseRegistrationModel): NavDirections =
        ActionLivenessIntroToFaceverificationfailed(model)
  }
}
