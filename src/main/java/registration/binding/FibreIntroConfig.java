/*
 * Supplies the fibre variant of the registration flow's per-flow settings through
 * RegistrationInterface: navigation actions, layouts, theme, texts and the submission call. A
 * fresh starter-pack model is created without reading any bundle, and scan-ID detail leads
 * straight to document scanning. The customer data is copied into a V2 request, which is sent with
 * the shared API header, the current language id and the fixed "registration" argument.
 * RegistrationIntroConfig answers the same calls for the other flow, so callers switch flows by
 * swapping the instance.
 */
package registration.binding;

import Microserviceapiuat.model.MaxisRegistrationV2RequestModel;
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel;
import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.main.LocaleHelper;
import com.selmezo.registration.ui.intro.RegistrationInterface;
import com.selmezo.registration.ui.registrationsucess.RegistrationSuccessViewModel;
import com.selmezo.registration.ui.scanid.ScanIdViewModel;
import com.selmezo.registration.ui.scanid.detail.ScanIdDetailFragmentDirections;

import api.MicroserviceApiClient;
import app.util.AppConstants;
import registration.service.ServiceEndpoints;

import kotlin.jvm.internal.Intrinsics;

import my.com.maxis.registration.R;

public final class FibreIntroConfig implements RegistrationInterface {
    @Override
    public int getActionId() {
        return R.id.action_registrationFibreIntro_to_scanId;
    }

    /**
     * Copies each customer field from model null-safely. A null model therefore still yields a
     * request whose customer fields are all null, while image types, dealer code, doc auth and
     * country are still set. Country always comes from AppConstants, never from model.
     */
    @Override
    public MaxisRegistrationV2RequestModel buildRegistrationRequest(StarterPackRegistrationRequestModel model, String dealerCode, String imageTypes, String docAuth) {
        MaxisRegistrationV2RequestModel maxisRegistrationV2RequestModel = new MaxisRegistrationV2RequestModel();
        maxisRegistrationV2RequestModel.setImageTypes(imageTypes);
        maxisRegistrationV2RequestModel.setFullName(model != null ? model.getFullName() : null);
        maxisRegistrationV2RequestModel.setDob(model != null ? model.getDob() : null);
        maxisRegistrationV2RequestModel.setIdType(model != null ? model.getIdType() : null);
        maxisRegistrationV2RequestModel.setId(model != null ? model.getId() : null);
        maxisRegistrationV2RequestModel.setGender(model != null ? model.getGender() : null);
        maxisRegistrationV2RequestModel.setAddress1(model != null ? model.getAddress1() : null);
        maxisRegistrationV2RequestModel.setAddress2(model != null ? model.getAddress2() : null);
        maxisRegistrationV2RequestModel.setAddress3(model != null ? model.getAddress3() : null);
        maxisRegistrationV2RequestModel.setPostcode(model != null ? model.getPostcode() : null);
        maxisRegistrationV2RequestModel.setCity(model != null ? model.getCity() : null);
        maxisRegistrationV2RequestModel.setState(model != null ? model.getState() : null);
        maxisRegistrationV2RequestModel.setCountry(AppConstants.getCountryName());
        maxisRegistrationV2RequestModel.setOcrIndicator(model != null ? model.getOcrIndicator() : null);
        maxisRegistrationV2RequestModel.setLongitude(model != null ? model.getLongitude() : null);
        maxisRegistrationV2RequestModel.setLatitude(model != null ? model.getLatitude() : null);
        maxisRegistrationV2RequestModel.setTransactionId(model != null ? model.getTransactionId() : null);
        maxisRegistrationV2RequestModel.setDealerCode(dealerCode);
        maxisRegistrationV2RequestModel.setDocAuth(docAuth);
        return maxisRegistrationV2RequestModel;
    }

    /**
     * Sends only requestModel, the result of buildRegistrationRequest, through registerMaxisV2;
     * model is ignored. A null client or a null response throws at the checks, so callers never
     * get null back.
     */
    @Override
    public MicroserviceGenericEmptyResponseModel submitRegistration(MicroserviceApiClient microserviceapiuatClient, StarterPackRegistrationRequestModel model, MaxisRegistrationV2RequestModel requestModel) {
        Intrinsics.checkParameterIsNotNull(microserviceapiuatClient, "microserviceapiuatClient");
        MicroserviceGenericEmptyResponseModel response = microserviceapiuatClient.registerMaxisV2(ServiceEndpoints.getApiHeader(), LocaleHelper.getLanguageId(), "registration", requestModel);
        Intrinsics.checkExpressionValueIsNotNull(response, "microserviceapiuatClient…RegistrationRequestModel)");
        return response;
    }

