package com.selmezo.registration.ui.scanid.detail

import Microserviceapiuat.model.StarterPackRegistrationRequestModel
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.util.AppConstants
import app.util.DateFormatter
import app.zaltenix.ZalteNixApi
import com.selmezo.hotlink.okayidocrlibrary.IkadResult
import com.selmezo.hotlink.okayidocrlibrary.MyKadResult
import com.selmezo.hotlink.okayidocrlibrary.PassportResult
import com.selmezo.registration.base.BaseRegistrationViewModel
import com.selmezo.registration.main.Progress
import com.selmezo.registration.model.BaseRegistrationModel
import com.selmezo.registration.model.ZalteNixResponse
import com.selmezo.registration.model.getZalteNixResponse
import com.selmezo.registration.ui.scanid.ScanIdViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.com.maxis.registration.R
import retrofit2.Response

/**
 * The details screen of both flows: the scanned fields, editable, with their errors. The fibre
 * layout reads them as inputOne..inputSix, the standard layout through firstInputText()..
 * fifthInputText(); the dealer code (input six) is shown and required in the fibre flow only.
 */
class ScanIdDetailViewModel(private val context: Context, private val zalteNixApi: ZalteNixApi) : BaseRegistrationViewModel(), Progress {
    override var showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    override var progressMessage: MutableLiveData<String?> = MutableLiveData("")
    val inputOneText = ObservableField("")   // full name
    val inputTwoText = ObservableField("")   // ID number
    val inputThreeText = ObservableField("") // address
    val inputFourText = ObservableField("")  // postcode
    val inputFiveText = ObservableField("")  // address, continued (optional)
    val inputSixText = ObservableField("")   // dealer code
    val inputOneError = ObservableField("")
    val inputTwoError = ObservableField("")
    val inputThreeError = ObservableField("")
    val inputFourError = ObservableField("")
    val inputSixError = ObservableField("")
    val title = ObservableField(context.getString(R.string.registration_scanid_detail_title))
    val subtitle = ObservableField(context.getString(R.string.registration_scanid_detail_subtitle))
    val showFooter = ObservableBoolean(true)
    val titleText get() = title
    val subtitleText get() = subtitle
    val footerVisible get() = showFooter
    /** Set by a re-scan of an ID card or passport: the next submit checks the document on the server first. */
    var verificationPending = false
    private lateinit var navigator: ScanIdDetailNavigator
    private lateinit var model: BaseRegistrationModel

    fun firstInputText() = inputOneText
    fun secondInputText() = inputTwoText
    fun thirdInputText() = inputThreeText
    fun fourthInputText() = inputFiveText
    fun fifthInputText() = inputFourText
    fun firstInputError() = inputOneError
    fun secondInputError() = inputTwoError
    fun thirdInputError() = inputThreeError
    fun fifthInputError() = inputFourError

    fun setListener(navigator: ScanIdDetailNavigator) {
        this.navigator = navigator
    }

    fun setRegistrationModel(model: BaseRegistrationModel) {
        this.model = model
        fibreActive.set(true)
        step1Active.set(true)
        showFields()
    }

    private fun showFields() {
        val request = model.starterPackRegistrationRequestModel
        inputOneText.set(request?.fullName.orEmpty())
        inputTwoText.set(request?.id.orEmpty())
        inputThreeText.set(request?.address1.orEmpty().trim())
        inputFourText.set(request?.postcode.orEmpty())
        inputFiveText.set(request?.address2.orEmpty().trim())
        inputSixText.set(model.dealerId.orEmpty())
    }

    /** Shows "required" under each empty required input; all filled, the edits go onto the model and the flow goes on. */
    fun onSubmitClick(view: View) {
        val fibre = navigator.registrationInterface().isFibreFlow
        val required = listOf(inputOneText to inputOneError, inputTwoText to inputTwoError, inputThreeText to inputThreeError,
            inputFourText to inputFourError) + if (fibre) listOf(inputSixText to inputSixError) else emptyList()
        val missing = required.filter { (text, error) ->
            text.get().isNullOrBlank().also { error.set(if (it) context.getString(R.string.registration_detail_required_error) else "") }
        }
        if (missing.isNotEmpty()) return
        model.starterPackRegistrationRequestModel?.apply {
            fullName = inputOneText.get()
            id = inputTwoText.get()
            address1 = inputThreeText.get()
            postcode = inputFourText.get()
            address2 = inputFiveText.get()
        }
        if (fibre) model.dealerId = inputSixText.get()
        if (verificationPending) navigator.initiateDocumentVerification(model) else navigator.askPermission(model)
    }

