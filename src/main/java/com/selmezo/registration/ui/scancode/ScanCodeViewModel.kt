package com.selmezo.registration.ui.scancode

import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModelViolationsItem
import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import api.MicroserviceApiClient
import app.api.callback.BaseRegistrationUseCase
import app.api.callback.GenericEmptyResponseCallback
import com.selmezo.registration.base.BaseRegistrationViewModel
import com.selmezo.registration.model.BaseRegistrationModel
import my.com.maxis.registration.R

/**
 * The SIM-pack code screen: the scan icon starts the barcode scan; a scanned code is checked on the
 * server (validateSimRegistration) while the footer shows, then goes on to the ID scan or shows the
 * server's violation.
 */
class ScanCodeViewModel(private val context: Context, private val client: MicroserviceApiClient) : BaseRegistrationViewModel() {
    val title = ObservableField<String>()
    /** Shown while the code is checked; the scan icon is disabled meanwhile. */
    val footerVisible = ObservableBoolean(false)
    private lateinit var navigator: ScanCodeNavigator

    fun setNavigator(navigator: ScanCodeNavigator) {
        this.navigator = navigator
    }

    fun start() {
        headerActive.set(true)
        title.set(context.getString(R.string.registration_scancode_title))
    }

    fun onScanClick(view: View) = navigator.scanSimPackCode()

    fun submitScanResult(model: BaseRegistrationModel) {
        footerVisible.set(true)
        BaseRegistrationUseCase(client).executeRequest(model, object : GenericEmptyResponseCallback<MicroserviceGenericEmptyResponseModel>(context) {
            override fun onSuccess() {
                footerVisible.set(false)
                navigator.launchScanIdFragment(model)
            }

            override fun onViolations(violations: List<MicroserviceGenericEmptyResponseModelViolationsItem>) {
                footerVisible.set(false)
                navigator.showInfo(violations[0].message, context.getString(R.string.registration_scancode_error_title))
            }
        })
    }
}
