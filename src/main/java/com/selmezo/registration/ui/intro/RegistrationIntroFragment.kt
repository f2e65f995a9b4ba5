/*
 * Shows the registration intro screen, using a RegistrationInterface to supply both its layout and
 * the action it navigates to next. That interface is chosen from the registration type string in
 * the host activity's intent. onAttach resolves the interface, and getLayoutId and
 * launchScanCodeFragment both read it, so they rely on onAttach having run first. onViewCreated
 * registers the fragment as the view model's navigator, takes the host context as the
 * ReadPhoneStateListener and makes links in the terms text tappable. Later callbacks hand the
 * fragment to that listener, or navigate on when the camera is granted.
 */
package com.selmezo.registration.ui.intro

import android.content.Context
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.registration.header.BaseFragment
import app.util.AppConstants.registrationTypeLabel
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import my.com.maxis.registration.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationIntroFragment : BaseFragment(), IntroNavigator, ReadPhoneStateReceiver {

    private val viewModel: IntroViewModel by viewModel()

    private val registrationTypeResolver: RegistrationTypeResolver = RegistrationTypeResolver()

    private lateinit var readPhoneStateListener: ReadPhoneStateListener

    /**
     * Replaced in onAttach with whatever the intent holds, so it becomes null if the activity,
     * intent or extra is absent.
     */
    private var registrationType: String? = ""

    private lateinit var registrationInterface: RegistrationInterface

    override fun getViewModel(): ViewModel = viewModel

    override fun getLayoutId(): Int = registrationInterface.getRegistrationIntroLayout()

    override fun onBackButtonPressed() {
        initViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before getLayoutId is asked for, because registrationInterface is lateinit and
        // is only assigned on the next line.
        registrationType = activity?.intent?.getStringExtra(registrationTypeLabel);
        registrationInterface = registrationTypeResolver.resolveRegistrationType(registrationType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        viewModel.showDetailsMessage()
        // The hosting context must implement ReadPhoneStateListener or this cast throws; the
        // callbacks below use this field, so they must come after this point.
        readPhoneStateListener = context as ReadPhoneStateListener
        // The safe call skips link handling for layouts without a tnc_message view; Linkify.ALL
        // detects web, email and phone links.
        view.findViewById<TextView>(R.id.tnc_message)?.let {
            Linkify.addLinks(it, Linkify.ALL)
            it.movementMethod = BetterLinkMovementMethod.getInstance()
        }
    }

    override fun onCameraDenied() {
        //Nothing to do
    }

    override fun onReadExternalStorageGranted() {
        readPhoneStateListener.attachView(this)
    }

    override fun onWriteExternalStorageGranted() {
        readPhoneStateListener.detachView(this)
    }
    override fun onReadExternalStorageDenied() {
        //Nothing to do
    }
    override fun navigateNext() {
        readPhoneStateListener.bindView(this)
    }

    override fun onWriteExternalStorageDenied() {
        //Nothing to do
    }

    override fun onCameraGranted() {
        launchScanCodeFragment()
    }

    private fun launchScanCodeFragment() {
        val controller = findNavController()
        // Uses the action id from the interface resolved in onAttach, so the destination follows
        // the registration type.
        controller.navigate(this.registrationInterface.getActionId());
    }
}
