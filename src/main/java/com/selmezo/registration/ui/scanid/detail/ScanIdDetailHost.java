package com.selmezo.registration.ui.scanid.detail;

/**
 * Hosts one ScanIdDetailListener for back and location callbacks.
 */
public interface ScanIdDetailHost
{
    void setListener(ScanIdDetailListener listener);
}
