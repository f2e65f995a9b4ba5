/*
 * Runs the ID-scanning step of registration: the user picks an ID type, a scanner is opened, and
 * its result is copied into a shared registration model. A radio selection stored in the companion
 * object decides which scanner `scanId` asks the navigator to open. `onScanResultReceived` picks a
 * parser by request code, and the matching handler fills `baseRegistrationModel` and opens the
 * detail screen. Separately, `submitZalteNixRequest` turns captured images into Base64 JPEGs,
 * posts them and records the request id on success. Call `setNavigator` and then `setUpHeader`
 * before any scan, because both lateinit fields are read by every later step.
 */
package com.selmezo.registration.ui.scanid

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selmezo.hotlink.okayidocrlibrary.IkadResult
import com.selmezo.hotlink.okayidocrlibrary.MyKadResult
import com.selmezo.hotlink.okayidocrlibrary.PassportResult
import com.selmezo.registration.base.BaseRegistrationViewModel
import com.selmezo.registration.main.Progress
import com.selmezo.registration.model.BaseRegistrationModel
import com.selmezo.registration.model.ZalteNixRequest
import com.selmezo.registration.model.ZalteNixResponse
import app.zaltenix.ZalteNixApi
import com.selmezo.registration.ui.intro.RegistrationInterface
import app.util.AppConstants
import app.util.DateFormatter
import my.com.maxis.registration.R
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

/**
 * `context` is used for string lookups and shared preferences, and `zalteNixApi` is used only by
 * `submitZalteNixRequest`.
 */
class ScanIdViewModel(private val context: Context, private val zalteNixApi: ZalteNixApi) : BaseRegistrationViewModel(), Progress {
    /**
     * This must be assigned through `setNavigator` before `setUpHeader`, `scanId` or any result
     * handler runs, or reading it throws `UninitializedPropertyAccessException`.
     */
    lateinit var mNavigator: ScanIdNavigator
    private lateinit var registrationInterface: RegistrationInterface
    /**
     * Assigned in `setUpHeader`. The scan handlers write through the nullable
     * `starterPackRegistrationRequestModel` with `?.`, so while that model is null their writes
     * are skipped.
     */
    lateinit var baseRegistrationModel: BaseRegistrationModel
    val importantTips: ObservableField<String> = ObservableField()
    val refreshing: ObservableField<Boolean> = ObservableField(false)
    val scanCodeMode = ObservableBoolean()
    val tipsVisible = ObservableBoolean()
    /**
     * Set to true only by the MyKad handler. The iKad and passport handlers reset it to false, so
     * it reflects the last scan that was handled.
     */
    var isMalaysianIC = false
    override var showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    override var progressMessage: MutableLiveData<String?> = MutableLiveData("")

    companion object {
        // Because it lives in the companion object, this one value is shared by every instance and
        // lasts as long as the class stays loaded. It defaults to the MyKad button, so `scanId`
        // works even if the group was never touched.
        private var selectedRadioId = R.id.radio_mykad
    }


    fun setNavigator(mNavigator: ScanIdNavigator) {
        this.mNavigator = mNavigator
    }


    private fun getBitmap(path: String): Bitmap {
        val imgFile = File(path)
        val bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        return bitmap
    }

    /**
     * Re-encodes the image as JPEG at quality 90. `Base64.DEFAULT` breaks the output into lines
     * with line terminators.
     */
    private fun convert(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
    }

