/*
 * Drives the identity-document step of registration: it starts a card, iKad or passport capture,
 * hands camera results to the view model, and then moves to the next screen once location is
 * granted or denied. onAttach resolves registrationInterface from the activity intent, and
 * onViewCreated loads baseRegistrationModel and the host's LocationListener, so both callbacks
 * must run before layout, scan or permission calls. The card camera callback fills myKadImages,
 * which initiateDocumentVerification later reads as front and back paths. Verification runs in a
 * main-thread coroutine whose failures go to ExceptionHandler, which posts an error dialog through
 * the main looper.
 */
package com.selmezo.registration.ui.scanid.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.registration.header.BaseFragment
import app.util.AppConstants
import app.util.DialogUtil
import app.util.launchURL
import app.common.core.util.translateMessage
import app.scan.config.shared.values.ServiceEndpoints
import com.solteria.okaycam.cam.OkayCamDoc
import com.solteria.okaycam.config.OkayCamConfig
import com.selmezo.hotlink.okayidocrlibrary.PictureStorage
import com.selmezo.hotlink.okayidocrlibrary.ScanLauncher
import com.selmezo.registration.model.BaseRegistrationModel
import com.selmezo.registration.ui.intro.RegistrationTypeResolver
import com.selmezo.registration.ui.intro.RegistrationInterface
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.maxis.registration.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanIdDetailFragment : BaseFragment(), ScanIdDetailNavigator, LocationReceiver {
    /**
     * Card type passed to scanMalaysianCards, kept so the camera callback can hand it to
     * ScanLauncher.launchCamera.
     */
    private var malaysiaCardIdType: String? = null
    lateinit var locationListener: LocationListener
    /**
     * A denied location still continues to the next screen, just without coordinates on the
     * request.
     */
    override fun onLocationDenied() {
        this.launchLivenessFragment()
    }
    private val viewModel by viewModel<ScanIdDetailViewModel>()

    lateinit var baseRegistrationModel: BaseRegistrationModel
    private lateinit var registrationInterface: RegistrationInterface
    /**
     * Front and back image paths from the card camera; stays empty until a capture succeeds with
     * at least two images, and non-passport verification indexes entries 0 and 1.
     */
    private var myKadImages: List<String> = emptyList()
    /**
     * Registered under the CoroutineExceptionHandler key so coroutine machinery finds it as the
     * handler of any coroutine launched with it.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this)
    /**
     * Reads registrationInterface, so it depends on onAttach having run first.
     */
    override fun getLayoutId() = registrationInterface.getScanIdDetailLayout()

    public override fun getViewModel(): ViewModel {
        return viewModel
    }

    override fun scanMalaysianCards(type: String?) {
        malaysiaCardIdType = type
        val screenConfig = OkayCamConfig.init(requireContext())
        screenConfig.topLabel.text =
            getString(R.string.registration_idverification_camera_preview_top_message)
        screenConfig.bottomLabel.text =
            getString(R.string.registration_idverification_camera_preview_bottom_message)
        // The first capture starts at once with no background; the second is optional (nullable)
        // and, when present, waits 5 and shows the background.
        screenConfig.captureConfig.first.delay = 0
        screenConfig.captureConfig.first.showBackground = false
        screenConfig.captureConfig.second?.delay = 5
        screenConfig.captureConfig.second?.showBackground = true
        screenConfig.crop = true
        screenConfig.width = 2000
        screenConfig.frameContent = R.drawable.ic_mykad_frame
        OkayCamDoc.start(
            requireActivity(), ServiceEndpoints.cameraRequestCode, screenConfig
        ) { result, data, error ->
            if (result && data != null && data.size >= 2) {
                // Reached only for a successful result with two or more paths; otherwise the toast
                // shows the error message, or the text "null" when error or its message is null.
                myKadImages = data
                // Only the first image is given to ScanLauncher as a URI; the full list stays in
                // myKadImages for verification.
                val uri = Uri.fromFile(File(data[0]))
                ScanLauncher(
                    this,
                    PictureStorage.buildPicturePath(1, context),
                    AppConstants.tierTwo
                ).apply {
                    this.setImageUri(uri)
                    this.setEncrypt(true)
                    this.setWatermark(getString(R.string.registration_maxisuseonly_label))
                    this.setExtraValue(ServiceEndpoints.idRequestCode)
                    // equals on the nullable registrationType is false when it is null, so
                    // launchCamera then gets false.
                    if (registrationType.equals(AppConstants.fibreType)) {
                        this.launchCamera(malaysiaCardIdType, true)
                    } else {
                        this.launchCamera(malaysiaCardIdType, false)
                    }
                }
            } else {
                Toast.makeText(requireContext(), error?.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Filled in onAttach from the activity intent extra and may be null if the extra is absent.
     */
    private var registrationType: String? = ""
    private val registrationTypeResolver = RegistrationTypeResolver()
    override fun showInfo(msg: String?, title: String?) {
        super<BaseFragment>.showInfo(msg, title)
    }
    override fun askPermission(baseRegistrationModel: BaseRegistrationModel) {
        // Kept so the later location callbacks and launchLivenessFragment act on this model.
        this.baseRegistrationModel = baseRegistrationModel
        // Registers this fragment as the receiver for the grant or deny result; locationListener
        // is lateinit and set only in onViewCreated.
        this.locationListener.setListener(this)
    }

    override fun showInfo(msg: String?) {
        super<BaseFragment>.showInfo(msg)
    }
    override fun initiateDocumentVerification(registrationModel: BaseRegistrationModel) {
        val pair: Pair<String, String>
        // Passport mode is read from the field model, while the image and id come from the
        // registrationModel parameter.
        if (!baseRegistrationModel.isPassport) {
            val frontDoc = File(myKadImages[0]).absolutePath.toString()
            val backDoc = File(myKadImages[1]).absolutePath.toString()
            pair = Pair(frontDoc, backDoc)
        } else {
            val frontDoc = File(registrationModel.starterPackRegistrationRequestModel?.image.orEmpty()).absolutePath.toString()
            // A passport has a single page, so the back path is left empty.
            pair = Pair(frontDoc, "")

        }

        val frontDocPath = pair.first
        val backDocPath = pair.second
        val docIdNumber = registrationModel.starterPackRegistrationRequestModel?.id ?: ""
        // The message is shown before launching; any exception in the coroutine reaches
        // exceptionHandler, which dismisses progress.
        viewModel.showMessage(getString(R.string.scanid_zaltenix_initialize_verification))
        lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
            verifyDocuments(this@ScanIdDetailFragment, frontDocPath, backDocPath, docIdNumber)
        }


    }

    override fun registrationInterface(): RegistrationInterface {
        return registrationInterface
    }

    override fun launchPassportExpiryDialog() {
        this.showInfo(activity?.getString(R.string.registration_scanid_passport_expiry_error_message))
    }

    override fun scanIKad() {
        ScanLauncher(this, PictureStorage.buildPicturePath(1, context), AppConstants.tierSix).apply {
            this.setEncrypt(true)
            this.setWatermark(getString(R.string.registration_maxisuseonly_label))
            this.setExtraValue(ServiceEndpoints.idRequestCode)
            this.launchIkadScan()
        }
    }

    override fun scanPassport() {
        ScanLauncher(this, PictureStorage.buildPicturePath(1, context), AppConstants.tierThree).apply {
            this.setEncrypt(true)
            this.setWatermark(getString(R.string.registration_maxisuseonly_label))
            this.setExtraValue(ServiceEndpoints.idRequestCode)
            this.launchPassportScan()
        }
    }

    fun launchLivenessFragment() {
        // The registration interface decides the destination from the current model.
        findNavController().navigate(registrationInterface.getNavDirections(baseRegistrationModel))
    }

    /**
     * Stores the granted location on the registration request and moves on to the next screen.
     * @param lat : latitude value
     * @param lon : longitude value
     * */
    override fun onLocationGrated(lat: Double, lon: Double) {
        // Coordinates are stored as plain strings, e.g. lat 3.5 becomes "3.5"; nothing is stored
        // when the request model is null.
        baseRegistrationModel.starterPackRegistrationRequestModel?.longitude = lon.toString()
        baseRegistrationModel.starterPackRegistrationRequestModel?.latitude = lat.toString()
        this.launchLivenessFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results go on; the request code lets the view model tell which scan
        // returned.
        if (Activity.RESULT_OK == resultCode) {
            this.viewModel.handleScanResult(requestCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registrationType = activity?.intent?.getStringExtra(AppConstants.registrationTypeLabel)
        // Chooses the registration variant that supplies the layout, the navigation directions and
        // the interface other calls read.
        registrationInterface = registrationTypeResolver.resolveRegistrationType(registrationType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was created without navigation arguments.
        val args = ScanIdDetailFragmentArgs.fromBundle(arguments!!)
        baseRegistrationModel = args.baseRegistrationModel
        viewModel.setListener(this)
        viewModel.setRegistrationModel(baseRegistrationModel)
        // The hosting context must implement LocationListener, or this cast throws
        // ClassCastException.
        locationListener = context as LocationListener
    }

    override fun launchFaqUrl() {
        // Skips the launch when the fragment is no longer attached to an activity.
        if (activity != null) {
            launchURL(activity, activity!!.getString(R.string.registration_help_url))
        }
    }

    /** Reports a failed document verification on the main thread. */
    private class ExceptionHandler(key: CoroutineContext.Key<*>, private val fragment: ScanIdDetailFragment) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        /**
         * The handler may be called off the main thread, so the UI work is posted to the main
         * looper.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val exceptionHandler = Handler(Looper.getMainLooper())
            exceptionHandler.post(ShowErrorRunnable(exception, this))
        }

        private class ShowErrorRunnable(private val error: Throwable,
                                        private val handler: ExceptionHandler) : Runnable {

            override fun run() {
                val fragment = handler.fragment
                fragment.viewModel.dismissProgress()
                val title =
                    fragment.getString(R.string.registration_liveness_failed_document_verification_title)
                val message =
                        translateMessage(error as Exception)
                            ?: fragment.getString(R.string.registration_liveness_failed_document_verification_message)
                fragment.showError(title, message)
            }
        }
    }

    private fun showError(title: String, message: String) {
        // Shows a title-less alert with the message and an "OK" button that has no click listener.
        DialogUtil.alertTitleLess(requireContext(), message, "OK", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
