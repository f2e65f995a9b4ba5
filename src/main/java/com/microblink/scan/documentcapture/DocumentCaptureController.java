/*
 * Drives a document capture scan. It wires detection callbacks into the runner view, keeps a scan
 * state that a presenter shows, and on a live result grabs a high-resolution frame and checks it
 * again through the direct API. Two recognizers are kept: the configured one scans the camera, and
 * a clone with its own threshold checks the still frame. On success the configured recognizer
 * takes the clone's result. bindHost must run before scanning, and resultPending is shared with
 * the detection listeners.
 */
package com.microblink.scan.documentcapture;

import android.content.res.Configuration;
import android.os.Bundle;

import com.microblink.directapi.DirectApiErrorCallback;
import com.microblink.directapi.DirectApiRecognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkinput.documentcapture.DocumentCaptureRecognizer;
import com.microblink.image.Image;
import com.microblink.image.ImageListener;
import com.microblink.image.highres.HighResFrame;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.recognition.RecognitionStatus;
import com.microblink.resources.LayoutResources;
import com.microblink.resources.StyleResources;
import com.microblink.fragment.ScanFragment;
import com.microblink.scanning.BaseScanController;
import com.microblink.ui.events.StateListener;
import com.microblink.util.Logger;
import com.microblink.view.recognition.HighResFrameCallback;
import com.microblink.view.recognition.ScanResultListener;

public class DocumentCaptureController extends BaseScanController implements DocumentCaptureListener {

    /**
     * Package-visible so the detection listeners in this package can drive the presenter directly.
     */
    ScanPresenter presenter;

    private ScanResultListener resultListener;
    private DocumentCaptureRecognizer recognizer;
    /**
     * Clone used only for the still-frame check; its result is copied into recognizer when that
     * check succeeds.
     */
    private DocumentCaptureRecognizer sessionRecognizer;
    private DocumentCaptureConfig captureConfig;

    /**
     * Becomes true once any state other than SEARCHING_DOCUMENT is set. While it is true, both
     * detection listeners resume the presenter, and resetScan clears it.
     */
    boolean resultPending = false;

    /**
     * Optional listener notified of camera helper state changes
     */
    private StateListener stateListener;

    private DirectApiRecognizer directApiClient;

    /**
     * Registers itself as the presenter's listener, then sets the threshold on the clone only, so
     * the live recognizer keeps its own setting.
     */
    public DocumentCaptureController(DocumentCaptureConfig config, ScanResultListener listener, ScanPresenter presenter) {
        this.presenter = presenter;
        presenter.setListener(this);
        captureConfig = config;
        resultListener = listener;
        recognizer = config.getRecognizerSettings().getRecognizer();
        sessionRecognizer = recognizer.clone();
        sessionRecognizer.setThreshold(0.1f);
        directApiClient = DirectApiRecognizer.getInstance();
    }

    /**
     * Setting SEARCHING_DOCUMENT leaves resultPending unchanged; only resetScan sets it back to
     * false.
     */
    void setScanState(ScanState state) {
        presenter.setScanState(state);
        if (state != ScanState.SEARCHING_DOCUMENT) {
            resultPending = true;
        }
    }

    @Override
    public void onBackPressed() {
        this.host.getHostActivity().onBackPressed();
    }

    @Override
    protected final void applyConfiguration(Configuration config) {
        presenter.onConfigurationChanged(runnerView, host.getHostResources().getConfiguration());
    }

    @Override
    protected final void saveState(Bundle bundle) {
        // Only the recognizer settings are touched here; nothing is written into the bundle.
        captureConfig.getRecognizerSettings().restore();
    }

    @Override
    public void bindHost(ScanFragment host) {
        // Runs first because the setup below uses runnerView and cameraHelper, which come from the
        // base controller.
        super.bindHost(host);

        // activate high-res frame capture
        runnerView.setHighResFrameCaptureEnabled(true);

        // apply camera settings on the runnerView
        captureConfig.getCameraConfig().applyTo(runnerView);

        // Failed detections go to FailedDetectionListener and detection results go to
        // ScanResultListener. Both hold this controller.
        MetadataCallbacks metadataCallbacks = new MetadataCallbacks();
        metadataCallbacks.setFailedDetectionCallback(new FailedDetectionListener(this));
        // Fully qualified because the bare name ScanResultListener in this file means the imported
        // view.recognition interface.
        metadataCallbacks.setDetectionCallback(new com.microblink.scan.documentcapture.ScanResultListener(this));

        ImageListener additionalCallback = captureConfig.getFrameHandler();
        // The frame listener is optional; with none in the config, no image listener is set.
        if (additionalCallback != null) {
            metadataCallbacks.setImageListener(additionalCallback);
        }

        runnerView.setMetadataCallbacks(metadataCallbacks);

        // animate rotation
        runnerView.setAnimateRotation(true);

        // initialize the scan presenter with context and the view
        presenter.initialize(this.getHostContext(), runnerView);

        // attach the runner view to the camera helper
        cameraHelper.setRunnerView(runnerView);

        // forward camera helper state changes to the presenter and the state listener
        cameraHelper.setStateListener(new StateListener() {
            @Override
            public void onEnabledChanged(boolean enabled) {
                presenter.setRecognitionEnabled(enabled);
                if (stateListener != null) {
                    stateListener.onEnabledChanged(enabled);
                }
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                presenter.setTorchEnabled(visible);
                if (stateListener != null) {
                    stateListener.onVisibilityChanged(visible);
                }
            }
        });

        // scan with the capture recognizer
        runnerView.setRecognizerBundle(new RecognizerBundle(recognizer));

        setScanState(ScanState.SEARCHING_DOCUMENT);
        presenter.finish();
    }

