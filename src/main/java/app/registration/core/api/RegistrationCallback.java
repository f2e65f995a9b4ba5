/*
 * Passes the gateway's answer to a registration on to the RegistrationView. Success calls
 * onRegistrationSuccess and violations call onRegistrationFailed, each with a debug log.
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

public final class RegistrationCallback extends GenericEmptyResponseCallback<MicroserviceGenericEmptyResponseModel> {
    private final RegistrationView navigator;


    @Override
    public void onViolations(List<? extends MicroserviceGenericEmptyResponseModelViolationsItem> violations) {
        Intrinsics.checkParameterIsNotNull(violations, "violations");
        navigator.onRegistrationFailed(violations);
        // This runs after the view has been told, so with an empty list get(0) throws only after
        // onRegistrationFailed has returned.
        Log.d("Robin",violations.get(0).getMessage());

    }

    @Override
    public void onSuccess() {
        Log.d("Robin","Registration Success ");
        navigator.onRegistrationSuccess();

    }


    public RegistrationCallback(Context context, RegistrationView navigator) {
        // As in any Java constructor, super(context) runs before the null checks below.
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        this.navigator = navigator;
    }
}
