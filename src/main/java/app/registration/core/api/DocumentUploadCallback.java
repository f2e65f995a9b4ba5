/*
 * Handles the gateway's answer to a document upload. Violations are only logged. Success is logged
 * and, when the callback was created with shouldNavigate set, makes the RegistrationView submit
 * the registration.
 */
package app.registration.core.api;

import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel;
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModelViolationsItem;

import android.content.Context;

import app.api.callback.GenericEmptyResponseCallback;
import android.util.Log;

import app.dialog.face.RegistrationView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DocumentUploadCallback extends GenericEmptyResponseCallback<MicroserviceGenericEmptyResponseModel> {
    /**
     * Lets one upload go on to submission while other uploads that use this callback stop after
     * logging.
     */
    private final boolean shouldNavigate;

    private final RegistrationView navigator;


    @Override
    public void onViolations(List<? extends MicroserviceGenericEmptyResponseModelViolationsItem> violations) {
        // A null list throws before anything is logged.
        Intrinsics.checkParameterIsNotNull(violations, "violations");
        Log.d("Casey", "Document Upload Failed ");
    }

    @Override
    public void onSuccess() {
        Log.d("Casey", "Document Upload Success ");
        if (shouldNavigate) {
            navigator.submitRegistration();
        }
    }


    public DocumentUploadCallback(Context context, RegistrationView navigator, boolean shouldNavigate) {
        // Java requires super(context) first, so the null checks run only after the superclass has
        // received the context.
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        this.navigator = navigator;
        this.shouldNavigate = shouldNavigate;
    }
}
