package com.selmezo.registration.ui.scanid;

import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.ui.intro.RegistrationInterface;

/**
 * Screen contract for scanning an ID; a scan ends by calling onScanFailed or onScanCompleted.
 */
public interface ScanIdView
{
    void showError(String title);
    
    void showDialog(String title, String msg);
    
    void showRegistrationModel(BaseRegistrationModel model);
    
    RegistrationInterface getIntroNavigator();
    
    void showScanner();

    void hideScanner();

    void onScanFailed();
    
    void onScanCompleted();
}
