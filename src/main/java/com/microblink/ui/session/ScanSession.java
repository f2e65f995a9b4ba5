/*
 * Runs a two-sided scan on top of BaseScanController. bindHost gives runnerView the current side's
 * recognizer bundle, the overlays and the metadata listeners. frameListener switches to the second
 * side once the first is scanned, and onScanResult either shows a retry dialog or delivers the
 * result and restarts from the first side. currentSide is shared state read by restartSide,
 * scheduleNextSide, shouldResetRecognizerState and bindHost. Delays and the second-side timeout
 * are runnables posted on handler, and cancelRestartTask removes the timeout before results,
 * before dialogs and on start.
 */
package com.microblink.ui.session;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.microblink.metadata.MetadataCallbacks;
import com.microblink.callbacks.side.SideScannedCallback;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.HighResFrames;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Country;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.DocumentType;
import com.microblink.entities.recognizers.blinkid.usdl.UsdlCombinedRecognizer;
import com.microblink.entities.recognizers.callback.FrameCallbackRecognizer;
import com.microblink.entities.recognizers.callback.FrameResultCallback;
import com.microblink.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.highres.HighResFrame;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.recognition.RecognitionStatus;
import com.microblink.resources.LayoutResources;
import com.microblink.resources.StyleResources;
import com.microblink.events.OrientationAllowedListener;
import com.microblink.fragment.ScanFragment;
import com.microblink.scanning.BaseScanController;
import com.microblink.scanning.RecognizerBundleHolder;
import com.microblink.ui.flow.ScanSide;
import com.microblink.ui.flow.components.detection.DetectionOverlay;
import com.microblink.ui.flow.components.detection.DetectionOverlays;
import com.microblink.ui.flow.components.detection.PointsDetectionOverlay;
import com.microblink.view.recognition.HighResFrameCallback;
import com.microblink.view.recognition.ScanResultListener;

import java.util.List;

public class ScanSession extends BaseScanController {

    /**
     * Package-private so that DetectionListener, ResetListener, ResultListener and
     * TorchStateListener can reach the overlays and the controller.
     */
    DetectionOverlay secondaryOverlay;
    DetectionOverlay primaryOverlay;
    ScanController overlayController;

    /**
     * Number of unsuccessful frame results since the last success or since the failure dialog last
     * appeared.
     */
    private int failureCount = 0;
    private ScanSettings settings;
    private ScanSide currentSide = ScanSide.FIRST_SIDE;
    private ScanResultListener resultListener;
    /**
     * Collects the captured high-resolution frames; it is cleared on each restart from the first
     * side.
     */
    private HighResFrames recognizerState = new HighResFrames();
    /**
     * Holds the recognizer bundle from settings and builds the bundle for each side.
     */
    private RecognizerBundleHolder sideRecognizers = new RecognizerBundleHolder();

    public ScanSession(ScanSettings settings, ScanResultListener runner, ScanController controller) {
        overlayController = controller;
        this.settings = settings;
        resultListener = runner;
        sideRecognizers.setRecognizerBundle(settings.getRecognizer(), settings.getImageSink());

        primaryOverlay = DetectionOverlays.create(settings.getAnimation());
        // The MRTD points overlay is used only when flipping is allowed; otherwise
        // DetectionOverlay.EMPTY is used, so the field is never null.
        secondaryOverlay = settings.isFlipAllowed() ? new PointsDetectionOverlay(PointsType.MRTD_DETECTION) : DetectionOverlay.EMPTY;

        boolean hasFrameCallbackRecognizer = false;

        Recognizer[] recognizers = settings.getRecognizer().getRecognizers();
        // Success frame grabbers are unwrapped so the recognizer inside them receives the frame
        // callback. Any FrameCallbackRecognizer found makes hasFrameCallbackRecognizer true.
        for (Recognizer recognizer : recognizers) {
            if (recognizer instanceof SuccessFrameGrabberRecognizer) {
                recognizer = ((SuccessFrameGrabberRecognizer) recognizer).getWrappedRecognizer();
            }

            if (recognizer instanceof FrameCallbackRecognizer) {
                ((FrameCallbackRecognizer) recognizer).setFrameCallback(successFrameCallback);
                hasFrameCallbackRecognizer = true;
            }
        }

        // Tells the controller whether any recognizer got the frame callback, counting the
        // recognizers found inside success frame grabbers.
        overlayController.setTorchOn(hasFrameCallbackRecognizer);
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutResources.mb_recognizer_runner;
    }

