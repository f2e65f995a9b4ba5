/*
 * Drives the ID-document step of registration: the view model calls back through ScanIdNavigator
 * to start a MyKad, iKad or passport scan, and ScanLauncher results return through
 * onActivityResult to the view model. The view model then calls launchScanIdDetailFragment, which
 * either navigates straight to the detail screen or first runs a remote document check. The check
 * runs on the IO dispatcher and navigates only on success. The scan callback fills myKadImages and
 * launchScanIdDetailFragment sets baseRegistrationModel, and verifyDocument reads both. onAttach
 * must resolve registrationInterface before getLayoutId reads it.
 */
package com.selmezo.registration.ui.scanid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.config.service.secure.keys.ServiceEndpoints
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.solteria.okaycam.cam.OkayCamDoc
import com.solteria.okaycam.config.OkayCamConfig
import com.selmezo.hotlink.okayidocrlibrary.PictureStorage
import com.selmezo.hotlink.okayidocrlibrary.ScanLauncher
import app.registration.header.BaseFragment
import com.selmezo.registration.model.BaseRegistrationModel
import com.selmezo.registration.model.getZalteNixResponse
import com.selmezo.registration.ui.intro.RegistrationTypeResolver
import com.selmezo.registration.ui.intro.RegistrationInterface
import app.util.AppConstants
import app.util.DialogUtil
import my.com.maxis.registration.BuildConfig
import my.com.maxis.registration.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanIdFragment : BaseFragment(), ScanIdNavigator,
    DialogUtil.OnNegativeOrCancelListener {


    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var isOkayIdSuccess = false
    /**
     * Set only by the card-scan callback, and only with lists of at least two paths, so
     * verifyDocument can index 0 and 1 for a non-passport document.
     */
    private var myKadImages: List<String> = listOf()
    private var registrationType: String? = ""
    /**
     * Lateinit and assigned in onAttach, so getLayoutId and registrationInterface() throw if they
     * are called before the fragment is attached.
     */
    private lateinit var registrationInterface: RegistrationInterface
    private val registrationTypeResolver = RegistrationTypeResolver()
    /**
     * Stored here so the camera-completion callback in scanMalaysianCards can pass the same card
     * type to ScanLauncher.launchCamera.
     */
    private var malaysiaCardIdType:String? = null
    /**
     * Assigned in launchScanIdDetailFragment. verifyDocument and onNegativeOrCancel read it, so
     * calling either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var baseRegistrationModel: BaseRegistrationModel
    private val viewModel by viewModel<ScanIdViewModel>()
    /**
     * Catches failures from the verification coroutine so the progress indicator is not left
     * showing, and tells the user that the request failed.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        viewModel.dismissProgress()
        showError(getString(R.string.registration_liveness_failed_document_verification_title), getString(R.string.registration_scanfailed_error_message))
    }

    override fun getViewModel(): ViewModel = viewModel

    /**
     * Both config calls are async and their tasks are not awaited. The minimum fetch interval
     * comes from the build config and the defaults come from an XML resource.
     */
    private fun setRemoteConfig() {
        val firebaseCrashlytics = Firebase.crashlytics

        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = BuildConfig.REMOTE_CONFIG_INTERVAL
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Set default Remote Config parameter values.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun showError(title: String, message:String) {
        DialogUtil.alertTitleLess(requireContext(), message, "OK", null)
    }

    /**
     * For a card, the first two captured images are sent, such as list [a, b] giving idPic = a and
     * idPic2 = b. For a passport, the single image path from the request model is sent and idPic2
     * stays empty.
     */
    private fun verifyDocument(
        model: BaseRegistrationModel
    ) {
        var idPic: String
        var idPic2 = ""
        if (!baseRegistrationModel.isPassport) {
             idPic = File(myKadImages[0]).absolutePath
             idPic2 = File(myKadImages[1]).absolutePath
        } else {
             idPic = model.starterPackRegistrationRequestModel?.image?: ""
             idPic = File(idPic).absolutePath
        }
        val id = model.starterPackRegistrationRequestModel?.id?:""
        viewModel.showMessage(getString(R.string.scanid_zaltenix_initialize_verification))
        // If `submitZalteNixRequest` throws, the handler dismisses the progress and shows the
        // failure; no navigation follows.
        lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
            // Only the submit call runs on IO. The outer coroutine resumes on Main, so dismissing
            // progress, showing dialogs and navigating all happen on the main thread.
            val response = withContext(lifecycleScope.coroutineContext + Dispatchers.IO + exceptionHandler) {
                viewModel.submitZalteNixRequest(idPic, idPic2,id)

            }
            viewModel.dismissProgress()
            // The triple's first value decides success. On failure, the third value is shown when
            // present, or the default verification-failed message when it is null.
            val responseData = response.getZalteNixResponse()

            if (responseData.first){
                launchDealerInfoScreen(model)
            } else {
                showError(getString(R.string.registration_liveness_failed_document_verification_title), responseData.third ?: getString(R.string.registration_liveness_failed_document_verification_message))
            }
        }
    }

    private fun launchDealerInfoScreen(model: BaseRegistrationModel) {

        // Safe Args directions carry the registration model as the argument of the detail
        // destination.
        val directions = ScanIdFragmentDirections.actionScanIdToScanIdDetail(model)
        findNavController().navigate(directions)
    }

    override fun getLayoutId(): Int = registrationInterface.getScanIdLayout()

    /**
     * Only RESULT_OK results are forwarded, so a cancelled or failed scan does nothing here. The
     * view model tells the scan kinds apart by requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onScanResultReceived(requestCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the hosting activity's intent lacks the extra, this is null and the resolver receives
        // null unchanged.
        registrationType = activity?.intent?.getStringExtra(AppConstants.registrationTypeLabel)
        registrationInterface = registrationTypeResolver.resolveRegistrationType(registrationType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        viewModel.setUpHeader(arguments)
        setRemoteConfig()
    }

    /**
     * Configures a two-stage capture: the first shot has no delay and no background, and the
     * optional second shot has a delay of 5 and a background. Output is cropped at width 2000
     * inside the MyKad frame drawable. When the capture succeeds with two or more paths, the first
     * image is handed to a tier-two ScanLauncher, whose result comes back through
     * onActivityResult.
     */
    override fun scanMalaysianCards(type: String?) {
        malaysiaCardIdType = type
        // Camera labels, frame and capture settings for the ID card scan
        val okayCamConfig: OkayCamConfig = OkayCamConfig.init(requireContext())
        okayCamConfig.topLabel.text = getString(R.string.registration_idverification_camera_preview_top_message)
        okayCamConfig.bottomLabel.text = getString(R.string.registration_idverification_camera_preview_bottom_message)
        okayCamConfig.captureConfig.first.delay = 0
        okayCamConfig.captureConfig.first.showBackground = false
        okayCamConfig.captureConfig.second?.delay = 5
        okayCamConfig.captureConfig.second?.showBackground = true
        okayCamConfig.crop = true
        okayCamConfig.width = 2000
        okayCamConfig.frameContent = R.drawable.ic_mykad_frame
        val launcher = OkayCamDoc
        launcher.start(
            requireActivity(),
            ServiceEndpoints.okayCamKey(),
            okayCamConfig
        ) { success: Boolean, list: List<String>?, e: Exception? ->
                if (success && list != null && list.size >= 2) {
                    myKadImages = list
                    // Only the first captured image goes to ScanLauncher. The full list stays in
                    // myKadImages for verifyDocument.
                    val fileImageUri: Uri = Uri.fromFile(File(list[0]))
                    val scanLauncher = ScanLauncher(
                        this,
                        PictureStorage.buildPicturePath(1, context),
                        AppConstants.tierTwo
                    )
                    scanLauncher.setImageUri(fileImageUri)
                    scanLauncher.setEncrypt(true)
                    scanLauncher.setWatermark(getString(R.string.registration_maxisuseonly_label))
                    scanLauncher.setWatermark(ServiceEndpoints.watermarkText());
                    // equals on a nullable String returns false when registrationType is null, so
                    // the launch then takes the false branch.
                    if (registrationType.equals(AppConstants.fibreType)) {
                        scanLauncher.launchCamera(malaysiaCardIdType, true)
                    } else {
                        scanLauncher.launchCamera(malaysiaCardIdType, false)
                    }

                } else {
                    // A failed capture, or one with fewer than two images, shows the exception's
                    // message if there is one, otherwise a generic scan error.
                    Toast.makeText(
                        requireContext(),
                        e?.message ?: getString(R.string.registration_scanid_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    override fun showInfo(msg: String?, title: String?) {
        super.showInfo(msg, title)
    }

    override fun showInfo(msg: String?) {
        super.showInfo(msg)
    }

    /**
     * Verification is skipped only for a non-Malaysian non-passport document. Example: a Malaysian
     * with a MyKad is verified using myKadImages, a passport of either nationality is verified,
     * and a non-Malaysian iKad navigates directly.
     */
    override fun launchScanIdDetailFragment(registrationModel: BaseRegistrationModel) {
        baseRegistrationModel = registrationModel
        if (!viewModel.isMalaysian()
            && !baseRegistrationModel.isPassport) {
            launchDealerInfoScreen(registrationModel)
        } else {
            verifyDocument(registrationModel)
        }
    }

    override fun registrationInterface(): RegistrationInterface = registrationInterface

    /**
     * Dialog negative or cancel callback. It navigates to the detail screen only while
     * isOkayIdSuccess is true, and that field starts false.
     */
    override fun onNegativeOrCancel() {
        if (isOkayIdSuccess){
            launchDealerInfoScreen(baseRegistrationModel)
        }
    }

    override fun launchPassportExpiryDialog() {
        showInfo(activity?.getString(R.string.registration_scanid_passport_expiry_error_message))
    }

    /**
     * The iKad scan uses tier six with encryption and watermarking, and its result returns through
     * onActivityResult like the other scans.
     */
    override fun scanIKad() {
        val scanLauncher = ScanLauncher(
            this,
            PictureStorage.buildPicturePath(1, context),
            AppConstants.tierSix
        )
        scanLauncher.setEncrypt(true)
        scanLauncher.setWatermark(getString(R.string.registration_maxisuseonly_label))
        scanLauncher.setWatermark(ServiceEndpoints.watermarkText())
        scanLauncher.launchIkadScan()
    }

    /**
     * The passport scan uses tier three with the same storage path, encryption and watermarks as
     * the iKad scan.
     */
    override fun scanPassport() {
        val scanLauncher = ScanLauncher(
            this,
            PictureStorage.buildPicturePath(1, context),
            AppConstants.tierThree
        )
        scanLauncher.setEncrypt(true)
        scanLauncher.setWatermark(getString(R.string.registration_maxisuseonly_label))
        scanLauncher.setWatermark(ServiceEndpoints.watermarkText())
        scanLauncher.launchPassportScan()
    }

    /**
     * Shown when the view model rejects a Malaysian passport scan, using the base fragment's info
     * dialog.
     */
    override fun launchScanIdPassportErrorDialog() {
        showInfo(activity?.getString(R.string.registration_scanid_mys_passport_error_message))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
