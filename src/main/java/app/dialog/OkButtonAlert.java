/*
 * Shows a one-button alert whose button uses the platform OK label, through the shared DialogUtil
 * instance; a non-null title picks the titled dialog, a null title the title-less one, and the
 * listener is passed on unchanged in both cases.
 */
package app.dialog;

import android.app.Activity;

import app.util.DialogUtil;

public final class OkButtonAlert {
    public static final OkButtonAlert INSTANCE = new OkButtonAlert();

    private OkButtonAlert() {
    }

    public final void showAlert(Activity activity, CharSequence text, CharSequence title, DialogUtil.OnNegativeOrCancelListener listener) {
        // A null or finishing activity makes the method return without building or showing any
        // dialog.
        if (!(activity == null || activity.isFinishing())) {
            // text must be non-null, since toString is called on it before any check.
            String message = text.toString();
            if (title != null) {
                DialogUtil dialogUtil = DialogUtil.instance;
                String titleText = title.toString();
                String okText = activity.getString(android.R.string.ok);
                dialogUtil.alert(activity, titleText, message, okText, listener);
                return;
            }
            DialogUtil dialogUtil = DialogUtil.instance;
            String okText = activity.getString(android.R.string.ok);
            dialogUtil.alertTitleLess(activity, message, okText, listener);
        }
    }
}
