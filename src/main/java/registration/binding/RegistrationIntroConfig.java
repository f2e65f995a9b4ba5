/*
 * Supplies the non-fibre registration flow's settings through RegistrationInterface, as the
 * counterpart of FibreIntroConfig. It takes its registration model from the navigation bundle,
 * goes from the intro to code scanning and puts the scan-ID screen into scan-code mode. After
 * scan-ID detail it moves on to the liveness intro. Submission sends the starter-pack model
 * itself, so no V2 request is built.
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
import com.selmezo.registration.ui.scanid.ScanIdFragmentArgs;
import com.selmezo.registration.ui.scanid.ScanIdViewModel;
import com.selmezo.registration.ui.scanid.detail.ScanIdDetailFragmentDirections;

import api.MicroserviceApiClient;
import registration.service.ServiceEndpoints;

import kotlin.jvm.internal.Intrinsics;

import my.com.maxis.registration.R;

public final class RegistrationIntroConfig implements RegistrationInterface {
    @Override
    public int getActionId() {
        return R.id.action_registrationIntro_to_scanCode;
    }

    /**
     * Returns null for every input; submitRegistration below ignores requestModel and sends the
     * starter-pack model directly, so this flow needs no V2 request.
     */
    @Override
    public MaxisRegistrationV2RequestModel buildRegistrationRequest(StarterPackRegistrationRequestModel model, String dealerCode, String imageTypes, String docAuth) {
        return null;
    }

    /**
     * Uses registerStarterPack with model, not requestModel, which here is the null from
     * buildRegistrationRequest. A null client or a null response throws at the checks.
     */
    @Override
    public MicroserviceGenericEmptyResponseModel submitRegistration(MicroserviceApiClient microserviceapiuatClient, StarterPackRegistrationRequestModel model, MaxisRegistrationV2RequestModel requestModel) {
        Intrinsics.checkParameterIsNotNull(microserviceapiuatClient, "microserviceapiuatClient");
        MicroserviceGenericEmptyResponseModel response = microserviceapiuatClient.registerStarterPack(ServiceEndpoints.getApiHeader(), LocaleHelper.getLanguageId(), "registration", model);
        Intrinsics.checkExpressionValueIsNotNull(response, "microserviceapiuatClient…RegistrationRequestModel)");
        return response;
    }

    /**
     * After scan-ID detail this flow goes to the liveness intro, consistent with
     * requiresFaceVerification returning true.
     */
    @Override
    public NavDirections getNavDirections(BaseRegistrationModel baseRegistrationModel) {
        Intrinsics.checkParameterIsNotNull(baseRegistrationModel, "baseRegistrationModel");
        return ScanIdDetailFragmentDirections.Companion.actionScanIdDetailToLivenessIntro(baseRegistrationModel);
    }

    /**
     * Reads the model from the ScanIdFragmentArgs stored in bundle, so this config needs those
     * arguments to be present. A null bundle throws NullPointerException, whereas the fibre flow
     * builds a fresh model instead.
     */
    @Override
    public BaseRegistrationModel createInitialModel(Bundle bundle) {
        ScanIdFragmentArgs.Companion companion = ScanIdFragmentArgs.companion;
        if (bundle != null) {
            return companion.fromBundle(bundle).getBaseRegistrationModel();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Uses the same title and the same empty-string fallback for a null context as the fibre flow.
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
        // Unlike the fibre flow, the success screen shows a tips text.
        registrationSuccessViewModel.getTipsLabel().set(context.getString(R.string.registration_success_tips_label));
        registrationSuccessViewModel.getMessageLabel().set(context.getString(R.string.registration_success_message_label));
    }

    @Override
    public void setupScanIdViewModel(Context context, ScanIdViewModel scanIdViewModel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(scanIdViewModel, "scanIdViewModel");
        scanIdViewModel.getImportantTips().set(context.getString(R.string.registration_scancode_importanttips));
        // Scan-code mode is switched on only in this flow; the fibre flow leaves it unchanged.
        // Progress is dismissed last, after the texts and flags are set.
        scanIdViewModel.getScanCodeMode().set(true);
        scanIdViewModel.getTipsVisible().set(true);
        scanIdViewModel.dismissProgress();
    }

    @Override
    public boolean isLocalPassportAllowed() {
        // Malaysians register a prepaid SIM with their Malaysian ID card, not a passport.
        return false;
    }

    @Override
    public boolean requiresFaceVerification() {
        return true;
    }

    /**
     * As in the fibre config, each layout returned by these getters is listed in
     * RegistrationDataBinderMapper's table, so their bindings resolve there.
     */
    @Override
    public int getLivenessIntroLayout() {
        return R.layout.fragment_liveness_intro;
    }

    @Override
    public int getThemeResId() {
        return R.style.AppTheme;
    }

    @Override
    public int getScanIdLayout() {
        return R.layout.fragment_scan_id;
    }

    @Override
    public int getBackIconRes() {
        return R.drawable.ic_arrow_left_24px_white;
    }

    @Override
    public int getScanIdDetailLayout() {
        return R.layout.fragment_scan_id_detail;
    }

    @Override
    public int getFaceVerificationFailedLayout() {
        return R.layout.fragment_face_verification_failed;
    }

    @Override
    public int getRegistrationIntroLayout() {
        return R.layout.fragment_registration_intro;
    }

    @Override
    public boolean isFibreFlow() {
        return false;
    }

    @Override
    public int getRegistrationSuccessLayout() {
        return R.layout.fragment_registration_success;
    }

    @Override
    public int getIntroTitleRes() {
        return R.string.registration_intro_title;
    }
}
