package com.selmezo.registration.ui.scanid.detail;

import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.ui.intro.RegistrationInterface;

/**
 * Detail screen contract, implemented by ScanIdDetailFragment and called by ScanIdDetailViewModel;
 * it re-scans with the same scanners as the scan-ID screen, and both use the same model type.
 */
public interface ScanIdDetailNavigator
{
    void showInfo(String msg);
    
    void showInfo(String msg, String title);
    
    void askPermission(BaseRegistrationModel model);

    void initiateDocumentVerification(BaseRegistrationModel model);
    
    RegistrationInterface registrationInterface();
    
    void launchPassportExpiryDialog();

    void scanIKad();

    void scanPassport();
    
    void launchFaqUrl();

    void scanMalaysianCards(String type);
}
