/*
 * Base for options whose state lives in a native object behind a handle, parcelled as an int
 * length followed by a byte blob that subclasses produce and consume through serialize and
 * deserialize. A null owner means this instance owns the handle and destroys it on finalization.
 */
package com.microblink.entities.ocrengine;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractOCREngineOptions<T extends AbstractOCREngineOptions<T>>
    implements Parcelable {

    private Object owner;
    protected long handle = 0;

    protected AbstractOCREngineOptions(long handle, Object owner) {
        this.handle = handle;
        this.owner = owner;
    }

    protected AbstractOCREngineOptions(long handle, Parcel in) {
        // The handle is set before deserialize runs, because subclass implementations read it;
        // owner stays null, so this instance owns the handle.
        this.handle = handle;
        byte[] data = new byte[in.readInt()];
        in.readByteArray(data);
        deserialize(data);
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();

        if (0 != handle && null == owner) {
            destruct(handle);
            handle = 0;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    protected abstract byte[] serialize();

    protected abstract void deserialize(byte[] dataBuffer);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        byte[] data = serialize();

        out.writeInt(data.length);
        out.writeByteArray(data);
    }

    protected abstract void destruct(long handle);
}
