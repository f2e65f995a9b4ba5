/*
 * Uploads a registration request in the background: execute stores the request and hands the
 * observer to BaseUseCase.execute, which runs buildUseCaseFlowable on the io scheduler and
 * delivers the client's response on the Android main thread.
 */
package app.api.callback;

import Microserviceapiuat.model.MaxisRegistrationUploadV2RequestModel;
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel;

import api.MicroserviceApiClient;

import com.selmezo.registration.main.LocaleHelper;

import core.network.auth.token.provider.TokenProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentUploadUseCase extends BaseUseCase<MicroserviceGenericEmptyResponseModel> {
    private final MicroserviceApiClient microServiceApiUatClient;
    /**
     * Holds the null-checked argument of the latest execute; read later on the io thread by
     * buildUseCaseFlowable.
     */
    private MaxisRegistrationUploadV2RequestModel uploadRequest;

    public final <O extends Disposable & Observer<MicroserviceGenericEmptyResponseModel>> void execute(
            MaxisRegistrationUploadV2RequestModel maxisRegistrationUploadV2RequestModel,
            O disposableObserver) {
        Intrinsics.checkParameterIsNotNull(maxisRegistrationUploadV2RequestModel, "maxisRegistrationUploadV2RequestModel");
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        uploadRequest = maxisRegistrationUploadV2RequestModel;
        super.execute(disposableObserver);
    }

    @java.lang.Override()
    public MicroserviceGenericEmptyResponseModel buildUseCaseFlowable() {
        // The access token and device language are fetched when the io thread runs this, and the
        // third argument is always an empty string.
        MicroserviceGenericEmptyResponseModel model = microServiceApiUatClient.uploadRegistration(TokenProvider.getAccessToken(),
                LocaleHelper.getDeviceLanguage(), "", uploadRequest);
        // A null response throws here, which fromCallable routes to the observer's onError.
        Intrinsics.checkExpressionValueIsNotNull(model, "microServiceApiUatClient\u2026tionUploadV2RequestModel)");
        return model;
    }

    public DocumentUploadUseCase(MicroserviceApiClient microServiceApiUatClient) {
        // Mask 3 picks Schedulers.io() for the call and the Android main thread for results.
        super(null, null, 3, null);
        Intrinsics.checkParameterIsNotNull(microServiceApiUatClient, "microServiceApiUatClient");
        this.microServiceApiUatClient = microServiceApiUatClient;
    }
}
