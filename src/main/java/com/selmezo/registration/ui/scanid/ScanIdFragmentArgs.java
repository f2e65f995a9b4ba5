/*
 * Carries one non-null BaseRegistrationModel as a screen's navigation argument and rebuilds it
 * from an Android Bundle. The static fromBundle forwards to the single Companion built in the
 * static initializer. That Companion sets the Bundle's class loader and checks the key, type and
 * value, then constructs the object or throws. equals, hashCode and toString depend only on the
 * wrapped model, so two instances holding equal models behave the same.
 */
package com.selmezo.registration.ui.scanid;

import android.os.Bundle;
import android.os.Parcelable;

import com.selmezo.registration.model.BaseRegistrationModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ScanIdFragmentArgs implements androidx.navigation.NavArgs
{
    /**
     * Created once when the class loads, before the static fromBundle can use it.
     */
    public static final Companion companion;
    private final BaseRegistrationModel baseRegistrationModel;
    
    static {
        companion = new Companion(null);
    }
    
    public ScanIdFragmentArgs(final BaseRegistrationModel baseRegistrationModel) {
        // Throws on a null model, so every instance holds a non-null value.
        Intrinsics.checkParameterIsNotNull(baseRegistrationModel, "BaseRegistrationModel");
        this.baseRegistrationModel = baseRegistrationModel;
    }
    
    public static final ScanIdFragmentArgs fromBundle(final Bundle bundle) {
        return ScanIdFragmentArgs.companion.fromBundle(bundle);
    }
    
    @Override
    public boolean equals(final Object o) {
        // Compares by the model's value, so separately built args with equal models are equal.
        return this == o || (o instanceof ScanIdFragmentArgs && Intrinsics.areEqual(this.baseRegistrationModel, ((ScanIdFragmentArgs)o).baseRegistrationModel));
    }
    
    public final BaseRegistrationModel getBaseRegistrationModel() {
        return this.baseRegistrationModel;
    }
    
    @Override
    public int hashCode() {
        final BaseRegistrationModel baseRegistrationModel = this.baseRegistrationModel;
        int hashCode;
        if (baseRegistrationModel != null) {
            // Using the model's own hash keeps hashCode consistent with equals; a null model would
            // give 0.
            hashCode = baseRegistrationModel.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }
    
    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("ScanIdFragmentArgs(BaseRegistrationModel=");
        final BaseRegistrationModel baseRegistrationModel = this.baseRegistrationModel;
        // Stays null for a null model, which StringBuilder writes as the text null.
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
        
        public final ScanIdFragmentArgs fromBundle(final Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // Set before reading so the Bundle can unmarshal the app's model class when it was
            // stored as a Parcelable.
            bundle.setClassLoader(ScanIdFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("BaseRegistrationModel")) {
                // A runtime check that the model type can be stored in a Bundle at all.
                if (Parcelable.class.isAssignableFrom(BaseRegistrationModel.class) || Serializable.class.isAssignableFrom(BaseRegistrationModel.class)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException.
                    final BaseRegistrationModel baseRegistrationModel = (BaseRegistrationModel)bundle.get("BaseRegistrationModel");
                    if (baseRegistrationModel != null) {
                        return new ScanIdFragmentArgs(baseRegistrationModel);
                    }
                    throw new IllegalArgumentException("Argument \"BaseRegistrationModel\" is marked as non-null but was passed a null value.");
                }
                else {
                    throw new UnsupportedOperationException(BaseRegistrationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else {
                // A missing key has no default to fall back on, so it is rejected.
                throw new IllegalArgumentException("Required argument \"BaseRegistrationModel\" is missing and does not have an android:defaultValue");
            }
        }
    }
}
