/*
 * Forwards each torch state change to the session's controller through setFlashState.
 */
package com.microblink.ui.session;

import com.microblink.callbacks.torch.TorchStateCallback;

class TorchStateListener implements TorchStateCallback {

    final ScanSession session;

    TorchStateListener(ScanSession session) {
        this.session = session;
    }

    @Override
    public void onTorchStateChanged(boolean switchedOn) {
        session.overlayController.setFlashState(switchedOn);
    }
}