    /**
     * A suspend function that must be called from a coroutine. `documentId` becomes the request
     * id. An empty `flashDocumentPath` selects the passport request, and any other value selects
     * the card request.
     */
    suspend fun submitZalteNixRequest(documentPath: String, flashDocumentPath: String, documentId: String): Response<ZalteNixResponse> {
        val zalteNixRequest: ZalteNixRequest
        val documentBmp = getBitmap(documentPath)

        // A flash image is only taken for ID cards; without one the document is a passport
        if (flashDocumentPath.isNotEmpty()) {
            val flashDocumentBmp = getBitmap(flashDocumentPath)
            zalteNixRequest = ZalteNixRequest(
                    path = "/submitdoc",
                    requestId = documentId,
                    docType = "mykad",
                    normalImage = convert(documentBmp),
                    flashImage = convert(flashDocumentBmp))

        } else {

            // These check names are sent as `excludeParams` only with passport requests. The card
            // request sends none.
            val checkList = listOf("fontCheck",
                    "ghostPhotoColorDetection",
                    "hologram",
                    "icTypeCheck",
                    "landmarkCheck",
                    "microprintCheck",
                    "photoSubstitutionCheck")

            zalteNixRequest = ZalteNixRequest(
                    path = "/submitdoc",
                    requestId = documentId,
                    docType = "passport",
                    normalImage = convert(documentBmp),
                    excludeParams = checkList)
        }

        // This returns a Retrofit `Response`, so an HTTP error comes back as a value. A network or
        // conversion exception propagates to the caller.
        val responseRequest = zalteNixApi.authenticateDocument(
                request = zalteNixRequest)
        if (responseRequest.isSuccessful) {

            // Only a 2xx response stores the request id in private preferences, where another part
            // of the app can read it by key. `apply()` writes in the background.
            val sharedPreferences = context.getSharedPreferences("com.selmezo.registration.services.SHARED_PREFERENCES", Context.MODE_PRIVATE)
            with(sharedPreferences.edit()) {
                putString("com.selmezo.registration.services.key.ZALTENIX_REQUEST_ID", zalteNixRequest.requestId)
                apply()
            }

        }
        // The response is returned whether or not it succeeded, so the caller must check
        // `isSuccessful` itself.
        return responseRequest
    }


    /**
     * Loads the registration model from the arguments and attaches this view model to the registration header.
     */
    fun setUpHeader(arguments: Bundle?) {
        // This needs `mNavigator` to be set already. It also fills `registrationInterface`, which
        // `executePassportResult` later reads for the local-passport check.
        registrationInterface = mNavigator.registrationInterface()
        baseRegistrationModel = registrationInterface.createInitialModel(arguments)
        registrationInterface.setupScanIdViewModel(context, this)
    }

    /**
     * The view is ignored, and every click starts a scan for the current selection.
     */
    fun onClick(view: View) {
        scanId()
    }


    /**
     * Only the checked id is kept. The group argument is unused.
     */
    fun onCheckedChange(radioGroup: RadioGroup, id: Int) {
        selectedRadioId = id
    }

    /**
     * Stores the chosen ID type and opens the matching scanner.
     */
    fun scanId() {
        // MyKad, MyPR, MyTentera and MyKAS all share one card scanner and pass the stored label to
        // it. iKad and passport each have their own scanner. An unknown id returns without
        // changing `idType`. If the request model is null, `idType` reads back as null and that
        // null is passed on.
        when (selectedRadioId) {
            R.id.radio_mykad -> {
                baseRegistrationModel.starterPackRegistrationRequestModel?.idType = context.getString(R.string.scanid_mykad_label);
                mNavigator.scanMalaysianCards(baseRegistrationModel.starterPackRegistrationRequestModel?.idType)
            }
            R.id.radio_mypr -> {
                baseRegistrationModel.starterPackRegistrationRequestModel?.idType = context.getString(R.string.scanid_mypr_label);
                mNavigator.scanMalaysianCards(baseRegistrationModel.starterPackRegistrationRequestModel?.idType)
            }
            R.id.radio_mytentera -> {
                baseRegistrationModel.starterPackRegistrationRequestModel?.idType = context.getString(R.string.scanid_mytentera_label);
                mNavigator.scanMalaysianCards(baseRegistrationModel.starterPackRegistrationRequestModel?.idType)
            }
            R.id.radio_mykas -> {
                baseRegistrationModel.starterPackRegistrationRequestModel?.idType = context.getString(R.string.scanid_mykas_label);
                mNavigator.scanMalaysianCards(baseRegistrationModel.starterPackRegistrationRequestModel?.idType)
            }

            R.id.radio_ikad -> {
                baseRegistrationModel.starterPackRegistrationRequestModel?.idType = context.getString(R.string.scanid_ikad_label);
                mNavigator.scanIKad()

            }
            R.id.radio_passport -> {
                baseRegistrationModel.starterPackRegistrationRequestModel?.idType = context.getString(R.string.scanid_passport_label);
                mNavigator.scanPassport()

            }
            else -> return
        }

    }

