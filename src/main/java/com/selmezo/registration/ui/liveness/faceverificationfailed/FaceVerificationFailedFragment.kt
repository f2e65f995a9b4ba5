/*
 * Runs the face liveness check again after a failed face verification and carries registration on
 * to document upload and the success screen. startLiveness mutes the music stream and opens the
 * liveness activity. onActivityResult unmutes it and passes a successful capture to the
 * LivenessTestPresenter, which reports back through the RegistrationView callbacks in this class.
 * MyKad and passport registrations fetch a document id on the IO dispatcher before uploading, and
 * other ID types upload at once. Upload failures open dialogs whose retry button re-uploads once,
 * and the layout id comes from the registration interface resolved in onAttach.
 */
package com.selmezo.registration.ui.liveness.faceverificationfailed

import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModelViolationsItem
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.registration.header.BaseFragment
import com.selmezo.registration.model.BaseRegistrationModel
import com.selmezo.registration.model.getZalteNixResponse
import com.selmezo.registration.ui.intro.RegistrationTypeResolver
import com.selmezo.registration.ui.intro.RegistrationInterface
import app.dialog.face.RegistrationView
import com.selmezo.registration.ui.liveness.livenesstest.LivenessTestPresenter
import app.util.AppConstants
import app.util.DialogUtil
import app.util.RequestCodes
import app.util.launchURL
import com.megvii.livenesslib.OkayFaceActivity
import com.megvii.livenesslib.LivenessConstants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.com.maxis.registration.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaceVerificationFailedFragment : BaseFragment(), RegistrationView,
        DialogUtil.OnNegativeOrCancelListener, DialogUtil.OnPositiveListener {

    /**
     * Counts retry prompts already shown. showErrorDialog offers the retry button only while this
     * is below 1, so each fragment instance allows one retry.
     */
    private var tryAgainCounter = 0

    private lateinit var baseRegistrationModel: BaseRegistrationModel

    private lateinit var registrationInterface: RegistrationInterface

    private lateinit var manager: AudioManager

    /**
     * Request code that onActivityResult checks to pick out the liveness activity's result.
     */
    private val RC_LIVENESS = 1

    private val viewModel: LivenessTestPresenter by viewModel()

    private val registrationTypeResolver: RegistrationTypeResolver = RegistrationTypeResolver()

    /**
     * Set in onAttach from the host activity's intent. It is null when the extra is missing, and
     * the resolver receives it as it is.
     */
    private var registrationType: String? = ""

    /**
     * Clears the processing flag when the ZalteNix coroutine throws, so a failed retrieval does not
     * leave the screen stuck in a processing state.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        viewModel.processing.set(false)
    }

    override fun getRegistrationInterface(): RegistrationInterface {
        return registrationInterface
    }

    override fun getLayoutId(): Int {
        return registrationInterface.getFaceVerificationFailedLayout()
    }

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    /**
     * manager is assigned in onViewCreated, so calling this before that point throws for an
     * uninitialized lateinit.
     */
    private fun shouldMute(mute: Boolean) {
        manager.setStreamMute(AudioManager.STREAM_MUSIC, mute)
    }

    fun startLiveness() {
        shouldMute(true)
        val intent = Intent(activity, OkayFaceActivity::class.java)
        // Asks the liveness activity for two actions, with voice prompts turned on.
        intent.putExtra(LivenessConstants.EXTRA_ACTION_COUNT, 2)
        intent.putExtra(LivenessConstants.EXTRA_VOICE_PROMPTS, true)
        startActivityForResult(intent, RC_LIVENESS)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Unmutes on every result, whatever its code, so a cancelled capture still undoes the mute
        // set in startLiveness.
        shouldMute(false)
        // Only RESULT_OK is handled. A cancelled or other result does nothing beyond unmuting.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == RC_LIVENESS && resultCode == Activity.RESULT_OK && data != null) {
                    viewModel.handleLivenessResult(data, baseRegistrationModel)
                } else {
                    // This branch runs for an OK result with a different request code or with null
                    // data. The dialog title is "Data null" in the second case and the failure
                    // title string otherwise.
                    val n = if (data == null) {
                        "Data null"
                    } else this.context?.getString(R.string.registration_liveness_failure_title)

                    showInfo(this.context?.getString(R.string.registration_liveness_failure_message), n)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getLayoutId and getErrorTitle depend on the interface resolved here, so this must run
        // before the view is built.
        registrationType = activity?.intent?.getStringExtra(AppConstants.getRegistrationTypeLabel())
        registrationInterface = registrationTypeResolver.resolveRegistrationType(registrationType)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the fragment was created without arguments.
        baseRegistrationModel = FaceVerificationFailedFragmentArgs.fromBundle(arguments!!).baseRegistrationModel
        viewModel.setNavigator(this)
        // The cast needs an attached context, because a null result cannot be cast to
        // AudioManager.
        manager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }


    override fun showInfo(msg: String?, title: String?) {
        super.showInfo(msg, title)
    }

    override fun checkIdValidationStatus() {
        startLiveness()
    }

    override fun onFaceVerificationSuccess() {

        // Only MyKad and passport registrations fetch an ZalteNix id before uploading. Other ID
        // types upload directly.
        val isMyKad = baseRegistrationModel.starterPackRegistrationRequestModel?.idType == getString(R.string.scanid_mykad_label)
        val isPassport = baseRegistrationModel.starterPackRegistrationRequestModel?.idType == getString(R.string.scanid_passport_label)

        if (isMyKad || isPassport) {

            // Set before the launch and cleared either after the retrieval or by exceptionHandler
            // if the retrieval throws.
            viewModel.processing.set(true)
            lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                // retrieveZalteNix runs on IO. The result comes back on Main, where the
                // processing flag is cleared.
                val zalteNixResponse = withContext(lifecycleScope.coroutineContext + Dispatchers.IO + exceptionHandler) {
                    viewModel.retrieveZalteNix()
                }

                viewModel.processing.set(false)

                // The response splits into a success flag, a document id and an optional error
                // message. On success the id is stored in docAuth on the shared model before
                // upload.
                val (success, docId, errorMessage) = zalteNixResponse.getZalteNixResponse()

                if (success) {
                    baseRegistrationModel.docAuth = docId
                    viewModel.uploadDocuments(false)
                } else {
                    // Uses the default verification message when errorMessage is null.
                    showError(getString(R.string.registration_liveness_failed_document_verification_title), errorMessage
                            ?: getString(R.string.registration_liveness_failed_document_verification_message))
                }
            }
        } else {
            viewModel.uploadDocuments(false)
        }
    }

    override fun onRegistrationFailed(violations: List<MicroserviceGenericEmptyResponseModelViolationsItem>) {
        viewModel.processing.set(false)
        // Reads only the first violation, so an empty list throws here.
        val code = violations[0].code
        // A null code opens the generic failure dialog. A code equal to any of the three
        // RequestCodes opens an OK-only alert with the server message, and its button navigates
        // back. Any other code goes through showErrorDialog and its single retry.
        when (code?.toInt()) {
            null -> {
                showErrorDialog(this.context?.getString(R.string.registration_failed_error_title),
                        this.context?.getString(R.string.registration_failed_error_message))
            }
            RequestCodes.getFirstCode(), RequestCodes.getSecondCode(), RequestCodes.getThirdCode() -> {
                DialogUtil.alertNegativeOnly(this.context, registrationInterface.getErrorTitle(context),
                        violations[0].message, this.context?.getString(android.R.string.ok), this)
            }
            else -> showErrorDialog(registrationInterface.getErrorTitle(context), violations[0].message)
        }
    }

    override fun onFaceVerificationFailed(baseRegistrationModel: BaseRegistrationModel?) {
        // Only clears the processing flag and shows no dialog.
        viewModel.processing.set(false)
    }

    override fun submitRegistration() {
        viewModel.submitLiveness()
    }


    override fun showErrorDialog(title: String?, message: String?) {
        // Example: on the first failure the counter is 0, so the prompt shows both buttons and the
        // positive one calls onPositive, which re-uploads. The counter is then 1, so a second
        // failure shows only the negative button.
        if (tryAgainCounter < 1) {
            DialogUtil.prompt(context, title, message, this.context?.getString(R.string.registration_failed_error_negative_label)
                    , this, this.context?.getString(R.string.registration_failed_error_positive_label), this)
            tryAgainCounter++
        } else {
            DialogUtil.alertNegativeOnly(context, title, message, this.context?.getString(R.string.registration_failed_error_negative_label), this)
        }
    }

    override fun onNegativeOrCancel() {
        // Reached from the negative button or a cancel on any dialog where this fragment is the
        // listener.
        navigateBack()
    }

    override fun onPositive() {
        // The upload is repeated with the flag set to true, which differs from the false used on
        // first upload.
        viewModel.uploadDocuments(true)
    }

    override fun launchFaqUrl() {
        // Does nothing when the fragment is detached from its activity.
        activity?.let {
            val helpResource = it.getString(R.string.registration_help_url)

            launchURL(it, helpResource)
        }
    }

    override fun onRegistrationSuccess() {
        viewModel.processing.set(false)
        // Passes the same model on to the success destination.
        val action = FaceVerificationFailedFragmentDirections.actionToRegistrationSuccess(baseRegistrationModel)
        findNavController().navigate(action)
    }

    private fun showError(title: String, message: String) {
        DialogUtil.alertNegativeOnly(requireContext(), title, message, getString(R.string.generic_ok),
                object : DialogUtil.OnNegativeOrCancelListener {
                    override fun onNegativeOrCancel() {
                        view?.let {
                            // The back stack is popped to the scanId destination, which stays on
                            // the stack, so the user goes back to ID scanning. Nothing happens
                            // when the view is already gone.
                            it.findNavController().popBackStack(R.id.scanId, false)
                        }
                    }
                })
    }

}
