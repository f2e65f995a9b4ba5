/*
 * Wraps this screen's navigation arguments, which hold one required BaseRegistrationModel.
 * Companion.fromBundle reads the model from a Bundle under the key "BaseRegistrationModel", and
 * the static fromBundle delegates to it. It rejects a missing key, a null value, or a model class
 * that is neither Parcelable nor Serializable. equals, hashCode and toString depend only on the
 * model.
 */
package com.selmezo.registration.ui.registrationsucess;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.selmezo.registration.model.BaseRegistrationModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RegistrationSuccessFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final BaseRegistrationModel baseRegistrationModel;

    public RegistrationSuccessFragmentArgs(BaseRegistrationModel baseRegistrationModel) {
        // A null model is rejected at construction, so getBaseRegistrationModel never returns
        // null.
        Intrinsics.checkParameterIsNotNull(baseRegistrationModel, "BaseRegistrationModel");
        this.baseRegistrationModel = baseRegistrationModel;
    }

    public static final RegistrationSuccessFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final BaseRegistrationModel getBaseRegistrationModel() {
        return this.baseRegistrationModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RegistrationSuccessFragmentArgs) && Intrinsics.areEqual(this.baseRegistrationModel, ((RegistrationSuccessFragmentArgs) obj).baseRegistrationModel);
        }
        return true;
    }

    @Override
    public int hashCode() {
        BaseRegistrationModel baseRegistrationModel = this.baseRegistrationModel;
        // The constructor has already rejected null, so this returns the model's own hash.
        if (baseRegistrationModel != null) {
            return baseRegistrationModel.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "RegistrationSuccessFragmentArgs(BaseRegistrationModel=" + this.baseRegistrationModel + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RegistrationSuccessFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // Lets the bundle unparcel the app's BaseRegistrationModel class instead of failing to
            // find it with the system loader.
            bundle.setClassLoader(RegistrationSuccessFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("BaseRegistrationModel")) {
                BaseRegistrationModel baseRegistrationModel = null;
                // Checks run in order: a missing key gives IllegalArgumentException, an
                // unsupported model type gives UnsupportedOperationException, and a stored null
                // gives IllegalArgumentException.
                if (Parcelable.class.isAssignableFrom(BaseRegistrationModel.class) || Serializable.class.isAssignableFrom(BaseRegistrationModel.class)) {
                    // If the key holds an object of another type, this cast fails with
                    // ClassCastException.
                    baseRegistrationModel = (BaseRegistrationModel) bundle.get("BaseRegistrationModel");
                    if (baseRegistrationModel == null) {
                        throw new IllegalArgumentException("Argument \"BaseRegistrationModel\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(BaseRegistrationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                return new RegistrationSuccessFragmentArgs(baseRegistrationModel);
            } else {
                throw new IllegalArgumentException("Required argument \"BaseRegistrationModel\" is missing and does not have an android:defaultValue");
            }
        }
    }
}
