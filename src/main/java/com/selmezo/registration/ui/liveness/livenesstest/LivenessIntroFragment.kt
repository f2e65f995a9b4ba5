/*
 * Runs the liveness step of a registration flow. It launches a face-liveness activity with music
 * muted, passes the returned data to the presenter, and reacts to the presenter's RegistrationView
 * callbacks. After face verification succeeds, MyKad and passport IDs first pass a document check
 * on an IO coroutine before documents are uploaded, while other ID types upload straight away.
 * Failure dialogs either retry the upload (positive button) or navigate back (negative or cancel).
 * onAttach must resolve registrationInterface before the layout is requested, and onViewCreated
 * must set the model, navigator and audio manager that the later callbacks use.
 */
package com.selmezo.registration.ui.liveness.livenesstest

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
import app.util.AppConstants
import app.util.DialogUtil
import app.util.RequestCodes
import app.util.launchURL
import com.megvii.livenesslib.OkayFaceActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.com.maxis.registration.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LivenessIntroFragment : BaseFragment(), RegistrationView, DialogUtil.OnNegativeOrCancelListener, DialogUtil.OnPositiveListener {
    /**
     * Request code used in onActivityResult to recognise the result of the liveness activity.
     */
    private val RC_LIVENESS = 1
    private lateinit var baseRegistrationModel: BaseRegistrationModel
    private lateinit var registrationInterface: RegistrationInterface
    private lateinit var manager: AudioManager
    private val viewModel: LivenessTestPresenter by viewModel()
    /**
     * Counts the retry prompts already shown; once it reaches two, showErrorDialog offers only the
     * back option.
     */
    private var tryAgainCounter = 0
    private val registrationTypeResolver = RegistrationTypeResolver()
    private var registrationType: String? = ""

    /**
     * Any exception in the document-check coroutines only clears the processing flag, so the busy
     * state ends; the throwable itself is ignored.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        viewModel.processing.set(false)
    }

    /**
     * Dismissing the alert pops back to the scanId destination and keeps it on the stack, because
     * inclusive is false.
     */
    private fun showError(title: String, message: String) {
        DialogUtil.alertNegativeOnly(requireContext(),
            title,
            message,
            getString(R.string.generic_ok), object: DialogUtil.OnNegativeOrCancelListener {
                override fun onNegativeOrCancel() {
                    view?.findNavController()?.popBackStack(R.id.scanId, false)
                }
            })
    }

    /**
     * Mutes STREAM_MUSIC while the liveness activity runs; onActivityResult, onRegistrationFailed
     * and onRegistrationSuccess unmute it again.
     */
    private fun shouldMute(mute: Boolean) {
        manager.setStreamMute(AudioManager.STREAM_MUSIC, mute)
    }

    /**
     * ID validation needs no further work here, so the flow goes straight on to the liveness
     * capture.
     */
    override fun checkIdValidationStatus() {
        startLiveness()
    }

    override fun onFaceVerificationSuccess() {

        viewModel.processing.set(false)

        // MyKad and passport documents are verified before the upload
        when (baseRegistrationModel.starterPackRegistrationRequestModel?.idType) {
            getString(R.string.scanid_mykad_label),
            getString(R.string.scanid_passport_label) -> {
                viewModel.processing.set(true)
                lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {

                    // The document check runs on IO and the rest of the block resumes on Main,
                    // where it updates the processing flag and may show dialogs.
                    val response = withContext(lifecycleScope.coroutineContext + Dispatchers.IO + exceptionHandler) {
                        viewModel.retrieveZalteNix()
                    }
                        viewModel.processing.set(false)
                        // The triple holds a success flag, the docAuth value stored on the model,
                        // and an optional server message.
                        val zalteNixResponse = response.getZalteNixResponse()

                        val isDocSuccess = zalteNixResponse.first
                        val docAuth = zalteNixResponse.second
                        val docMessage = zalteNixResponse.third

                        if (isDocSuccess) {
                            baseRegistrationModel.docAuth = docAuth
                            // Passes false for the first upload; onPositive passes true when the
                            // user retries from a failure prompt.
                            viewModel.uploadDocuments(false)
                        } else {
                            val title =  getString(R.string.registration_liveness_failed_document_verification_title)
                            // Falls back to the generic failure text when the response carries no
                            // message.
                            val message = docMessage ?:
                            getString(R.string.registration_liveness_failed_document_verification_message)
                            showError(title, message)
                        }
                }
            }
            else -> {
                viewModel.uploadDocuments(false)
            }
        }
    }

    override fun getLayoutId() = registrationInterface.getLivenessIntroLayout()

    override fun getViewModel(): ViewModel = viewModel

    fun startLiveness() {
        shouldMute(true)
        val intent = Intent(activity, OkayFaceActivity::class.java)
        // Asks the liveness activity for two actions with voice prompts.
        intent.putExtra(com.megvii.livenesslib.LivenessConstants.EXTRA_ACTION_COUNT, 2)
        intent.putExtra(com.megvii.livenesslib.LivenessConstants.EXTRA_VOICE_PROMPTS, true)
        startActivityForResult(intent, RC_LIVENESS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        shouldMute(false)
        // A cancelled or failed activity result returns without any message. The else branch below
        // therefore runs only for OK results with another request code or with null data.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == RC_LIVENESS && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.handleLivenessResult(data, baseRegistrationModel)
        } else {
            showInfo(context?.getString(R.string.registration_liveness_failure_message),
                context?.getString(R.string.registration_liveness_failure_title))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val intent: Intent? = activity?.intent
        registrationType = intent?.getStringExtra(AppConstants.registrationTypeLabel)
        registrationInterface = registrationTypeResolver.resolveRegistrationType(registrationType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was created without navigation arguments; the model read here is
        // used by every later callback.
        val bundle = LivenessIntroFragmentArgs.fromBundle(arguments!!)
        baseRegistrationModel = bundle.baseRegistrationModel
        viewModel.setNavigator(this)
        // The cast to a non-nullable type throws when the context is null.
        manager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun showInfo(msg: String?, title: String?) {
        super.showInfo(msg, title)
    }

    override fun onRegistrationFailed(violations: List<MicroserviceGenericEmptyResponseModelViolationsItem>) {
        shouldMute(false)
        viewModel.processing.set(false)
        // Only the code and message of the first violation are used.
        val code = violations[0].code
        if (code != null) {
            when (code.toInt()) {
                // These three codes get an OK-only alert, and closing it navigates back through
                // onNegativeOrCancel. Other codes go through showErrorDialog, which may offer a
                // retry.
                RequestCodes.firstCode, RequestCodes.secondCode, RequestCodes.thirdCode -> {
                    DialogUtil.alertNegativeOnly(context,
                        context?.getString(R.string.registration_not_successful_error_title),
                        violations[0].message,
                        context?.getString(android.R.string.ok),
                        this)
                }
                else -> {
                    showErrorDialog(context?.getString(R.string.registration_not_successful_error_title),
                        violations[0].message)
                }
            }
        } else {
            // With no code there is no server message to show, so a generic title and message are
            // used instead.
            showErrorDialog(context?.getString(R.string.registration_failed_error_title),
                context?.getString(R.string.registration_failed_error_message))
        }
    }

    override fun showErrorDialog(title: String?, message: String?) {
        // For example, the first two failures show a prompt whose positive button calls onPositive
        // and uploads again. The third failure shows only the back option.
        if (tryAgainCounter < 2) {
            val negativeText = context?.getString(R.string.registration_failed_error_negative_label)
            DialogUtil.prompt(context, title, message,
                negativeText, this,
                context?.getString(R.string.registration_failed_error_positive_label), this)
            tryAgainCounter++
        } else {
            DialogUtil.alertNegativeOnly(context,
                title, message,
                context?.getString(R.string.registration_failed_error_negative_label), this)
        }
    }

    /**
     * Navigates only when a model is supplied; with null, the screen stays as it is and only the
     * processing flag is cleared.
     */
    override fun onFaceVerificationFailed(baseRegistrationModel: BaseRegistrationModel?) {
        viewModel.processing.set(false)
        baseRegistrationModel?.let {
            val directions = LivenessIntroFragmentDirections.actionToFaceverificationfailed(it)
            this.findNavController().navigate(directions)
        }
    }

    override fun onNegativeOrCancel() {
        navigateBack()
    }

    override fun launchFaqUrl() {
        launchURL(activity, activity!!.getString(R.string.registration_help_url))
    }

    override fun getRegistrationInterface() = registrationInterface

    override fun submitRegistration() {
        viewModel.submitLiveness()
    }

    /**
     * Positive button of the retry prompt in showErrorDialog.
     */
    override fun onPositive() {
        viewModel.uploadDocuments(true)
    }

    override fun onRegistrationSuccess() {
        shouldMute(false)
        viewModel.processing.set(false)
        // Passes the model held by this fragment, which may have received docAuth earlier, to the
        // success screen.
        val directions = LivenessIntroFragmentDirections.actionToRegistrationSuccess(baseRegistrationModel)
        this.findNavController().navigate(directions)
    }
}
