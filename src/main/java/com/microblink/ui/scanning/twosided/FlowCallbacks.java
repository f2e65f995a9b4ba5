package com.microblink.ui.scanning.twosided;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.fragment.scanning.components.TorchButtonHelper;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Hooks used by TwoSidedScanFlow. onScanPaused and onScanResumed fire after every pauseScanning
 * and resumeScanning of the flow, including the delayed resume after the side switch. Both create
 * methods run on every bindHost.
 */
public interface FlowCallbacks {

    /**
     * Called when the first side of the document has been scanned, before scanning of the
     * second side is resumed.
     */
    void onSideCompleted();

    /**
     * Called when scanning of the first side is started.
     */
    void onScanStarted();

    /**
     * Called when scanning is paused.
     */
    void onScanPaused();

    /**
     * Called when scanning is resumed.
     */
    void onScanResumed();

    /**
     * Creates a view that will be displayed in front of the camera view.
     *
     * @param activity activity for inflating view
     * @param parent   view to which this overlay is attached
     * @return view that will be laid out over the camera interface
     */
    View createOverlayView(Activity activity, ViewGroup parent);


    /**
     * Creates the {@link TorchButtonHelper} for the given view.
     *
     * @param runnerView view to which this overlay is attached
     * @return camera helper for the hosting scan controller
     */
    TorchButtonHelper createCameraConfig(RecognizerRunnerView runnerView);
}
