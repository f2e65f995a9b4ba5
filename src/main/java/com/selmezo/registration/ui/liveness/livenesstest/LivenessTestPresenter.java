/*
 * Drives the liveness test screen. It sets up the header and intro state, turns the liveness
 * library's result into a face recognition call, uploads the face image and supporting documents,
 * submits the registration, and queries ZalteNix for a stored request id. setNavigator must run
 * first, because every flow reports through mNavigator. handleLivenessResult stores the
 * BaseRegistrationModel that uploadDocuments and submitLiveness later read. uploadDocuments sets
 * the supporting-document flags that submitLiveness turns into the combined id type. Network work
 * is handed to use case objects, and their callbacks receive the navigator.
 */
package com.selmezo.registration.ui.liveness.livenesstest;

import Microserviceapiuat.model.FaceRecognitionRequestModel;
import Microserviceapiuat.model.MaxisRegistrationUploadV2RequestModel;
import Microserviceapiuat.model.MaxisRegistrationV2RequestModel;
import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import api.MicroserviceApiClient;

import app.registration.core.api.DocumentUploadCallback;
import app.api.callback.DocumentUploadUseCase;
import app.registration.core.api.FaceRecognitionCallback;
import app.api.callback.FaceRecognitionUseCase;
import app.registration.core.api.RegistrationCallback;
import app.api.callback.RegistrationUseCase;
import app.dialog.face.FaceImageEncoder;
import app.dialog.face.RegistrationView;
import app.registration.header.RegistrationHeaderViewModel;
import app.zaltenix.ZalteNixApi;
import app.util.AppConstants;

import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.model.ZalteNixRequest;
import com.selmezo.registration.model.ZalteNixResponse;
import com.selmezo.registration.ui.intro.RegistrationInterface;
import com.selmezo.registration.ui.scandocument.UploadRequestsKt;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.Continuation;

import my.com.maxis.registration.R;

import retrofit2.Response;

public final class LivenessTestPresenter extends RegistrationHeaderViewModel {
    /**
     * These fields are bound to the view. introTips holds the tips text, and processing marks a
     * running request. idle starts true and is only exposed here, never changed.
     */
    private ObservableField<String> introTips;
    private ObservableBoolean processing;
    private ObservableBoolean idle;
    private final Context context;
    /**
     * Read by submitLiveness to extend the id type. Only uploadDocuments sets them, and nothing in
     * this class clears them.
     */
    private boolean hasSupportingDoc1;
    private boolean hasSupportingDoc2;
    private final MicroserviceApiClient microserviceapiuatClient;
    private final ZalteNixApi zalteNixApi;
    public RegistrationView mNavigator;
    /**
     * Assigned only in handleLivenessResult. uploadDocuments and submitLiveness dereference it, so
     * calling either first throws NullPointerException.
     */
    private BaseRegistrationModel baseRegistrationModel;
    private MaxisRegistrationV2RequestModel registrationRequest;
    
