package com.selmezo.registration.ui.scanid.detail;

import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.ui.intro.RegistrationInterface;

/**
 * Detail screen contract; it has progress calls where ScanIdView has scanner calls, and both use
 * the same model type.
 */
public interface ScanIdDetailView
{
    void showError(String title);
    
    void showDialog(String title, String msg);
    
    void showRegistrationModel(BaseRegistrationModel model);

    void showDetailModel(BaseRegistrationModel model);
    
    RegistrationInterface getIntroNavigator();
    
    void showProgress();

    void hideProgress();

    void onScanFailed();
    
    void onContinue();
}
