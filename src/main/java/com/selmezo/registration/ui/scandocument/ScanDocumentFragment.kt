/*
 * Hosts ScanDocumentViewModel. When the view is created, the fragment hands itself to the view
 * model as navigator and passes in the model from its arguments. Capture requests open the camera
 * app, and each returned picture goes back to the view model under the row that asked for it.
 */
package com.selmezo.registration.ui.scandocument

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.registration.header.BaseFragment
import com.selmezo.registration.model.BaseRegistrationModel
import my.com.maxis.registration.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Supporting documents of the fibre flow, between the details screen and liveness. */
class ScanDocumentFragment : BaseFragment(), ScanDocumentNavigator {
    private val viewModel by viewModel<ScanDocumentViewModel>()

    override fun getLayoutId() = R.layout.fragment_scan_document

    override fun getViewModel(): ViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        // fromBundle throws IllegalArgumentException when the model argument is absent.
        viewModel.setRegistrationModel(ScanDocumentFragmentArgs.fromBundle(requireArguments()).baseRegistrationModel)
    }

    /** The device's camera app takes the picture; it comes back in the result with the row as request code. */
    override fun captureDocument(row: Int) {
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), row)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without an output URI, the camera app returns only a small Bitmap in the "data" extra; a
        // cancel or a missing image is ignored, so the row stays hidden.
        val image = data?.extras?.get("data") as? Bitmap
        if (resultCode == Activity.RESULT_OK && image != null) {
            // requestCode is the row given to captureDocument, so 3 fills the proof row; the view
            // model drops any other code.
            viewModel.onDocumentCaptured(requestCode, image)
        }
    }

    override fun launchLivenessFragment(model: BaseRegistrationModel) {
        findNavController().navigate(ScanDocumentFragmentDirections.actionScanDocumentToLivenessIntro(model))
    }
}
