/*
 * Builds and shows alert dialogs through one method, prompt: the three alert forms call it with no
 * positive button, and alertTitleLess also passes a null title. The negative button and a cancel
 * of the dialog both end in the same negative listener, so a caller handles either way of leaving
 * in one place. The dialog is already shown when it is returned, so callers get a live dialog they
 * can keep and dismiss.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;

/** The app's alert dialogs. The calls are static; Java callers reach them through instance too. */
public final class DialogUtil {
    /**
     * Lets Java callers reach the static calls through an object; it holds no state.
     */
    public static final DialogUtil instance = new DialogUtil();

    public interface OnNegativeOrCancelListener {
        void onNegativeOrCancel();
    }

    public interface OnPositiveListener {
        void onPositive();
    }

    private DialogUtil() {
    }

    public static AlertDialog alert(Context context, String title, String message, String negative, OnNegativeOrCancelListener listener) {
        return prompt(context, title, message, negative, listener, null, null);
    }

    public static AlertDialog alertTitleLess(Context context, String message, String negative, OnNegativeOrCancelListener listener) {
        return prompt(context, null, message, negative, listener, null, null);
    }

    public static AlertDialog alertNegativeOnly(Context context, String title, String message, String negative, OnNegativeOrCancelListener listener) {
        return prompt(context, title, message, negative, listener, null, null);
    }

    /** A dialog with a negative (or cancel) button and, when positive is given, a positive one. */
    public static AlertDialog prompt(Context context, String title, String message, String negative, OnNegativeOrCancelListener negativeListener,
            String positive, OnPositiveListener positiveListener) {
        // Both the negative button and the cancel listener call the same callback, and either
        // listener may be null, in which case the dialog just closes.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(negative, (dialog, which) -> {
                    if (negativeListener != null) {
                        negativeListener.onNegativeOrCancel();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (negativeListener != null) {
                        negativeListener.onNegativeOrCancel();
                    }
                });
        // With no positive text no positive button is added, which is how the alert forms get a
        // dialog with one button.
        if (positive != null) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                if (positiveListener != null) {
                    positiveListener.onPositive();
                }
            });
        }
        return builder.show();
    }
}
