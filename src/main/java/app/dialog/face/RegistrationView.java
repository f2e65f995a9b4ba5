package app.dialog.face;

import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModelViolationsItem;

import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.ui.intro.RegistrationInterface;

import java.util.List;

/**
 * These are the operations the registration screen offers for loading state, errors, navigation
 * and binding the model.
 */
public interface RegistrationView {
    void bindRegistrationModel(BaseRegistrationModel baseRegistrationModel);

    void dismissDialog();

    void hideLoading();

    void navigateNext();

    void onBackPressed();

    RegistrationInterface getRegistrationInterface();

    void showErrorDialog(String title, String message);

    void showLoading();

    /**
     * Violations arrive as item objects from a response model, not as plain strings.
     */
    void showViolations(List<? extends MicroserviceGenericEmptyResponseModelViolationsItem> violations);
}
