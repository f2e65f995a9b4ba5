package com.selmezo.registration.ui.scanid.detail;

/**
 * Hosts one LocationReceiver: asks for the location permission and a fix, then calls it back.
 */
public interface LocationListener
{
    void setListener(LocationReceiver listener);
}
