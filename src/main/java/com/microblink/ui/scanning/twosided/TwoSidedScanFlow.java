/*
 * Runs a scan of a document's two sides on a runner view. bindHost gives the view a recognizer
 * bundle for the current side, metadata callbacks that draw detected points, and the overlay and
 * camera helper supplied by FlowCallbacks. When the first side is done, the side listener pauses
 * scanning, optionally captures a high-resolution frame, switches to the second side and resumes
 * after a delay. A final result that is not UNSUCCESSFUL is reported together with the bundle
 * holder's state, after an optional frame capture. The currentSide field is shared by every path
 * and decides which bundle is built and which branch advanceSide takes.
 */
package com.microblink.ui.scanning.twosided;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.microblink.metadata.MetadataCallbacks;
import com.microblink.callbacks.detection.DetectionResetCallback;
import com.microblink.callbacks.side.SideScannedCallback;
import com.microblink.entities.recognizers.HighResFrames;
import com.microblink.image.highres.HighResFrame;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.recognition.RecognitionStatus;
import com.microblink.resources.LayoutResources;
import com.microblink.resources.StyleResources;
import com.microblink.fragment.ScanFragment;
import com.microblink.scanning.BaseScanController;
import com.microblink.scanning.RecognizerBundleHolder;
import com.microblink.ui.flow.ScanSide;
import com.microblink.ui.flow.components.detection.DetectionOverlay;
import com.microblink.ui.flow.components.detection.DetectionOverlays;
import com.microblink.view.recognition.HighResFrameCallback;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Scan flow that scans both sides of a document, the first side and then the second side.
 * If high resolution frame capture is enabled, a high resolution frame is captured after
 * each side has been scanned.
 */
public class TwoSidedScanFlow extends BaseScanController {
    /**
     * Registered in bindHost through the metadata callbacks. Scanning is paused first so that
     * recognition stops while a frame is captured and the recognizers are swapped.
     */
    private final SideScannedCallback sideListener = new SideScannedCallback() {

        // currentSide must be set before createRecognizerBundle and advanceSide, because both
        // branch on it. Setting it later would rebuild the first-side bundle and call
        // onScanStarted instead of onSideCompleted.
        private void moveToSecondSide() {
            loadingView.hide();
            currentSide = ScanSide.SECOND_SIDE;
            runnerView.reconfigureRecognizers(bundleHolder.createRecognizerBundle(currentSide));
            clearOverlay();
            // advanceSide pauses and resumes scanning of the second side after 1500 ms.
            advanceSide();
        }

        @Override
        public void onSideScanned() {
            runnerView.pauseScanning();

            // Capture is asynchronous, so the switch to the second side waits inside the callback
            // until the frame has been added.
            if (settings.isHighResEnabled()) {
                runnerView.captureHighResImage(new HighResFrameCallback() {
                    @Override
                    public void onHighResFrameAvailable(HighResFrame image) {
                        recognizers.addFrame(image);

                        moveToSecondSide();
                    }
                });
            } else {
                moveToSecondSide();
            }
        }
    };

    private FlowCallbacks callbacks;
    private FlowSettings settings;
    private ScanSide currentSide = ScanSide.FIRST_SIDE;
    /**
     * With high-resolution capture on, this gains a frame when the first side is done and another
     * at the final result. It is cleared in onResume and saveState, and getRecognizers returns
     * this same instance.
     */
    private HighResFrames recognizers = new HighResFrames();
    private RecognizerBundleHolder bundleHolder = new RecognizerBundleHolder();
    private ScanResultListener resultListener;
    /**
     * Built in the constructor from the settings' animation style. It is cleared on side changes,
     * resumes and detection resets, and is fed points in bindHost.
     */
    DetectionOverlay pointsSource;


    /**
     * @param settings       flow settings
     * @param resultListener recognition result listener
     * @param callbacks      callbacks for creating overlay and camera helper and for scan state changes
     */
    public TwoSidedScanFlow(FlowSettings settings, ScanResultListener resultListener, FlowCallbacks callbacks) {
        this.callbacks = callbacks;
        this.settings = settings;
        this.resultListener = resultListener;
        // Must run before bindHost, which asks the holder for a bundle for the current side.
        bundleHolder.setRecognizerBundle(settings.getRecognizer(), settings.getFrameCapture());
        pointsSource = DetectionOverlays.create(settings.getAnimationStyle());
    }


    @Override
    public void onScanResult(RecognitionStatus code) {
        // Don't report if result is unsuccessful
        if (code == RecognitionStatus.UNSUCCESSFUL) {
            return;
        }

        // Pause scanning and hide loading view
        pauseScanning();
        loadingView.hide();

        // The result is reported only once the captured frame has been added, so the listener sees
        // the frame collection already filled.
        if (settings.isHighResEnabled()) {
            runnerView.captureHighResImage(new HighResFrameCallback() {
                @Override
                public void onHighResFrameAvailable(HighResFrame image) {
                    recognizers.addFrame(image);

                    // Reports the bundle holder's recognition state, not the code received by
                    // onScanResult.
                    finishWithResult(bundleHolder.getRecognitionState());
                }
            });
        } else {
            finishWithResult(bundleHolder.getRecognitionState());
        }
    }


