package com.selmezo.registration.ui.scanid.detail;

public interface ScanIdDetailListener
{
    void onBack();
    
    /**
     * Latitude comes first; swapped arguments still compile.
     */
    void onLocationChanged(double latitude, double longitude);
}
