/*
 * Sends a face-recognition request in the background. execute stores the request in a public field
 * and passes the observer to BaseUseCase.execute, which runs buildUseCaseFlowable on the io
 * scheduler and hands the client's response to the observer on the Android main thread.
 */
package app.api.callback;

import Microserviceapiuat.model.FaceRecognitionRequestModel;
import Microserviceapiuat.model.FaceRecognitionResponseModel;

import android.util.Log;

import api.MicroserviceApiClient;

import com.selmezo.registration.main.LocaleHelper;

import core.network.auth.token.provider.TokenProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class FaceRecognitionUseCase extends BaseUseCase<FaceRecognitionResponseModel> {
    private final MicroserviceApiClient microserviceapiuatClient;
    /**
     * Public, so it can be set without execute; buildUseCaseFlowable reads it at call time on the
     * io thread.
     */
    public FaceRecognitionRequestModel request;

    public final <O extends Disposable & Observer<FaceRecognitionResponseModel>> void execute(FaceRecognitionRequestModel faceRecognitionRequestModel,
            O disposableObserver) {
        Intrinsics.checkParameterIsNotNull(faceRecognitionRequestModel, "faceRecognitionRequestModel");
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        request = faceRecognitionRequestModel;
        super.execute(disposableObserver);
    }

    @java.lang.Override()
    public FaceRecognitionResponseModel buildUseCaseFlowable() {
        // With no request set, the Kotlin intrinsic throws an uninitialized-property exception,
        // which fromCallable passes to onError; the following throw null is never reached because
        // that call always throws.
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("faceRecognitionRequestModel");
            throw null;
        }
        Log.d("Robin idType", request.getIdtype());
        // The token and device language are read at call time; the last argument is a fixed string
        // passed unchanged.
        FaceRecognitionResponseModel model = microserviceapiuatClient.recognizeFace(TokenProvider.getAccessToken(),
                LocaleHelper.getDeviceLanguage(), request, "HLAPPS");
        // A null response throws here and so ends in the observer's onError.
        Intrinsics.checkExpressionValueIsNotNull(model, "microserviceapiuatClient\u2026onRequestModel, \"HLAPPS\")");
        return model;
    }

    public FaceRecognitionUseCase(MicroserviceApiClient microserviceapiuatClient) {
        super(null, null, 3, null);
        Intrinsics.checkParameterIsNotNull(microserviceapiuatClient, "microserviceapiuatClient");
        this.microserviceapiuatClient = microserviceapiuatClient;
    }
}
