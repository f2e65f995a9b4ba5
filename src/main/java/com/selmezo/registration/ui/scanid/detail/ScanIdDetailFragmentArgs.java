/*
 * Holds the BaseRegistrationModel handed to a detail screen as its navigation argument and
 * restores it from an Android Bundle, with the same layout as ScanIdFragmentArgs. Callers use the
 * static fromBundle, which hands off to the Companion created during class initialization. That
 * companion validates the key, the model type and the value before constructing. Equality, hashing
 * and the string form come from the model alone.
 */
package com.selmezo.registration.ui.scanid.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.selmezo.registration.model.BaseRegistrationModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ScanIdDetailFragmentArgs implements androidx.navigation.NavArgs
{
    /**
     * Initialised in the static block, before any call to fromBundle can reach it.
     */
    public static final Companion companion;
    private final BaseRegistrationModel baseRegistrationModel;
    
    static {
        companion = new Companion(null);
    }
    
    public ScanIdDetailFragmentArgs(final BaseRegistrationModel baseRegistrationModel) {
        // A null argument fails here, so the field is non-null for every instance.
        Intrinsics.checkParameterIsNotNull(baseRegistrationModel, "BaseRegistrationModel");
        this.baseRegistrationModel = baseRegistrationModel;
    }
    
    public static final ScanIdDetailFragmentArgs fromBundle(final Bundle bundle) {
        return ScanIdDetailFragmentArgs.companion.fromBundle(bundle);
    }
    
    @Override
    public boolean equals(final Object o) {
        // Two args compare equal when their models do, even if they are different objects.
        return this == o || (o instanceof ScanIdDetailFragmentArgs && Intrinsics.areEqual(this.baseRegistrationModel, ((ScanIdDetailFragmentArgs)o).baseRegistrationModel));
    }
    
    public final BaseRegistrationModel getBaseRegistrationModel() {
        return this.baseRegistrationModel;
    }
    
    @Override
    public int hashCode() {
        final BaseRegistrationModel baseRegistrationModel = this.baseRegistrationModel;
        int hashCode;
        // Returning the model's hash keeps hashCode consistent with equals; 0 covers a null model.
        if (baseRegistrationModel != null) {
            hashCode = baseRegistrationModel.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }
    
    @Override
    public String toString() {
        // For example, a model whose toString gives M yields
        // ScanIdDetailFragmentArgs(BaseRegistrationModel=M).
        final StringBuilder append = new StringBuilder().append("ScanIdDetailFragmentArgs(BaseRegistrationModel=");
        final BaseRegistrationModel baseRegistrationModel = this.baseRegistrationModel;
        String value = null;
        if (baseRegistrationModel != null) {
            value = baseRegistrationModel.toString();
        }
        return append.append(value).append(")").toString();
    }
    
    public static final class Companion
    {
        private Companion() {
        }
        
        // Synthetic constructor used by the Kotlin compiler
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
        
        public final ScanIdDetailFragmentArgs fromBundle(final Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // Needed before get so Parcelable model data is read with the app's class loader.
            bundle.setClassLoader(ScanIdDetailFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("BaseRegistrationModel")) {
                // Fails with UnsupportedOperationException if the model class is neither
                // Parcelable nor Serializable.
                if (Parcelable.class.isAssignableFrom(BaseRegistrationModel.class) || Serializable.class.isAssignableFrom(BaseRegistrationModel.class)) {
                    final BaseRegistrationModel baseRegistrationModel = (BaseRegistrationModel)bundle.get("BaseRegistrationModel");
                    // A key that is present but mapped to null is rejected with
                    // IllegalArgumentException, as a missing key is.
                    if (baseRegistrationModel != null) {
                        return new ScanIdDetailFragmentArgs(baseRegistrationModel);
                    }
                    throw new IllegalArgumentException("Argument \"BaseRegistrationModel\" is marked as non-null but was passed a null value.");
                }
                else {
                    throw new UnsupportedOperationException(BaseRegistrationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else {
                // Without the key there is no default value, so construction cannot proceed.
                throw new IllegalArgumentException("Required argument \"BaseRegistrationModel\" is missing and does not have an android:defaultValue");
            }
        }
    }
}