    @Override
    protected final int getStyleResId() {
        return StyleResources.MB_default_scan_line_overlay_style;
    }

    @Override
    protected final void onStart() {
        // Drops any second-side timeout still pending when the session starts again.
        cancelRestartTask();
    }

    @Override
    protected final void onResume() {
        // clear the state saved for recognizers and frames
        sideRecognizers.clearSavedState();
        recognizerState.clearSavedState();
        // reset overlays
        clearOverlays();
        // restart from the first side if the second side was in progress
        if (currentSide == ScanSide.SECOND_SIDE) {
            // Restarts with no delay; progress on the second side is not kept across a resume, and
            // restartSide rebuilds the first-side bundle.
            restartSide(0L);
        } else {
            // Already on the first side, so only the front-side instructions need to be shown.
            scheduleNextSide(0L);
        }
    }

    @Override
    protected final void onDestroy() {
        overlayController.pauseOverlay();
    }

    @Override
    protected final void saveState(Bundle savedInstanceState) {
        // The onResume calls to clearSavedState discard what is saved here.
        sideRecognizers.saveState();
        recognizerState.saveState();
    }

    /**
     * Clears both overlays.
     */
    final void clearOverlays() {
        primaryOverlay.clear();
        secondaryOverlay.clear();
    }

    /**
     * Resets recognizer state and overlays and restarts scanning from the first side after the given delay.
     */
    private void restartSide(long delay) {
        // currentSide must be FIRST_SIDE before createRecognizerBundle and scheduleNextSide, because both read
        // it.
        currentSide = ScanSide.FIRST_SIDE;
        // Drops the high-resolution frames captured during the abandoned attempt.
        recognizerState.clear();
        clearOverlays();
        runnerView.reconfigureRecognizers(sideRecognizers.createRecognizerBundle(currentSide));
        scheduleNextSide(delay);
    }

    @Override
    protected final void applyConfiguration(Configuration newConfig) {
        int targetOrientation = runnerView.getHostScreenOrientation();
        primaryOverlay.setHostOrientation(targetOrientation);
        secondaryOverlay.setHostOrientation(targetOrientation);
    }

    @Override
    protected final boolean shouldResetRecognizerState() {
        // Recognition starts afresh on resume only while the first side is being scanned.
        return currentSide == ScanSide.FIRST_SIDE;
    }

    /**
     * A callback that is fired when side is processed.
     * <p> When high resolution capture is enabled, the high resolution frame is captured before moving to the
     * second side.
     */
    private final SideScannedCallback frameListener = new SideScannedCallback() {

        // Order matters here. currentSide is set before createRecognizerBundle and
        // scheduleNextSide, which both read it, so the bundle and the instructions are the second
        // side's. Resuming with false keeps the recognizer state built on the first side.
        private void startSecondSide() {
            loadingView.hide();
            currentSide = ScanSide.SECOND_SIDE;
            runnerView.reconfigureRecognizers(sideRecognizers.createRecognizerBundle(currentSide));
            clearOverlays();
            scheduleNextSide(0L);

            // resume without resetting the recognizer state
            runnerView.resumeScanning(false);
        }

        @Override
        public void onSideScanned() {
            // Paused first so that no further frames are recognized while a high-resolution frame
            // is captured and the recognizers are swapped.
            runnerView.pauseScanning();

            if ( settings.isHighResFrameCapture()) {
                // With capture on, the second side starts only from the capture callback, after
                // the frame has been stored.
                runnerView.captureHighResImage(new HighResFrameCallback() {
                    @Override
                    public void onHighResFrameAvailable(HighResFrame frame) {
                        recognizerState.addFrame(frame);
                        startSecondSide();
                    }
                });
            } else {
                startSecondSide();
            }
        }
    };
    /**
     * Posted only for the second side; when it fires, it pauses scanning and shows the restart
     * dialog through restartScan.
     */
    private Runnable scanTimeoutTask = new Runnable() {
        @Override
        public void run() {
            pauseScanning();
            restartScan();
        }
    };