    @org.jetbrains.annotations.NotNull()
    public final ObservableField<String> getIntroTips() {
        return introTips;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ObservableBoolean getIdle() {
        return idle;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ObservableBoolean getProcessing() {
        return processing;
    }
    
    /**
     * Turns on the header, fibre and both step flags from the parent view model, then loads the
     * tips text.
     */
    public final void showIntro() {
        getHeaderActive().set(true);
        getFibreActive().set(true);
        getStep1Active().set(true);
        getStep2Active().set(true);
        introTips.set(context.getString(R.string.registration_liveness_intro_importanttips));
    }
    
    public final void setNavigator(@org.jetbrains.annotations.NotNull()
    RegistrationView navigator) {
        mNavigator = navigator;
        showIntro();
    }
    
    public final void handleLivenessResult(@org.jetbrains.annotations.NotNull()
    Intent data, @org.jetbrains.annotations.NotNull()
    BaseRegistrationModel baseRegistrationModel) {
        this.baseRegistrationModel = baseRegistrationModel;
        // An absent extra reads as 0, which is treated as failure.
        int intExtra = data.getIntExtra(com.megvii.livenesslib.LivenessConstants.EXTRA_RESULT, 0);
        String path = data.getStringExtra(com.megvii.livenesslib.LivenessConstants.EXTRA_BEST_IMAGE_PATH);
        // The extra holds a string resource id describing the liveness outcome
        if (intExtra != 0 && !Objects.equals(AppConstants.getLivenessFailedMessage(), context.getResources().getString(intExtra))) {
            try {
                // A null result means no usable request could be built, and that shows the failure
                // dialog below.
                FaceRecognitionRequestModel model = FaceImageEncoder.buildFaceRecognitionRequest(path, baseRegistrationModel);
                if (model != null) {
                    // processing turns true only once a request exists, just before it is sent.
                    // The callback gets the navigator and the model so it can act on the response.
                    processing.set(true);
                    FaceRecognitionUseCase faceRecognitionUseCase = new FaceRecognitionUseCase(microserviceapiuatClient);
                    faceRecognitionUseCase.execute(model, new FaceRecognitionCallback(context, mNavigator, baseRegistrationModel));
                    return;
                }
                mNavigator.showErrorDialog(context.getString(R.string.registration_liveness_failure_title),
                        context.getString(R.string.registration_liveness_failure_message));
                return;
            } catch (Exception e) {
                processing.set(false);
                mNavigator.showErrorDialog(context.getString(R.string.registration_liveness_failure_title),
                        context.getString(R.string.registration_liveness_failure_message));
                return;
            }
        }
        mNavigator.showErrorDialog(context.getString(R.string.registration_liveness_failure_title),
                context.getString(R.string.registration_liveness_failure_message));
    }
    
    public final void onCancelClick(@org.jetbrains.annotations.NotNull()
    View view) {
        mNavigator.checkIdValidationStatus();
    }
    
    public final void onNextClick(@org.jetbrains.annotations.NotNull()
    View view) {
        mNavigator.launchFaqUrl();
    }
    
    /**
     * Appends the supporting document types that uploadDocuments flagged to the main id type,
     * joined by commas. For example, with both flags set, "X" becomes "X,<doc1 type>,<doc2 type>".
     * Because it reads those flags, run uploadDocuments first. When isSkip is true, or no document
     * was uploaded, the id type is sent unchanged.
     */
    public final void submitLiveness() {
        // The starter pack model must be non-null here. uploadDocuments also dereferences it,
        // after guarding only the image encoding step.
        String idType = baseRegistrationModel.getStarterPackRegistrationRequestModel().getIdType();
        if (!baseRegistrationModel.isSkip()) {
            if (hasSupportingDoc1 && hasSupportingDoc2) {
                idType = idType + ',' + AppConstants.getSuppDocOne() + ',' + AppConstants.getSuppDocTwo();
            } else if (hasSupportingDoc1) {
                idType = idType + ',' + AppConstants.getSuppDocOne();
            } else if (!hasSupportingDoc2) {
                // no supporting document: the id type is sent unchanged
            } else {
                idType = idType + ',' + AppConstants.getSuppDocTwo();
            }
        }
        // The built request is kept in registrationRequest and is also passed to the use case
        // together with the starter pack model. RegistrationCallback handles the outcome.
        RegistrationInterface registrationInterface = mNavigator.getRegistrationInterface();
        registrationRequest = registrationInterface.buildRegistrationRequest(
                baseRegistrationModel.getStarterPackRegistrationRequestModel(),
                baseRegistrationModel.getDealerId(),
                idType,
                baseRegistrationModel.getDocAuth());
        RegistrationUseCase registrationUseCase = new RegistrationUseCase(microserviceapiuatClient, mNavigator.getRegistrationInterface());
        registrationUseCase.execute(baseRegistrationModel.getStarterPackRegistrationRequestModel(), registrationRequest,
                new RegistrationCallback(context, mNavigator));
    }
    
    public final void uploadDocuments(boolean skip) {
        // processing is set before any work, so it is true even when no entry ends up being sent.
        processing.set(true);
        // When skip is false, the face image is re-encoded from the model into the starter pack.
        // When skip is true, the image the starter pack already holds is sent.
        if (!skip) {
            StarterPackRegistrationRequestModel starterPackRegistrationRequestModel = baseRegistrationModel.getStarterPackRegistrationRequestModel();
            if (starterPackRegistrationRequestModel != null) {
                starterPackRegistrationRequestModel.setImage(FaceImageEncoder.encodeStarterPackImage(baseRegistrationModel));
            }
        }
        // The face image is always the first entry, followed by any supporting documents 1 to 4 in
        // order. For example, with suppDoc1 and suppDoc3 present the list has three entries.
        ArrayList<MaxisRegistrationUploadV2RequestModel> list = new ArrayList<>();
        String image = baseRegistrationModel.getStarterPackRegistrationRequestModel().getImage();
        String transactionId = baseRegistrationModel.getStarterPackRegistrationRequestModel().getTransactionId();
        String idType = baseRegistrationModel.getStarterPackRegistrationRequestModel().getIdType();
        list.add(UploadRequestsKt.createImageUploadRequest(image, transactionId, idType));
        // isSkip on the model, not the skip parameter, decides whether supporting documents are
        // queued. A null or empty document string is left out.
        if (!baseRegistrationModel.isSkip()) {
            String suppDoc1 = baseRegistrationModel.getSuppDoc1();
            if (suppDoc1 != null && suppDoc1.length() != 0) {
                hasSupportingDoc1 = true;
                list.add(UploadRequestsKt.createSupportingDocUploadRequest(suppDoc1,
                        baseRegistrationModel.getStarterPackRegistrationRequestModel().getTransactionId(),
                        AppConstants.getSuppDocOne()));
            }
            String suppDoc2 = baseRegistrationModel.getSuppDoc2();
            if (suppDoc2 != null && suppDoc2.length() != 0) {
                hasSupportingDoc2 = true;
                list.add(UploadRequestsKt.createSupportingDocUploadRequest(suppDoc2,
                        baseRegistrationModel.getStarterPackRegistrationRequestModel().getTransactionId(),
                        AppConstants.getSuppDocTwo()));
            }
            String suppDoc3 = baseRegistrationModel.getSuppDoc3();
            if (suppDoc3 != null && suppDoc3.length() != 0) {
                hasSupportingDoc2 = true;
                list.add(UploadRequestsKt.createSupportingDocUploadRequest(suppDoc3,
                        baseRegistrationModel.getStarterPackRegistrationRequestModel().getTransactionId(),
                        AppConstants.getSuppDocThree()));
            }
            String suppDoc4 = baseRegistrationModel.getSuppDoc4();
            if (suppDoc4 != null && suppDoc4.length() != 0) {
                hasSupportingDoc2 = true;
                list.add(UploadRequestsKt.createSupportingDocUploadRequest(suppDoc4,
                        baseRegistrationModel.getStarterPackRegistrationRequestModel().getTransactionId(),
                        AppConstants.getSuppDocFour()));
            }
        }
        // index advances for every entry, skipped ones included, so isLast marks the final list
        // position. With three entries the callbacks get false, false, true. Entries with a null
        // model or an empty image are not sent.
        int index = 0;
        for (MaxisRegistrationUploadV2RequestModel model : list) {
            if (model != null) {
                CharSequence modelImage = model.getImage();
                if (modelImage != null && modelImage.length() != 0) {
                    // The callback of the last entry finishes the upload flow
                    boolean isLast = index == list.size() - 1;
                    DocumentUploadUseCase documentUploadUseCase = new DocumentUploadUseCase(microserviceapiuatClient);
                    documentUploadUseCase.execute(model, new DocumentUploadCallback(context, mNavigator, isLast));
                }
            }
            index++;
        }
    }
    
    /**
     * Reads the stored ZalteNix request id, falling back to "" when it is absent, and sends a
     * "/retrievedoc" request through the continuation. The result is either the response or the
     * coroutine suspension marker.
     */
    public final Object retrieveZalteNix(Continuation<? super Response<ZalteNixResponse>> continuation) {
        // Mode 0 opens the preferences privately. The null check below ensures a non-null id
        // reaches the request.
        String requestId = context.getSharedPreferences("com.selmezo.registration.services.SHARED_PREFERENCES", 0)
                .getString("com.selmezo.registration.services.key.ZALTENIX_REQUEST_ID", "");
        if (requestId == null) {
            requestId = "";
        }
        // Only the path and the request id are set; the other fields stay null
        ZalteNixRequest request = new ZalteNixRequest(null, "/retrievedoc", null, null, requestId, null, null, null, null,
                null, null);
        // Mask 3 marks the first two parameters of request as defaulted, so the two leading nulls
        // are not used. Only the request and the continuation take effect.
        return ZalteNixApi.DefaultImpls.request$default(zalteNixApi, null, null, request, continuation, 3, null);
    }
    
    public LivenessTestPresenter(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.NotNull()
    MicroserviceApiClient microserviceapiuatClient, @org.jetbrains.annotations.NotNull()
    ZalteNixApi zalteNixApi) {
        super();
        this.context = context;
        this.microserviceapiuatClient = microserviceapiuatClient;
        this.zalteNixApi = zalteNixApi;
        introTips = new ObservableField<>();
        processing = new ObservableBoolean(false);
        idle = new ObservableBoolean(true);
        // registrationRequest starts as an empty model and keeps the last request built by
        // submitLiveness.
        registrationRequest = new MaxisRegistrationV2RequestModel();
    }
}