    /**
     * `tierTwo` selects the MyKad parser, `tierThree` the passport parser and `tierSix` the iKad
     * parser, and any other code returns silently. Each handler call sits inside its try, so an
     * exception from parsing or from filling the model falls through to the error dialog below.
     */
    fun onScanResultReceived(requestCode: Int, data: Intent?) {
        if (requestCode == AppConstants.tierTwo) {
            try {
                val nricData: MyKadResult = MyKadResult.parseIntent(data)
                return executeMalaysiaCardResult(nricData)
            } catch (e: Exception) {
                // value not valid

            }
        } else if (requestCode == AppConstants.tierThree) {
            try {
                val passportData = PassportResult.parseIntent(context, data)
                return executePassportResult(passportData)
            } catch (e: Exception) {
                // value not valid
            }
        } else if (requestCode == AppConstants.tierSix) {
            try {
                val iKadData = IkadResult.parseIntent(data)
                executeICardResult(iKadData)
                return
            } catch (e: Exception) {
                // value not valid
            }
        } else {
            return
        }
        // This is reached only when one of the three branches threw an exception.
        mNavigator.showInfo(context.getString(R.string.registration_scanid_error_message), context.getString(R.string.registration_scanid_error_title))
    }

    private fun executeICardResult(iKadData: IkadResult) {
        baseRegistrationModel.starterPackRegistrationRequestModel?.fullName = iKadData.fullName
        baseRegistrationModel.starterPackRegistrationRequestModel?.id = iKadData.idNumber
        baseRegistrationModel.starterPackRegistrationRequestModel?.postcode = iKadData.postcode
        baseRegistrationModel.starterPackRegistrationRequestModel?.city = iKadData.city
        baseRegistrationModel.starterPackRegistrationRequestModel?.state = iKadData.state
        baseRegistrationModel.starterPackRegistrationRequestModel?.image = iKadData.registrationId
        baseRegistrationModel.isPassport = false
        // The face image path is derived case-sensitively, and every "1.jpg" in the id is
        // replaced. For example, "abc1.jpg" becomes "abc1_face_image.jpg". If the id has no match,
        // it is used unchanged.
        baseRegistrationModel.faceImage = iKadData.registrationId.replace("1.jpg","1_face_image.jpg",false)

        saveAddress(iKadData.address)
        isMalaysianIC = false
        mNavigator.launchScanIdDetailFragment(baseRegistrationModel)
    }

    private fun executeMalaysiaCardResult(nricData: MyKadResult) {

        baseRegistrationModel.starterPackRegistrationRequestModel?.fullName = nricData.fullName
        // Dashes are removed from the number, so "123456-78-9012" becomes "123456789012".
        baseRegistrationModel.starterPackRegistrationRequestModel?.id = nricData.nricNumber.replace("-", "")
        baseRegistrationModel.starterPackRegistrationRequestModel?.postcode = nricData.postcode
        baseRegistrationModel.starterPackRegistrationRequestModel?.city = nricData.city
        baseRegistrationModel.starterPackRegistrationRequestModel?.state = nricData.state
        baseRegistrationModel.starterPackRegistrationRequestModel?.gender = nricData.gender
        baseRegistrationModel.starterPackRegistrationRequestModel?.dob = DateFormatter().formatDobToIsoDate(nricData.birthDate)
        baseRegistrationModel.starterPackRegistrationRequestModel?.image = nricData.registrationId
        baseRegistrationModel.faceImage = nricData.registrationId.replace("1.jpg","1_face_image.jpg",false)
        baseRegistrationModel.isPassport = false

        saveAddress(nricData.address)
        isMalaysianIC = true
        mNavigator.launchScanIdDetailFragment(baseRegistrationModel)
    }

