package com.selmezo.registration.ui.liveness.faceverificationfailed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.selmezo.registration.model.BaseRegistrationModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u0086\b\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\t\u0010\u0007\u001a\u00020\u0003H\u00c6\u0003J\u0013\u0010\b\u001a\u00020\u00002\b\b\u0002\u0010\u0002\u001a\u00020\u0003H\u00c6\u0001J\u0013\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u00d6\u0003J\t\u0010\r\u001a\u00020\u000eH\u00d6\u0001J\u0006\u0010\u000f\u001a\u00020\u0010J\t\u0010\u0011\u001a\u00020\u0012H\u00d6\u0001R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0014"}, d2 = {"Lcom/selmezo/registration/ui/liveness/faceverificationfailed/FaceVerificationFailedFragmentArgs;", "Landroidx/navigation/NavArgs;", "BaseRegistrationModel", "Lcom/selmezo/registration/model/BaseRegistrationModel;", "(Lcom/selmezo/registration/model/BaseRegistrationModel;)V", "getBaseRegistrationModel", "()Lcom/selmezo/registration/model/BaseRegistrationModel;", "component1", "copy", "equals", "", "other", "", "hashCode", "", "toBundle", "Landroid/os/Bundle;", "toString", "", "Companion", "Sampleapp_productionRelease"}, k = 1, mv = {1, 1, 16})
public final class FaceVerificationFailedFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final BaseRegistrationModel BaseRegistrationModel;

    public static final FaceVerificationFailedFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FaceVerificationFailedFragmentArgs) && Intrinsics.areEqual(this.BaseRegistrationModel, ((FaceVerificationFailedFragmentArgs) obj).BaseRegistrationModel);
        }
        return true;
    }

    public int hashCode() {
        BaseRegistrationModel baseRegistrationModel = this.BaseRegistrationModel;
        if (baseRegistrationModel != null) {
            return baseRegistrationModel.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "FaceVerificationFailedFragmentArgs(BaseRegistrationModel=" + this.BaseRegistrationModel + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FaceVerificationFailedFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(FaceVerificationFailedFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("BaseRegistrationModel")) {
                throw new IllegalArgumentException("Required argument \"BaseRegistrationModel\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable.class.isAssignableFrom(BaseRegistrationModel.class) && !Serializable.class.isAssignableFrom(BaseRegistrationModel.class)) {
                throw new UnsupportedOperationException(BaseRegistrationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                BaseRegistrationModel baseRegistrationModel = (BaseRegistrationModel) bundle.get("BaseRegistrationModel");
                if (baseRegistrationModel != null) {
                    return new FaceVerificationFailedFragmentArgs(baseRegistrationModel);
                }
                throw new IllegalArgumentException("Argument \"BaseRegistrationModel\" is marked as non-null but was passed a null value.");
            }
        }
    }

    public FaceVerificationFailedFragmentArgs(BaseRegistrationModel baseRegistrationModel) {
        Intrinsics.checkNotNullParameter(baseRegistrationModel, "BaseRegistrationModel");
        this.BaseRegistrationModel = baseRegistrationModel;
    }

    public final BaseRegistrationModel getBaseRegistrationModel() {
        return this.BaseRegistrationModel;
    }
}