    /**
     * Scanning resumes right after the listener returns. Through the overrides below, both pausing
     * and resuming also notify the FlowCallbacks.
     */
    private void finishWithResult(RecognitionStatus code) {
        resultListener.onScanResult(code);

        resumeScanning();
    }


    @Override
    protected final void onResume() {
        // Each resume starts from a bundle holder without saved state and an empty image
        // collection.
        bundleHolder.clearSavedState();
        recognizers.clear();

        clearOverlay();

        // Coming back while on the second side, the flow resets to the first side and rebuilds its
        // bundle before calling advanceSide, so that call takes the first-side branch and reports
        // onScanStarted.
        if (currentSide == ScanSide.SECOND_SIDE) {
            // returning from second to first side, must reset a lot of things
            currentSide = ScanSide.FIRST_SIDE;
            recognizers.clear();
            clearOverlay();
            runnerView.reconfigureRecognizers(bundleHolder.createRecognizerBundle(currentSide));
            advanceSide();
        } else {
            advanceSide();
        }

    }

    /**
     * On the first side this only notifies onScanStarted. On the second side it pauses, notifies
     * onSideCompleted, then resumes 1500 ms later through the handler, so scanning stays paused
     * for that time.
     */
    private void advanceSide() {
        if (currentSide == ScanSide.FIRST_SIDE) {
            callbacks.onScanStarted();
        } else {
            pauseScanning();
            callbacks.onSideCompleted();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeScanning();
                }
            }, 1500);
        }
    }

    @Override
    protected final boolean shouldResetRecognizerState() {
        // Recognition starts afresh on resume only while the first side is being scanned.
        return currentSide == ScanSide.FIRST_SIDE;
    }

    final void clearOverlay() {
        pointsSource.clear();
    }

    @Override
    protected final void applyConfiguration(Configuration newConfig) {
        // The overlay takes the orientation from the runner view rather than from newConfig.
        int orientation = runnerView.getHostScreenOrientation();
        pointsSource.setHostOrientation(orientation);
    }

    @Override
    protected final void saveState(Bundle savedInstanceState) {
        // Nothing is written to the bundle. The bundle holder saves its state and collected images
        // are cleared.
        bundleHolder.saveState();
        recognizers.clear();
    }

    @Override
    protected final int getStyleResId() {
        return StyleResources.MB_default_scan_line_overlay_style;
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutResources.mb_recognizer_runner;
    }

    /**
     * Runs super.bindHost first and then configures runnerView. The bundle built here matches
     * currentSide, so binding while on the second side gives the second-side recognizers.
     */
    @Override
    public void bindHost(ScanFragment host) {
        super.bindHost(host);

        runnerView.setRecognizerBundle(bundleHolder.createRecognizerBundle(currentSide));
        runnerView.setHighResFrameCaptureEnabled(settings.isHighResEnabled());

        settings.getScanSettings().applyTo(runnerView);

        MetadataCallbacks metadataCallbacks = new MetadataCallbacks();

        // Clears the detection overlay
        metadataCallbacks.setDetectionResetCallback(new DetectionResetCallback() {
            @Override
            public void onDetectionReset() {
                clearOverlay();
            }
        });

        metadataCallbacks.setPointsDetectionCallback(new PointsDetectionCallback() {
            @Override
            public void onPointsDetection(DisplayablePointsDetection detection) {
                pointsSource.showDetection(detection);
            }
        });

        metadataCallbacks.setSideScannedCallback(sideListener);
        metadataCallbacks.setImageListener(settings.getImageProvider());


        // The points overlay view is added before the FlowCallbacks overlay view, and the metadata
        // callbacks are passed both to that view and to the runner view.
        runnerView.addChildView(pointsSource.createView(runnerView, metadataCallbacks), false);
        runnerView.setMetadataCallbacks(metadataCallbacks);

        View overlayView = callbacks.createOverlayView(host.getHostActivity(), runnerView);
        runnerView.addChildView(overlayView, false);
        // The camera helper comes from the FlowCallbacks and is created only after the overlay
        // views have been added.
        cameraHelper = callbacks.createCameraConfig(runnerView);
    }

    /**
     * Every pause, including those from onScanResult, advanceSide and the side listener, also
     * reaches callbacks.onScanPaused.
     */
    @Override
    public void pauseScanning() {
        super.pauseScanning();
        callbacks.onScanPaused();
    }

    @Override
    public void resumeScanning() {
        super.resumeScanning();
        callbacks.onScanResumed();
    }

    /**
     * Returns the live collection, so later clears in onResume or saveState also empty what a
     * caller holds.
     */
    public HighResFrames getRecognizers() {
        return recognizers;
    }
}
