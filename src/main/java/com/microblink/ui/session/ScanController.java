/*
 * Defines the overlay contract that ScanSession drives. attachTo and createRecognizerBinding are
 * called from bindHost, the show and animate methods on side changes, and getTimeout sets the
 * delay before a result is delivered. The DialogContent methods supply the texts for the error and
 * restart dialogs.
 */
package com.microblink.ui.session;

import android.app.Activity;

import com.microblink.fragment.scanning.components.TorchButtonHelper;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerRunnerView;

public interface ScanController {

    void attachTo( Activity activity, RecognizerRunnerView runnerView );

    DialogContent getOverlayStyle();

    void setTorchOn(boolean torchStateOn);

    void setRunnerListener(DetectionStatus runnerListener);

    void animateToBackSide();

    void showBackSide(boolean driverLicenceSide);

    void showFrontSide();

    TorchButtonHelper createRecognizerBinding( RecognizerRunnerView view );

    long getTimeout();

    DialogContent createScanOverlay();

    DialogContent createResultsOverlay();

    void setFlashState(boolean usefulReturnValue);

    void pauseOverlay();

    void resumeOverlay();

    void restartOverlay();
}
