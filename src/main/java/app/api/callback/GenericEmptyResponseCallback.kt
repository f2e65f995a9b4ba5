/*
 * Turns each item from an Rx stream into one of two callbacks: a subclass gets onSuccess when the
 * status equals "success", and onViolations otherwise. Violations from the server are passed
 * through when present. An empty or missing list, or any stream error, is replaced by a one-item
 * list that carries a localized scan-failed message, so subclasses handle every failure in one
 * place.
 */
package app.api.callback

import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModelViolationsItem
import android.content.Context
import android.util.Log
import io.reactivex.observers.DisposableObserver
import my.com.maxis.registration.R

abstract class GenericEmptyResponseCallback<T : Any>(private val context: Context) : DisposableObserver<T>() {

    override fun onNext(response: T) {
        // Every emitted item must be this model type at runtime, whatever T is, or the cast
        // throws.
        val resp = response as MicroserviceGenericEmptyResponseModel
        if (resp.status.equals("success")) {
            Log.d("RegDebug", resp.status)
            onSuccess()
        } else {
            val violations = resp.violations
            if (violations != null && !violations.isEmpty()) {
                Log.d("RegDebug", resp.status + violations[0].message + violations[0].action)
                onViolations(violations)
            } else {
                onViolations(defaultViolations())
            }
        }
    }

    abstract fun onViolations(violations: List<MicroserviceGenericEmptyResponseModelViolationsItem>)

    abstract fun onSuccess()

    /**
     * Errors reach subclasses through onViolations with the default list, so no separate error
     * callback is needed.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        onViolations(defaultViolations())
    }

    override fun onComplete() {}

    /**
     * Builds a fresh one-item list whose only item has just the message set, so its action keeps
     * the model's default.
     */
    fun defaultViolations(): List<MicroserviceGenericEmptyResponseModelViolationsItem> {
        val violations = ArrayList<MicroserviceGenericEmptyResponseModelViolationsItem>(1)
        val violationsItem = MicroserviceGenericEmptyResponseModelViolationsItem()
        violationsItem.message = context.getString(R.string.registration_scanfailed_error_message)
        violations.add(violationsItem)
        return violations
    }
}
