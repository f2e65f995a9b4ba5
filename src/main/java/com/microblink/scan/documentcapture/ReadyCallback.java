/*
 * Signalled by the presenter when a pending result may be handed to the host.
 */
package com.microblink.scan.documentcapture;

public interface ReadyCallback {
    void onReady();
}
