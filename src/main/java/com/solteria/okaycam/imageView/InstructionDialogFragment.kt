/*
 * A one-button alert telling the user to swipe through the captured images; OK only closes it.
 */
package com.solteria.okaycam.imageView

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solteria.okaycam.R

/** Tells the user to swipe through the captured images. */
class InstructionDialogFragment : DialogFragment() {
    /**
     * Built in onCreateDialog so the DialogFragment can build it again when it is re-created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.okaycam_swipe_instruction)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
