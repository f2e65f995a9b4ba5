/*
 * Deep OCR engine options whose state is held in a native object reached through a handle, with
 * every operation delegated to NativeOptionsStore. An instance is built from a fresh native
 * object, an existing handle, a parcel via CREATOR, or a native copy.
 */
package com.microblink.entities.ocrengine.deep;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.ocrengine.AbstractOCREngineOptions;

public final class DeepOCREngineOptions extends AbstractOCREngineOptions<DeepOCREngineOptions> {

    @Keep
    public static Parcelable.Creator<DeepOCREngineOptions> CREATOR = new Parcelable.Creator<DeepOCREngineOptions>() {
        @Override
        public DeepOCREngineOptions createFromParcel(Parcel in) {
            return new DeepOCREngineOptions(in);
        }

        @Override
        public DeepOCREngineOptions[] newArray(int size) {
            return new DeepOCREngineOptions[size];
        }
    };

    public DeepOCREngineOptions() {
        super(nativeConstruct(), (Object) null);
    }

    /**
     * A non-null owner keeps finalize from destroying the handle, unlike the no-argument
     * constructor, which passes null.
     */
    public DeepOCREngineOptions(long handle, Object owner) {
        super(handle, owner);
    }

    DeepOCREngineOptions(Parcel in) {
        // Allocates a new native object first, then the base constructor fills it from the parcel
        // bytes.
        super(nativeConstruct(), in);
    }

    @Override
    protected final byte[] serialize() {
        return nativeSerialize(handle);
    }

    @Override
    protected final void deserialize(byte[] dataBuffer) {
        nativeDeserialize(handle, dataBuffer);
    }

    @Override
    protected final void destruct(long handle) {
        nativeDestruct(handle);
    }

    @Override
    public final DeepOCREngineOptions clone() {
        // The copy gets its own native object and a null owner, so it is released independently of
        // this instance.
        return new DeepOCREngineOptions(nativeCopy(handle), null);
    }

    private static long  nativeConstruct() { return NativeOptionsStore.construct(); }
    private static long  nativeCopy(long handle) { return NativeOptionsStore.copy(handle); }
    private static void  nativeDestruct(long instanceHandle) { NativeOptionsStore.destruct(instanceHandle); }
    private static byte[] nativeSerialize(long handle) { return NativeOptionsStore.serialize(handle); }
    private static void  nativeDeserialize(long handle, byte[] data) { NativeOptionsStore.deserialize(handle, data); }
}