    fun onActionClick(view: View) = navigator.launchFaqUrl()

    fun onBackClick(view: View) = rescan()

    fun onStatusImageClick(view: View) = rescan()

    /** Scans the ID again with the scanner of its type. */
    private fun rescan() {
        when (val idType = model.starterPackRegistrationRequestModel?.idType) {
            context.getString(R.string.scanid_ikad_label) -> navigator.scanIKad()
            context.getString(R.string.scanid_passport_label) -> navigator.scanPassport()
            else -> navigator.scanMalaysianCards(idType)
        }
    }

    /**
     * A re-scan's result (request code: the scanner's tier), read as on the scan-ID screen; the
     * fields show it, and an ID card or passport is checked on the server at the next submit.
     */
    fun handleScanResult(requestCode: Int, data: Intent?) {
        val request = model.starterPackRegistrationRequestModel ?: return
        try {
            when (requestCode) {
                AppConstants.tierTwo -> MyKadResult.parseIntent(data).run {
                    fill(request, fullName, nricNumber.replace("-", ""), address, postcode, city, state, registrationId)
                    request.gender = gender
                    request.dob = DateFormatter().formatDobToIsoDate(birthDate)
                }
                AppConstants.tierSix -> IkadResult.parseIntent(data).run {
                    fill(request, fullName, idNumber, address, postcode, city, state, registrationId)
                }
                AppConstants.tierThree -> PassportResult.parseIntent(context, data).run {
                    if (nationality == AppConstants.countryIsoCode && !navigator.registrationInterface().isLocalPassportAllowed) {
                        return navigator.showInfo(context.getString(R.string.registration_scanid_mys_passport_error_message))
                    }
                    if (Date().after(DateFormatter().parseDate(DateFormatter().formatDateToIsoDate(expiryDate), "yyyy-MM-dd"))) {
                        return navigator.launchPassportExpiryDialog()
                    }
                    request.fullName = fullName
                    request.id = passportNumber
                    request.gender = gender
                    request.dob = DateFormatter().formatDobToIsoDate(dateOfBirth)
                    request.image = registrationId
                    model.faceImage = registrationId
                    model.isPassport = true
                }
                else -> return
            }
        } catch (e: Exception) {
            return navigator.showInfo(context.getString(R.string.registration_scanid_error_message), context.getString(R.string.registration_scanid_error_title))
        }
        verificationPending = requestCode != AppConstants.tierSix
        showFields()
    }

    private fun fill(request: StarterPackRegistrationRequestModel, name: String, id: String, address: String, postcode: String,
                     city: String, state: String, image: String) {
        request.fullName = name
        request.id = id
        request.address1 = address
        request.address2 = ""
        request.address3 = ""
        request.postcode = postcode
        request.city = city
        request.state = state
        request.image = image
        model.faceImage = image.replace("1.jpg", "1_face_image.jpg")
        model.isPassport = false
    }

    /** The scan-ID screen's document check (/submitdoc); accepted, its request id is kept for liveness. */
    suspend fun submitZalteNixRequest(front: String, back: String, id: String): Response<ZalteNixResponse> =
        ScanIdViewModel(context, zalteNixApi).submitZalteNixRequest(front, back, id)
}

/**
 * Checks the re-scanned document on the server; accepted, the flow goes on to the location,
 * refused, the server's message (or the default one) shows and the next submit checks again.
 */
suspend fun verifyDocuments(fragment: ScanIdDetailFragment, front: String, back: String, id: String) {
    val viewModel = fragment.getViewModel() as ScanIdDetailViewModel
    val response = withContext(Dispatchers.IO) { viewModel.submitZalteNixRequest(front, back, id) }
    viewModel.dismissProgress()
    val (verified, _, message) = response.getZalteNixResponse()
    if (verified) {
        viewModel.verificationPending = false
        fragment.askPermission(fragment.baseRegistrationModel)
    } else {
        fragment.showInfo(message ?: fragment.getString(R.string.registration_liveness_failed_document_verification_message))
    }
}
