/*
 * Turns a barcode scan of a SIM starter pack into a registration model and hands it to the
 * ViewModel, which can move on to ID scanning through the navigator callbacks. When the view is
 * created, the fragment registers itself as the ViewModel's navigator and starts it.
 * scanSimPackCode opens the scanner, and onActivityResult parses what comes back. A code with both
 * parts becomes a StarterPackRegistrationRequestModel wrapped in a BaseRegistrationModel; a
 * timeout, a missing part or a parse error shows an info dialog instead.
 */
package com.selmezo.registration.ui.scancode

import Microserviceapiuat.model.StarterPackRegistrationRequestModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.config.ServiceEndpoints
import com.selmezo.hotlink.okayidocrlibrary.PictureStorage
import com.selmezo.hotlink.okayidocrlibrary.ResultParser
import com.selmezo.hotlink.okayidocrlibrary.ScanLauncher
import app.registration.header.BaseFragment
import com.selmezo.registration.model.BaseRegistrationModel
import app.util.AppConstants
import my.com.maxis.registration.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanCodeFragment: BaseFragment(), ScanCodeNavigator {

    private val viewModel by viewModel<ScanCodeViewModel>()
    override fun getLayoutId() = R.layout.fragment_scan_code

    override fun getViewModel(): ViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is set before start(), so any navigator call that start() makes already
        // reaches this fragment.
        viewModel.setNavigator(this)
        viewModel.start()
    }

    override fun launchScanIdFragment(baseRegistrationModel: BaseRegistrationModel) {
        val action = ScanCodeFragmentDirections.actionScanCodeToScanId(baseRegistrationModel)
        findNavController().navigate(action)
    }

    override fun showInfo(msg: String?, title: String?) {
        super.showInfo(msg, title)
    }

    override fun showInfo(msg: String?) {
        super.showInfo(msg)
    }

    override fun scanSimPackCode() {
        // requireContext() throws if the fragment is detached, so this must only run while it is
        // attached.
        ScanLauncher(
            this,
            PictureStorage.buildPicturePath(1, requireContext()),
            AppConstants.tierTwo
        ).apply {
            setEncrypt(true)
            setWatermark(getString(R.string.registration_maxisuseonly_label))
            setExtraValue(ServiceEndpoints.defaultExtra())
        }.launchBarcodeScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled scan, is dropped without a message.
        if (resultCode != Activity.RESULT_OK) return
        try {
            // Both !! operators throw NullPointerException when parsing yields null or no intent
            // came back, and the catch below turns that into the failure dialog.
            val qrBarCode = ResultParser.fromIntent(data)!!
            data!!.apply {
                // A timed-out scan gets the same failure dialog as an exception and submits
                // nothing.
                if (this.getBooleanExtra("is_time_out", false)) {
                    showInfo(
                        msg = activity?.getString(R.string.registration_scancode_failure_message),
                        title = activity?.getString(R.string.registration_scancode_error_title)
                    )
                    return
                }
                // The scanned code carries the MSISDN and the SIM serial number
                val msisdn = qrBarCode.firstPart
                val simSerialNo = qrBarCode.secondPart
                // Both parts must be present; a code with only one part gets the scan-valid-code
                // message and nothing is submitted.
                if (msisdn != null && simSerialNo != null) {
                    val model = StarterPackRegistrationRequestModel().apply {
                        this.msisdn = msisdn
                        this.simSerialNo = simSerialNo
                        this.ocrIndicator = "1"
                    }

                    viewModel.submitScanResult(
                        BaseRegistrationModel(model, null, false, null, null, null, true, null, null, null)
                    )
                } else {
                    showInfo(activity?.getString(R.string.registration_scancode_scanvalidcode_message))
                }
            }
        }catch (ex: Exception){
            showInfo(
                msg = activity?.getString(R.string.registration_scancode_failure_message),
                title = activity?.getString(R.string.registration_scancode_error_title)
            )
        }
    }

}