    private void scheduleNextSide(long nextDelay) {
        if (currentSide == ScanSide.FIRST_SIDE) {
            // First side: only the front-side instructions are posted, after nextDelay
            // milliseconds; scanning itself is not touched.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    overlayController.showFrontSide();
                }
            }, nextDelay);
        } else {
            // Second side: scanning pauses while the card flips and resumes 1500 ms later,
            // whatever nextDelay is, and a timeout is armed. With the default of 17000 ms, if no
            // result cancels it within 17 s, scanTimeoutTask pauses scanning and shows the restart
            // dialog.
            pauseScanning();
            overlayController.showBackSide(isDriverLicenseBack());
            overlayController.animateToBackSide();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeScanning();
                }
            }, 1500);

            // A timeout of 0 skips the timer, so the second side waits with no limit.
            if (settings.getTimeout() != 0) {
                handler.postDelayed(scanTimeoutTask, settings.getTimeout());
            }
        }
    }

    /**
     * Delivers the recognition result to the result listener once the overlay transition time has passed and
     * restarts the flow from the first side.
     */
    private void deliverResult( final RecognitionStatus recognitionState) {

        // The delay before delivery is the controller's timeout. The second-side timeout is
        // removed first so that it cannot fire during that wait.
        long transitionTime = overlayController.getTimeout();
        cancelRestartTask();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                resultListener.onScanResult(recognitionState);
                resumeScanning();

                // restart flow unless the host is finishing
                if (!host.getHostActivity().isFinishing()) {
                    // The 100 ms is passed on to scheduleNextSide, so the front-side instructions
                    // appear 100 ms after the result.
                    restartSide(100L);
                }
            }
        }, transitionTime);
    }

    /**
     * Checks whether the second side recognizers expect a driver license back side: either a USDL recognizer or
     * a BlinkId recognizer whose class info is a USA driver license.
     */
    private boolean isDriverLicenseBack() {
        // Only the first USDL or BlinkId combined recognizer in the second-side list decides the
        // answer; recognizers after it are never checked, and an empty list gives false.
        List<Recognizer> sideTwoRecognizers = sideRecognizers.collectRecognizers(ScanSide.SECOND_SIDE);

        for (Recognizer recognizer : sideTwoRecognizers) {
            if (recognizer instanceof UsdlCombinedRecognizer) {
                return true;
            } else if (recognizer instanceof BlinkIdCombinedRecognizer) {
                // Reads the recognizer's current result, and both country and type must match; for
                // example, a USA document that is not a DL yields false.
                ClassInfo classInfo = ((BlinkIdCombinedRecognizer.Result) recognizer.getResult()).getClassInfo();
                return classInfo.getCountry() == Country.USA && classInfo.getDocumentType() == DocumentType.DL;
            }
        }

        return false;
    }

    /**
     * Counts failed frames in a row. When settings are cancellable, the third failure in a row
     * pauses scanning, restarts the overlay, shows the results-overlay dialog and sets the count
     * back to zero. A success resumes the overlay and resets the count, so fail, fail, success,
     * fail leaves it at 1. When not cancellable, the count only grows and the dialog never
     * appears.
     */
    private FrameResultCallback successFrameCallback = new ProxyCallback(
            new FrameResultListener() {
        @Override
        public void onFrameResult(boolean detectionSuccessfull) {
            if (detectionSuccessfull) {
                overlayController.resumeOverlay();
                failureCount = 0;
            } else {
                failureCount++;
            }

            if (failureCount >= 3 && settings.isCancellable()) {
                pauseScanning();
                overlayController.restartOverlay();
                showErrorDialog(overlayController.createResultsOverlay());
                failureCount = 0;
            }
        }
    });

    @Override
    public void onScanResult(RecognitionStatus recognitionState) {

        // Unsuccessful results are ignored, and scanning keeps running.
        if (recognitionState == RecognitionStatus.UNSUCCESSFUL) {
            return;
        }

        pauseScanning();
        loadingView.hide();

        // With intermediate results on and a failed detection recorded by the recognizers, nothing
        // is delivered: a partial result shows the restart dialog, and a successful one shows the
        // getOverlayStyle dialog.
        if (settings.isIntermediateResults() && sideRecognizers.hasFailedDetection()) {
            if ( recognitionState == RecognitionStatus.PARTIAL) {
                restartScan();
            } else if (recognitionState == RecognitionStatus.SUCCESSFUL) {
                overlayController.restartOverlay();
                showErrorDialog( overlayController.getOverlayStyle());
                cancelRestartTask();
            }
        } else {
            // The delivered status comes from sideRecognizers.getRecognitionState(), not from the
            // status passed in; with capture on, delivery waits until the high-resolution frame is
            // stored.
            if (settings.isHighResFrameCapture()) {
                runnerView.captureHighResImage(new HighResFrameCallback() {
                    @Override
                    public void onHighResFrameAvailable(HighResFrame frame) {
                        recognizerState.addFrame(frame);
                        deliverResult(sideRecognizers.getRecognitionState());
                    }
                });
            } else {
                deliverResult(sideRecognizers.getRecognitionState());
            }
        }
    }

    @Override
    public void bindHost(ScanFragment context) {
        super.bindHost(context);
        // bind side recognizer state to scan runner
        runnerView.setRecognizerBundle(sideRecognizers.createRecognizerBundle(currentSide));
        // enable/disable high res capture
        runnerView.setHighResFrameCaptureEnabled(settings.isHighResFrameCapture());
        settings.getUiOptionsBuilder().applyTo(runnerView);
        // bind listeners to scan runner
        MetadataCallbacks callbackHandler = new MetadataCallbacks();
        callbackHandler.setDetectionResetCallback(new ResetListener(this));
        callbackHandler.setPointsDetectionCallback(new DetectionListener(this));
        callbackHandler.setSideScannedCallback(frameListener);
        callbackHandler.setImageListener(settings.getImageListener());
        callbackHandler.setDetectionCallback(new ResultListener(this));
        callbackHandler.setTorchStateCallback(new TorchStateListener(this));

        // assign feedback view
        View feedbackView = secondaryOverlay.createView(runnerView, callbackHandler);
        if (feedbackView != null) {
            runnerView.addChildView(feedbackView, false);
        }
        // assign scan view
        View scanView = primaryOverlay.createView(runnerView, callbackHandler);

        if (scanView != null) {
            runnerView.addChildView(scanView, false);
        }

        // restrict to portrait orientations only if settings require it and the host is not in multi-window mode
        final boolean inMultiWindow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.getHostActivity().
                isInMultiWindowMode();
        runnerView.setMetadataCallbacks(callbackHandler);
        runnerView.setOrientationAllowedListener(new OrientationAllowedListener() {
            @Override
            public boolean isOrientationAllowed( Orientation orientation) {
                return inMultiWindow || !settings.isPortraitOnly() ||
                        orientation == Orientation.ORIENTATION_PORTRAIT ||
                        orientation == Orientation.ORIENTATION_PORTRAIT_UPSIDE;
            }
        });

        overlayController.attachTo(context.getHostActivity(), runnerView);
        cameraHelper = overlayController.createRecognizerBinding(runnerView);
    }

    /**
     * Cancels the pending scan timeout.
     */
    private void cancelRestartTask() {
        // Removes only the timeout runnable; the front-side and resume runnables already posted
        // stay queued.
        handler.removeCallbacks(scanTimeoutTask);
    }

    /**
     * Restarts the overlay and shows the scan dialog.
     */
    private void restartScan() {
        // Used both by the second-side timeout and by a partial result that has a failed
        // detection.
        overlayController.restartOverlay();
        showErrorDialog( overlayController.createScanOverlay() );
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way to close it. Pressing the
     * button restarts from the first side with no delay and resumes scanning.
     */
    private void showErrorDialog(DialogContent content) {
        // A pending scan timeout would show a second dialog over this one.
        cancelRestartTask();
        new AlertDialog.Builder(getHostContext())
                .setTitle(content.title)
                .setMessage(content.message)
                .setPositiveButton(content.buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // reinitialize scanning
                        restartSide(0L);
                        // just resume scanning
                        resumeScanning();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Returns the holder of the captured high-resolution frames.
     */
    public HighResFrames getRecognizers() {
        return recognizerState;
    }

    /**
     * Receives whether each frame's detection succeeded; ProxyCallback forwards to it.
     */
    static interface FrameResultListener {
        void onFrameResult(boolean detectionSuccessfull);
    }

    /**
     * A Parcelable wrapper for the frame callback. Nothing is written to the parcel, and
     * createFromParcel rebuilds it with a null listener, so an unparceled copy ignores every frame
     * result, which is why onFrameResult checks for null.
     */
    static class ProxyCallback implements FrameResultCallback {
        private FrameResultListener listener;

        ProxyCallback( FrameResultListener listener ) {
            this.listener = listener;
        }

        @Override
        public void onFrameResult(boolean detectionSuccessfull) {
            if ( listener != null ) {
                listener.onFrameResult(detectionSuccessfull);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Parcelable.Creator<ProxyCallback> CREATOR = new Parcelable.Creator<ProxyCallback>() {
            @Override
            public ProxyCallback createFromParcel(Parcel source) {
                return new ProxyCallback( null );
            }

            @Override
            public ProxyCallback[] newArray(int size) {
                return new ProxyCallback[size];
            }
        };
    }
}
