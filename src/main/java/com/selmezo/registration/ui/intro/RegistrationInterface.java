package com.selmezo.registration.ui.intro;

import Microserviceapiuat.model.MaxisRegistrationV2RequestModel;
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel;
import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.ui.registrationsucess.RegistrationSuccessViewModel;
/* PENDING (issue8): delete this line and its END line once ScanIdViewModel compiles
import com.selmezo.registration.ui.scanid.ScanIdViewModel;
END PENDING */

import api.MicroserviceApiClient;

/**
 * What differs between the standard (RegistrationIntroConfig) and the fibre (FibreIntroConfig)
 * registration: layouts, the intro's action, the first model, the screen texts and the submission.
 */
public interface RegistrationInterface {
    int getActionId();

    MaxisRegistrationV2RequestModel buildRegistrationRequest(StarterPackRegistrationRequestModel model, String dealerCode, String imageTypes, String docAuth);

    MicroserviceGenericEmptyResponseModel submitRegistration(MicroserviceApiClient microserviceapiuatClient, StarterPackRegistrationRequestModel model, MaxisRegistrationV2RequestModel requestModel);

    NavDirections getNavDirections(BaseRegistrationModel baseRegistrationModel);

    BaseRegistrationModel createInitialModel(Bundle bundle);

    String getErrorTitle(Context context);

    void setupSuccessViewModel(Context context, RegistrationSuccessViewModel registrationSuccessViewModel);

    /* PENDING (issue8): delete this line and its END line once ScanIdViewModel compiles
    void setupScanIdViewModel(Context context, ScanIdViewModel scanIdViewModel);
    END PENDING */

    boolean requiresFaceVerification();

    int getLivenessIntroLayout();

    int getThemeResId();

    int getScanIdLayout();

    int getBackIconRes();

    int getScanIdDetailLayout();

    int getFaceVerificationFailedLayout();

    int getRegistrationIntroLayout();

    boolean isFibreFlow();

    int getRegistrationSuccessLayout();

    int getIntroTitleRes();
}
