/*
 * Submits a registration in the background by delegating the actual request to a
 * RegistrationInterface. execute stores both request models and passes the observer to
 * BaseUseCase.execute, which runs buildUseCaseFlowable on the io scheduler and delivers the result
 * on the Android main thread.
 */
package app.api.callback;

import Microserviceapiuat.model.MaxisRegistrationV2RequestModel;
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel;
import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import api.MicroserviceApiClient;

import com.selmezo.registration.ui.intro.RegistrationInterface;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationUseCase extends BaseUseCase<MicroserviceGenericEmptyResponseModel> {
    private final MicroserviceApiClient microserviceapiuatClient;
    /**
     * Builds and sends the request; this class only supplies it the client and the stored models.
     */
    private final RegistrationInterface registrationInterface;
    private StarterPackRegistrationRequestModel starterPackRequest;
    private MaxisRegistrationV2RequestModel registrationV2Request;

    public final <O extends Disposable & Observer<MicroserviceGenericEmptyResponseModel>> void execute(
            StarterPackRegistrationRequestModel registrationRequestModel,
            MaxisRegistrationV2RequestModel v2RequestModel,
            O disposableObserver) {
        // Only the observer is null-checked; either request model may be null and is passed
        // through to submitRegistration unchanged.
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        // Both fields are set before super.execute because the callable reads them later on the io
        // thread.
        starterPackRequest = registrationRequestModel;
        registrationV2Request = v2RequestModel;
        super.execute(disposableObserver);
    }

    @java.lang.Override()
    public MicroserviceGenericEmptyResponseModel buildUseCaseFlowable() {
        // The result is returned without a null check; a null return makes Observable.fromCallable
        // emit a NullPointerException to onError.
        return registrationInterface.submitRegistration(microserviceapiuatClient, starterPackRequest, registrationV2Request);
    }

    public RegistrationUseCase(MicroserviceApiClient microserviceapiuatClient,
            RegistrationInterface registrationInterface) {
        super(null, null, 3, null);
        Intrinsics.checkParameterIsNotNull(microserviceapiuatClient, "microserviceapiuatClient");
        Intrinsics.checkParameterIsNotNull(registrationInterface, "registrationInterface");
        this.microserviceapiuatClient = microserviceapiuatClient;
        this.registrationInterface = registrationInterface;
    }
}
