package com.microblink.transfer;

import android.os.Parcelable;

/**
 * An object that ParcelUtil can hand through an Intent, either as parcel bytes or persisted by key.
 */
public interface Transferable extends Parcelable {
}
