/*
 * Turns a face-recognition response into a navigation outcome. On a "success" status, onNext
 * copies the transaction ID from the response into the shared registration model's starter-pack
 * request, then calls onSuccess only if that ID can be read back. Every other path, whether a
 * non-success status with or without violations or a success without a transaction ID, ends in
 * navigator.onFaceVerificationFailed with the same registration model.
 */
package app.registration.core.api;

import Microserviceapiuat.model.FaceRecognitionResponseModel;
import Microserviceapiuat.model.FaceRecognitionResponseModelResponsedata;
import Microserviceapiuat.model.FaceRecognitionResponseModelViolationsItem;
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModelViolationsItem;
import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import android.content.Context;

import app.api.callback.GenericEmptyResponseCallback;
import android.util.Log;

import app.dialog.face.RegistrationView;

import com.selmezo.registration.model.BaseRegistrationModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FaceRecognitionCallback extends GenericEmptyResponseCallback<FaceRecognitionResponseModel> {

    private final RegistrationView navigator;

    /**
     * Not null-checked; when null, no transaction ID can be stored, so even a "success" response
     * takes the failure path.
     */
    private final com.selmezo.registration.model.BaseRegistrationModel registrationModel;


    @Override
    public void onNext(FaceRecognitionResponseModel faceRecognitionResponseModel) {
        Log.d("Robin",faceRecognitionResponseModel.getStatus());
        // Case-sensitive exact match, and a null status throws a NullPointerException here.
        if (faceRecognitionResponseModel.getStatus().equals("success")) {
            if (registrationModel != null) {
                StarterPackRegistrationRequestModel starterPackRegistrationRequestModel = registrationModel.getStarterPackRegistrationRequestModel();
                if (starterPackRegistrationRequestModel != null) {
                    FaceRecognitionResponseModelResponsedata responsedata = faceRecognitionResponseModel.getResponsedata();
                    Intrinsics.checkExpressionValueIsNotNull(responsedata, "faceRecognitionResponseModel.responsedata");
                    // Writes into the shared model so later registration steps carry the ID; a
                    // null responsedata throws IllegalStateException first.
                    starterPackRegistrationRequestModel.setTransactionId(responsedata.getTransactionId());
                }
            }
            // Read back from the model rather than the response, so a missing model, missing
            // request or null ID all lead to the failure branch.
            String transactionId = null;
            if (registrationModel != null) {
                StarterPackRegistrationRequestModel starterPackRegistrationRequestModel = registrationModel.getStarterPackRegistrationRequestModel();
                if (starterPackRegistrationRequestModel != null) {
                    transactionId = starterPackRegistrationRequestModel.getTransactionId();
                }
            }

            // With no transaction ID, a "success" status goes the way of a failure with no
            // violations, so the flow does not stall.
            if (transactionId !=null) {
                onSuccess();
            } else {
                onViolations(defaultViolations());
            }
        } else {
            List<FaceRecognitionResponseModelViolationsItem> violations = faceRecognitionResponseModel.getViolations();
            // Both branches reach onFaceVerificationFailed; the response's violation items are
            // never forwarded.
            if (violations != null && !violations.isEmpty()) {
                navigator.onFaceVerificationFailed(registrationModel);
            } else {
                onViolations(defaultViolations());
            }
        }

    }

    @Override
    public void onViolations(List<? extends MicroserviceGenericEmptyResponseModelViolationsItem> violations) {
        Intrinsics.checkParameterIsNotNull(violations, "violations");
        // The violations list is ignored; only the registration model goes to the navigator.
        navigator.onFaceVerificationFailed(registrationModel);

    }

    @Override
    public void onSuccess() {
        Log.d("Robin","Face Verification Passed");
        navigator.onFaceVerificationSuccess();

    }


    public FaceRecognitionCallback(Context context, RegistrationView navigator, BaseRegistrationModel registrationModel) {
        // The superclass receives context before it is null-checked here.
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        this.navigator = navigator;
        this.registrationModel = registrationModel;
    }
}
