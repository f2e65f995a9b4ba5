package app.dialog.face;

import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModelViolationsItem;

import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.ui.intro.RegistrationInterface;

import java.util.List;

/**
 * The navigator of the liveness screens (LivenessIntroFragment, FaceVerificationFailedFragment):
 * the steps of liveness, face check, uploads and registration report to it.
 */
public interface RegistrationView {
    void onFaceVerificationFailed(BaseRegistrationModel baseRegistrationModel);

    void onRegistrationSuccess();

    void onFaceVerificationSuccess();

    void submitRegistration();

    void launchFaqUrl();

    RegistrationInterface getRegistrationInterface();

    void showErrorDialog(String title, String message);

    void checkIdValidationStatus();

    /**
     * Violations arrive as item objects from a response model, not as plain strings.
     */
    void onRegistrationFailed(List<? extends MicroserviceGenericEmptyResponseModelViolationsItem> violations);
}
