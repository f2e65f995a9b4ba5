/*
 * Wraps the one required navigation argument, a BaseRegistrationModel, so the liveness intro
 * screen can read it from its argument Bundle. The static fromBundle forwards to
 * Companion.fromBundle, which checks the key, the model type and non-nullness before calling the
 * constructor. equals, hashCode and toString depend only on the wrapped model.
 */
package com.selmezo.registration.ui.liveness.livenesstest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Objects;

public final class LivenessIntroFragmentArgs implements NavArgs {
    private final com.selmezo.registration.model.BaseRegistrationModel BaseRegistrationModel;
    /**
     * Holds the parsing logic. The Companion constructor is private, so this is the only instance.
     */
    public static final com.selmezo.registration.ui.liveness.livenesstest.LivenessIntroFragmentArgs.Companion Companion = new Companion();
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String toString() {
        return "LivenessIntroFragmentArgs(BaseRegistrationModel=" + BaseRegistrationModel + ")";
    }
    
    @java.lang.Override()
    public int hashCode() {
        // A null model hashes to 0. This matches equals, which treats two null models as equal
        // through Objects.equals.
        com.selmezo.registration.model.BaseRegistrationModel model = BaseRegistrationModel;
        return model != null ? model.hashCode() : 0;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        // The same reference returns true at once. Otherwise the other object must be this class
        // and hold an equal model, so null or any other type gives false.
        if (this != other) {
            if (other instanceof LivenessIntroFragmentArgs) {
                LivenessIntroFragmentArgs args = (LivenessIntroFragmentArgs) other;
                if (Objects.equals(BaseRegistrationModel, args.BaseRegistrationModel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.selmezo.registration.model.BaseRegistrationModel getBaseRegistrationModel() {
        return BaseRegistrationModel;
    }
    
    public LivenessIntroFragmentArgs(@org.jetbrains.annotations.NotNull()
    com.selmezo.registration.model.BaseRegistrationModel BaseRegistrationModel) {
        super();
        this.BaseRegistrationModel = BaseRegistrationModel;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.selmezo.registration.ui.liveness.livenesstest.LivenessIntroFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
    android.os.Bundle bundle) {
        return Companion.fromBundle(bundle);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.selmezo.registration.ui.liveness.livenesstest.LivenessIntroFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull()
        android.os.Bundle bundle) {
            // Setting the class loader before any read lets the Bundle find the app's model class
            // when it unmarshals the stored value.
            bundle.setClassLoader(LivenessIntroFragmentArgs.class.getClassLoader());
            // A missing key and a present key with a null value fail with different
            // IllegalArgumentException messages. The null case is checked after the read.
            if (!bundle.containsKey("BaseRegistrationModel")) {
                throw new IllegalArgumentException("Required argument \"BaseRegistrationModel\" is missing and does not have an android:defaultValue");
            }
            // This tests the declared model class, not the stored value. If that class implements
            // neither interface, every bundle fails here.
            if (!Parcelable.class.isAssignableFrom(com.selmezo.registration.model.BaseRegistrationModel.class)
                    && !Serializable.class.isAssignableFrom(com.selmezo.registration.model.BaseRegistrationModel.class)) {
                throw new UnsupportedOperationException(com.selmezo.registration.model.BaseRegistrationModel.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The cast throws ClassCastException if the key holds some other type.
            com.selmezo.registration.model.BaseRegistrationModel model = (com.selmezo.registration.model.BaseRegistrationModel) bundle.get("BaseRegistrationModel");
            if (model == null) {
                throw new IllegalArgumentException("Argument \"BaseRegistrationModel\" is marked as non-null but was passed a null value.");
            }
            return new LivenessIntroFragmentArgs(model);
        }
    }
}
