/*
 * Reads styled attributes from two TypedArrays obtained for the same subclass-supplied attribute
 * ids, one for the given style and one for a default style. Each getter returns the primary value
 * unless it is 0 or null, and then uses the default style's value. recycle releases both arrays.
 */
package com.microblink.scanning;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public abstract class StyleAttributes {

    private TypedArray primaryAttributes;
    private TypedArray fallbackAttributes;

    public StyleAttributes(Context ctx, int style, int defaultStyle) {
        // getAttributeIds is called from this constructor, before subclass field initializers run,
        // so it must not depend on subclass fields.
        primaryAttributes = ctx.obtainStyledAttributes(style, getAttributeIds());
        fallbackAttributes = ctx.obtainStyledAttributes(defaultStyle, getAttributeIds());
    }

    protected abstract int[] getAttributeIds();

    protected final int getColor(int index) {
        int col = primaryAttributes.getColor(index, 0);
        // A color of 0 counts as unset, so a style that explicitly sets color 0 still gets the
        // default style's color.
        if (col != 0) {
            return col;
        }
        return fallbackAttributes.getColor(index, 0);
    }

    protected final void recycle() {
        primaryAttributes.recycle();
        fallbackAttributes.recycle();
    }

    protected final Drawable getDrawable(int index) {
        Drawable res = primaryAttributes.getDrawable(index);
        if (res != null) {
            return res;
        }
        return fallbackAttributes.getDrawable(index);
    }

    protected final int getResourceId(int index) {
        int resource = primaryAttributes.getResourceId(index, 0);
        if (resource != 0) {
            return resource;
        }
        return fallbackAttributes.getResourceId(index, 0);
    }
}
