package com.microblink.overlay.text;

import android.widget.TextView;

/**
 * Simple styling support for setting texts with a universal look.
 */
public interface TextStyler {
    /**
     * Apply the style on text view before showing it.
     *
     * @param view
     *         text view with the text
     */

    void applyStyle(TextView view);

    /**
     * Applies one text appearance style resource to each view it is given.
     */
    class TextAppearanceStyler implements TextStyler {
        int styleRes;

        public TextAppearanceStyler(int textAppearanceResource) {
            styleRes = textAppearanceResource;
        }

        @Override
        public void applyStyle(TextView view) {
            // styleRes is applied as stored. This class does not check the id.
            view.setTextAppearance(view.getContext(), styleRes);
        }

    }
}
