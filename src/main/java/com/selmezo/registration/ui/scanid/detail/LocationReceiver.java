/*
 * Callbacks reporting either a denial or a latitude and longitude pair.
 */
package com.selmezo.registration.ui.scanid.detail;

public interface LocationReceiver
{
    void onLocationDenied();
    
    void onLocationGrated(double latitude, double longitude);
}
