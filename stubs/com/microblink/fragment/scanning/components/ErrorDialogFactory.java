/*
 * Stand-in for the scanning SDK's camera error dialog (the SDK is not served).
 */
package com.microblink.fragment.scanning.components;

import android.app.Activity;
import android.app.AlertDialog;

public class ErrorDialogFactory {
    public AlertDialog createDialog(Activity activity, Throwable error, final Runnable onClose) {
        return new AlertDialog.Builder(activity)
                .setTitle("Camera error")
                .setMessage(String.valueOf(error.getMessage()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onClose.run())
                .create();
    }
}