    private fun executePassportResult(passportData: PassportResult) {
        val nationality = passportData.nationality


        // When the nationality matches AppConstants.countryIsoCode and the interface disallows it, the
        // scan ends without filling the model.
        if (nationality == AppConstants.countryIsoCode) {
            if (!registrationInterface.isLocalPassportAllowed()) {
                mNavigator.launchScanIdPassportErrorDialog()
                return
            }
        }
        val dateFormatter = DateFormatter()
        // The expiry date is converted to ISO form and then parsed back with the "yyyy-MM-dd"
        // pattern, so that it can be compared with the current time.
        val expiryDate = dateFormatter.formatDateToIsoDate(passportData.expiryDate)

        // If the current time is after the parsed expiry date, the flow stops here. Like the
        // local-passport check above, this happens before any field of the model is written.
        if (Date().after(DateFormatter().parseDate(expiryDate, "yyyy-MM-dd"))) {
            mNavigator.launchPassportExpiryDialog()
            return
        }

        baseRegistrationModel.starterPackRegistrationRequestModel?.fullName = passportData.fullName
        baseRegistrationModel.starterPackRegistrationRequestModel?.id = passportData.passportNumber
        baseRegistrationModel.starterPackRegistrationRequestModel?.gender = passportData.gender
        baseRegistrationModel.starterPackRegistrationRequestModel?.dob = DateFormatter().formatDobToIsoDate(passportData.dateOfBirth)
        baseRegistrationModel.starterPackRegistrationRequestModel?.image = passportData.registrationId
        baseRegistrationModel.isPassport = true
        // Unlike the card handlers, passports use the registration id itself as the face image,
        // and no address is saved.
        baseRegistrationModel.faceImage = passportData.registrationId

        isMalaysianIC = false
        mNavigator.launchScanIdDetailFragment(baseRegistrationModel)
    }

    /**
     * Spreads the words of the address over up to three lines of fewer than 50 characters each.
     */
    fun saveAddress(address: String) {
        // The address is split on single spaces, so two spaces in a row produce an empty word,
        // which still adds a space. All three lines are reset first, so an earlier address never
        // leaks into this one.
        val mAddress = address.split(" ")
        baseRegistrationModel.starterPackRegistrationRequestModel?.address1 = ""
        baseRegistrationModel.starterPackRegistrationRequestModel?.address2 = ""
        baseRegistrationModel.starterPackRegistrationRequestModel?.address3 = ""

        mAddress.forEach {
            // The test adds the line length and the word length but leaves out the separating
            // space. A 40-character line plus a 9-letter word passes (49 < 50) and grows to 50.
            // Every filled line starts with a space. `!!` throws if the request model is null.
            if ((baseRegistrationModel.starterPackRegistrationRequestModel?.address1!!.length + it.length) < 50) {
                baseRegistrationModel.starterPackRegistrationRequestModel?.address1 = "${baseRegistrationModel.starterPackRegistrationRequestModel?.address1} $it"
            } else if ((baseRegistrationModel.starterPackRegistrationRequestModel?.address2!!.length + it.length) < 50) {
                baseRegistrationModel.starterPackRegistrationRequestModel?.address2 = "${baseRegistrationModel.starterPackRegistrationRequestModel?.address2} $it"
            } else if ((baseRegistrationModel.starterPackRegistrationRequestModel?.address3!!.length + it.length) < 50) {
                baseRegistrationModel.starterPackRegistrationRequestModel?.address3 = "${baseRegistrationModel.starterPackRegistrationRequestModel?.address3} $it"
            }

        }
    }

    /**
     * This reports whether the last scan that was handled came from the MyKad parser.
     */
    fun isMalaysian(): Boolean {
        return isMalaysianIC
    }
}
