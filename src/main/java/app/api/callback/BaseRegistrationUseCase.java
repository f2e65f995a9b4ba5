/*
 * Runs a SIM-registration validation request off the main thread. executeRequest stores the
 * registration model in a field and then calls BaseUseCase.execute, which later runs
 * buildUseCaseFlowable on the io scheduler and delivers the client's response to the observer on
 * the Android main thread. The stored model is the only state the two methods share, so it has to
 * be set before execute schedules the call.
 */
package app.api.callback;

import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel;
import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import api.MicroserviceApiClient;

import com.selmezo.registration.main.LocaleHelper;
import com.selmezo.registration.model.BaseRegistrationModel;

import com.megvii.livenesslib.LivenessConstants;

import core.network.auth.token.provider.TokenProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Validates a SIM registration. It sends the access token, SIM serial number, the liveness SDK's
 * version, MSISDN and device language.
 */
public final class BaseRegistrationUseCase extends BaseUseCase<MicroserviceGenericEmptyResponseModel> {
    private final MicroserviceApiClient microServiceApiUatClient;
    /**
     * Null until executeRequest first runs; read on the io thread, so it holds whatever the latest
     * executeRequest stored.
     */
    private BaseRegistrationModel baseRegistration;

    public final <O extends Disposable & Observer<MicroserviceGenericEmptyResponseModel>> void executeRequest(
            BaseRegistrationModel baseRegistrationModel,
            O disposableObserver) {
        Intrinsics.checkParameterIsNotNull(baseRegistrationModel, "baseRegistrationModel");
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        // Assigned before super.execute because the scheduled callable reads this field instead of
        // receiving the model as an argument.
        baseRegistration = baseRegistrationModel;
        super.execute(disposableObserver);
    }

    @java.lang.Override()
    public MicroserviceGenericEmptyResponseModel buildUseCaseFlowable() {
        String accessToken = TokenProvider.getAccessToken();
        // Stays null when the model or its starter-pack request is null, and the null is passed on
        // to the client as is.
        String simSerialNo = null;
        if (baseRegistration != null) {
            StarterPackRegistrationRequestModel starterPackRegistrationRequestModel = baseRegistration.getStarterPackRegistrationRequestModel();
            if (starterPackRegistrationRequestModel != null) {
                simSerialNo = starterPackRegistrationRequestModel.getSimSerialNo();
            }
        }
        // Read when the io thread runs the call, so it reflects the SDK version at that moment, not
        // at executeRequest.
        String livenessValue = LivenessConstants.sdkVersion;
        String msisdn = null;
        if (baseRegistration != null) {
            StarterPackRegistrationRequestModel starterPackRegistrationRequestModel = baseRegistration.getStarterPackRegistrationRequestModel();
            if (starterPackRegistrationRequestModel != null) {
                msisdn = starterPackRegistrationRequestModel.getMsisdn();
            }
        }
        MicroserviceGenericEmptyResponseModel model = microServiceApiUatClient.validateSimRegistration(accessToken, simSerialNo,
                livenessValue, msisdn, LocaleHelper.getDeviceLanguage());
        // Throws when the client returns null; since this runs inside Observable.fromCallable,
        // that exception reaches the observer's onError rather than onNext.
        Intrinsics.checkExpressionValueIsNotNull(model, "microServiceApiUatClient\u2026sdn, getDeviceLanguage())");
        return model;
    }

    public BaseRegistrationUseCase(MicroserviceApiClient microServiceApiUatClient) {
        // Mask 3 sets both default bits in BaseUseCase, so the two nulls become Schedulers.io()
        // for the call and the Android main thread for delivery before any null check runs.
        super(null, null, 3, null);
        Intrinsics.checkParameterIsNotNull(microServiceApiUatClient, "microServiceApiUatClient");
        this.microServiceApiUatClient = microServiceApiUatClient;
    }
}
