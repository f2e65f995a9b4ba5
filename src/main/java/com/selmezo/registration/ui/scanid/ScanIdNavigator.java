package com.selmezo.registration.ui.scanid;

import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.ui.intro.RegistrationInterface;

/**
 * Screen contract for scanning an ID, implemented by ScanIdFragment and called by ScanIdViewModel;
 * a scan ends in launchScanIdDetailFragment or in one of the dialogs.
 */
public interface ScanIdNavigator
{
    void showInfo(String msg);
    
    void showInfo(String msg, String title);
    
    void launchScanIdDetailFragment(BaseRegistrationModel model);
    
    RegistrationInterface registrationInterface();
    
    void scanMalaysianCards(String type);

    void scanIKad();

    void scanPassport();
    
    void launchScanIdPassportErrorDialog();

    void launchPassportExpiryDialog();
}