    /**
     * Scan-ID detail leads directly to document scanning, skipping the liveness intro that the
     * other flow goes to; requiresFaceVerification also returns false here.
     */
    @Override
    public NavDirections getNavDirections(BaseRegistrationModel baseRegistrationModel) {
        Intrinsics.checkParameterIsNotNull(baseRegistrationModel, "baseRegistrationModel");
        return ScanIdDetailFragmentDirections.Companion.actionScanIdDetailToScanDocument(baseRegistrationModel);
    }

    /**
     * Ignores bundle, so nothing from navigation arguments is carried in. It always starts from an
     * empty starter-pack model whose OCR indicator is the default flag, and every other
     * BaseRegistrationModel argument besides that model and the two booleans is null.
     */
    @Override
    public BaseRegistrationModel createInitialModel(Bundle bundle) {
        StarterPackRegistrationRequestModel starterPackRegistrationRequestModel = new StarterPackRegistrationRequestModel();
        starterPackRegistrationRequestModel.setOcrIndicator(AppConstants.getDefaultFlag());
        return new BaseRegistrationModel(starterPackRegistrationRequestModel, null, false, null, null, null, true, null, null, null);
    }

    /**
     * Returns an empty string for a null context instead of throwing; otherwise it returns the
     * not-successful title, the same one RegistrationIntroConfig uses.
     */
    @Override
    public String getErrorTitle(Context context) {
        String string;
        if (context != null) {
            string = context.getString(R.string.registration_maxis_not_successful_error_title);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026t_successful_error_title)");
        } else {
            string = "";
        }
        return string;
    }

    @Override
    public void setupSuccessViewModel(Context context, RegistrationSuccessViewModel registrationSuccessViewModel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(registrationSuccessViewModel, "registrationSuccessViewModel");
        // The tips label is set to an empty string, so the fibre success screen shows no tip text,
        // unlike the other flow.
        registrationSuccessViewModel.getTipsLabel().set("");
        registrationSuccessViewModel.getMessageLabel().set(context.getString(R.string.registration_success_message_label));
    }

    @Override
    public void setupScanIdViewModel(Context context, ScanIdViewModel scanIdViewModel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Unlike the other flow, scan-code mode is left unchanged, so the scan-ID screen keeps
        // whatever mode the view model already has. The progress indicator is dismissed only after
        // the texts and flags are set.
        Intrinsics.checkParameterIsNotNull(scanIdViewModel, "scanIdViewModel");
        scanIdViewModel.getImportantTips().set(context.getString(R.string.registration_scancode_importanttips));
        scanIdViewModel.getTipsVisible().set(true);
        scanIdViewModel.dismissProgress();
    }

    @Override
    public boolean isLocalPassportAllowed() {
        // A fibre line may be registered with any valid passport.
        return true;
    }

    @Override
    public boolean requiresFaceVerification() {
        return false;
    }

    /**
     * Each layout id returned by these getters is listed in RegistrationDataBinderMapper's lookup
     * table. That mapper returns no binding for a layout missing from the table, so a new layout
     * returned here must be added there as well.
     */
    @Override
    public int getLivenessIntroLayout() {
        return R.layout.fragment_fibre_liveness_intro;
    }

    @Override
    public int getThemeResId() {
        return R.style.AppThemeFibre;
    }

    @Override
    public int getScanIdLayout() {
        return R.layout.fragment_fibre_scan_id;
    }

    @Override
    public int getBackIconRes() {
        return R.drawable.ic_arrow_left_24px;
    }

    @Override
    public int getScanIdDetailLayout() {
        return R.layout.fragment_fibre_scan_id_detail;
    }

    @Override
    public int getFaceVerificationFailedLayout() {
        return R.layout.fragment_fibre_face_verification_failed;
    }

    @Override
    public int getRegistrationIntroLayout() {
        return R.layout.fragment_fibre_registration_intro;
    }

    @Override
    public boolean isFibreFlow() {
        return true;
    }

    @Override
    public int getRegistrationSuccessLayout() {
        return R.layout.fragment_fibre_registration_success;
    }

    @Override
    public int getIntroTitleRes() {
        return R.string.registration_maxis_intro_title;
    }
}