    @Override
    public void onScanResult(RecognitionStatus scanResult) {
        // UNSUCCESSFUL live results are ignored. Any other status pauses the live scan and moves
        // to HOLD_STEADY while a high-res frame is captured and checked.
        if (scanResult == RecognitionStatus.UNSUCCESSFUL) {
            return;
        }
        pauseScanning();
        setScanState(ScanState.HOLD_STEADY);

        runnerView.captureHighResImage(new HighResFrameCallback() {
            @Override
            public void onHighResFrameAvailable(final HighResFrame frame) {
                ScanResultListener frameResultListener = new ScanResultListener() {
                    @Override
                    public void onScanResult(final RecognitionStatus partialResult) {
                        // Only a SUCCESSFUL check is kept: the clone's result moves into
                        // recognizer, the frame is stored, and the host is told once the presenter
                        // signals ready. Any other status resumes live scanning.
                        if (partialResult == RecognitionStatus.SUCCESSFUL) {
                            recognizer.consumeResultFrom(sessionRecognizer);
                            captureConfig.getRecognizerSettings().setHighResFrame(frame);
                            loadingView.show();

                            presenter.setResultListener(new ReadyCallback() {
                                @Override
                                public void onReady() {
                                    resultListener.onScanResult(partialResult);
                                    resetScan();
                                }
                            });
                        } else {
                            resumeScanning();
                        }
                    }
                };

                // prepare recognition settings
                RecognizerBundle recognizerSettings = new RecognizerBundle(sessionRecognizer);
                Image image = frame.getImage();
                // When offline, the client is first initialized with the clone's bundle and errors
                // are only logged. Otherwise the bundle is passed with each call.
                if (directApiClient.getState() == DirectApiRecognizer.State.OFFLINE) {
                    directApiClient.initialize(getHostContext(), recognizerSettings, new DirectApiErrorCallback() {
                        @Override
                        public void onError(Throwable t) {
                            Logger.error(DocumentCaptureController.this, "Direct API error {}", t.getMessage());
                        }
                    });
                    directApiClient.recognizeImage(image, frameResultListener);
                } else {
                    // perform direct API call
                    directApiClient.recognizeImage(image, frameResultListener, recognizerSettings);
                }

            }
        });
    }

    @Override
    public void onPause() {
        cameraHelper.pause();
    }

    @Override
    public void onPartialResult() {
        // Unlike onScanResult, this skips the direct API check: the frame is stored and the host
        // gets PARTIAL once the presenter is ready.
        pauseScanning();

        runnerView.captureHighResImage(new HighResFrameCallback() {
            @Override
            public void onHighResFrameAvailable(HighResFrame frame) {
                captureConfig.getRecognizerSettings().setHighResFrame(frame);

                presenter.setResultListener(new ReadyCallback() {
                    @Override
                    public void onReady() {
                        resultListener.onScanResult(RecognitionStatus.PARTIAL);
                        resetScan();
                    }
                });
            }
        });
    }

    @Override
    protected final void onDestroy() {
        directApiClient.terminate();
        presenter.pause();
    }

    @Override
    protected final void onResume() {
        // Recognizer settings are reset on every resume; saveState only asks them to restore.
        captureConfig.getRecognizerSettings().reset();
    }

    @Override
    protected final int getStyleResId() {
        return StyleResources.MB_default_scan_line_overlay_style;
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutResources.mb_recognizer_runner;
    }

    @Override
    protected final boolean shouldResetRecognizerState() {
        return true;
    }

    @Override
    protected void onCameraReleased() {
        presenter.start();
    }

    /**
     * Clears resultPending and returns to searching only if the runner view reports it is no
     * longer paused after the resume; otherwise the state stays as it was.
     */
    public void resetScan() {
        resumeScanning();
        if (!runnerView.isScanningPaused()) {
            resultPending = false;
            setScanState(ScanState.SEARCHING_DOCUMENT);
            presenter.finish();
        }
    }

}
