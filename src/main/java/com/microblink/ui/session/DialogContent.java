package com.microblink.ui.session;

/**
 * Title, message and button text of a dialog that ScanSession shows.
 */
public class DialogContent {
    public final CharSequence title;
    public final CharSequence message;
    public final CharSequence buttonText;

    public DialogContent(CharSequence title, CharSequence message, CharSequence buttonText) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }
}
