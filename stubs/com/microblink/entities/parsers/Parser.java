/*
 * Stand-in for the scanning SDK's parser base class (the SDK is not served): a parcelable parser
 * whose settings can be copied from another parser.
 */
package com.microblink.entities.parsers;

import android.os.Parcelable;

public abstract class Parser<T> implements Parcelable {
    public abstract void copyFrom(Parser<?> other);
}
