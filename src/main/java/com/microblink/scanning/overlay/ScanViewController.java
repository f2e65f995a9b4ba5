/*
 * Drives a RecognizerRunnerView from a ScanConfig. The constructor copies the bundle, listener,
 * overlay, view ids, status formatter and action Runnable from the config. bindHost then wires the
 * view's recognizers, scanning region, orientation rules, metadata callbacks, inflated layout,
 * viewfinder, overlay and buttons. Detection metadata flows to the viewfinder, the detection
 * overlay and the status text. Each accepted scan result pauses scanning, optionally captures a
 * high-resolution frame into highResFrames, updates the status, notifies the listener and resumes.
 * State is saved and cleared on the bundle and the frames together.
 */
package com.microblink.scanning.overlay;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.callbacks.detection.quad.QuadDetection;
import com.microblink.callbacks.detection.quad.QuadDetectionCallback;
import com.microblink.entities.recognizers.HighResFrames;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.events.OnActivityFlipListener;
import com.microblink.events.OrientationAllowedListener;
import com.microblink.fragment.ScanFragment;
import com.microblink.scanning.BaseScanController;
import com.microblink.fragment.scanning.components.diagnostics.DetectionDiagnostics;
import com.microblink.fragment.scanning.components.layout.OverlayViewIds;
import com.microblink.ui.flow.components.detection.DetectionOverlay;
import com.microblink.overlay.text.AnimatedTextView;
import com.microblink.fragment.scanning.components.status.StatusMessageProvider;
import com.microblink.overlay.text.TextStyler;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.ImageListener;
import com.microblink.image.highres.HighResFrame;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognition.RecognitionStatus;
import com.microblink.resources.LayoutResources;
import com.microblink.resources.StyleResources;
import com.microblink.resources.Styles;
import com.microblink.ui.config.ScreenOrientation;
import com.microblink.util.Logger;
import com.microblink.view.recognition.HighResFrameCallback;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.detection.ViewfinderController;
import com.microblink.view.viewfinder.detection.ViewfinderFactory;

public final class ScanViewController extends BaseScanController {

    DetectionOverlay overlay;
    ViewfinderController viewfinder;
    ScanResultListener resultListener;
    StatusMessageProvider statusFormatter;
    AnimatedTextView statusText;

    private ImageButton actionButton;

    /**
     * Collects the high-resolution frames captured on accepted results; exposed through
     * getResultRecognizers and saved and cleared together with the bundle.
     */
    HighResFrames highResFrames = new HighResFrames();

    private Runnable actionCallback;
    private RecognizerBundle recognizerBundle;
    private ScanConfig scanSettings;
    private OverlayViewIds viewIds;
    private MetadataCallbacks metadataCallbacks = new MetadataCallbacks();

    private OrientationAllowedListener orientationFilter = new OrientationAllowedListener() {

        @Override
        public boolean isOrientationAllowed(Orientation hardwareOrientation) {
            ScreenOrientation targetOrientation = scanSettings.getOnReadyListener();

            // With a configured orientation, only matching hardware orientations pass. Without
            // one, every orientation passes unless some recognizer needs landscape, and then only
            // landscape passes. For example, a landscape-requiring recognizer rejects a portrait
            // device, while an unloaded native library makes findOrientation return null and lets
            // everything pass.
            if (targetOrientation == null) {
                Orientation requested = findOrientation();
                if (requested == null || !requested.isLandscape() || hardwareOrientation.isLandscape()) {
                    return true;
                }
                return false;
            } else {
                return (targetOrientation == ScreenOrientation.LANDSCAPE && hardwareOrientation.isLandscape()) ||
                        (targetOrientation == ScreenOrientation.PORTRAIT && hardwareOrientation.isPortrait());
            }
        }
    };

    private OnActivityFlipListener flipListener = new OnActivityFlipListener() {

        @Override
        public void onActivityFlip() {
            if (viewfinder != null) {
                // On an activity flip, the viewfinder is reconfigured with the host's current
                // configuration and the overlay gets the view's new host orientation. This is the
                // same work applyConfiguration does with a passed configuration.
                viewfinder.onConfigurationChanged(runnerView, host.getHostResources().getConfiguration());
            }
            overlay.setHostOrientation(runnerView.getHostScreenOrientation());
        }
    };

    public ScanViewController(ScanConfig settings, ScanResultListener listener) {
        // Fields are copied from the config once here, while scanSettings itself is kept and read
        // again in bindHost, onScanResult and the orientation filter.
        this.recognizerBundle = settings.getRecognizer();
        this.resultListener = listener;
        this.actionCallback = settings.getCornerStyle();
        this.scanSettings = settings;
        this.viewIds = settings.getCameraConfig();
        this.overlay = settings.getResultSource();
        this.statusFormatter = settings.getViewConfig();
    }

    private void updateStatusFor(RecognitionStatus state) {
        if (statusText != null) {
            // Does nothing unless bindHost found a status TextSwitcher; the message is picked by
            // mapping the recognition status to a status key.
            StatusMessageProvider.Status status = StatusMessageProvider.Status.fromRecognitionStatus(state);
            statusText.setText(statusFormatter.getMessage(status));
        }
    }

    // landscape is requested when any recognizer requires it
    private Orientation findOrientation() {
        // Returns null when the native library is not loaded, which the orientation filter treats
        // as no requirement. Otherwise the first non-null recognizer that requires landscape gives
        // landscape right.
        if (!NativeLibrary.isLoaded()) {
            Logger.e(this, "It seems that lib{}.so has not been loaded!", NativeLibrary.libraryNames[0]);
            return null;
        }
        Recognizer<Recognizer.Result>[] recognizers = recognizerBundle.getRecognizers();
        if (recognizers != null) {
            for (Recognizer<Recognizer.Result> r : recognizers) {
                if (r != null && r.requiresLandscapeMode()) {
                    return Orientation.ORIENTATION_LANDSCAPE_RIGHT;
                }
            }
        }
        return null;
    }


    @Override
    protected final void applyConfiguration(Configuration conf) {
        if (viewfinder != null) {
            viewfinder.onConfigurationChanged(runnerView, conf);
        }
        overlay.setHostOrientation(runnerView.getHostScreenOrientation());
    }

    @Override
    protected final void saveState(Bundle state) {
        // Saves the bundle and the captured high-res frames together; onResume clears both.
        recognizerBundle.saveState();
        highResFrames.saveState();
    }

    @Override
    public final void bindHost(ScanFragment host) {
        // super.bindHost must run first because it sets runnerView, which every following step
        // uses.
        super.bindHost(host);

        runnerView.setRecognizerBundle(recognizerBundle);
        runnerView.setAnimateRotation(true);

        scanSettings.getRecognizerSettings().applyTo(runnerView);
        runnerView.setHighResFrameCaptureEnabled(scanSettings.isHighResEnabled());

        Rectangle rect = scanSettings.getScanFlowCallbacks().bounds;
        // The scanning region is set only when the config gives bounds; the second argument comes
        // from the same callbacks object.
        if (rect != null) {
            runnerView.setScanningRegion(rect, scanSettings.getScanFlowCallbacks().centered);
        }

        //setup internal metadata callbacks
        metadataCallbacks.setFailedDetectionCallback(new FailedDetectionCallback() {
            @Override
            public void onDetectionFailed() {
                // A failed detection clears the overlay, resets the viewfinder and shows the
                // DETECTION_FAILED message.
                overlay.clear();
                if (viewfinder != null) {
                    viewfinder.reset();
                }
                if (statusText != null) {
                    statusText.setText(statusFormatter.getMessage(StatusMessageProvider.Status.DETECTION_FAILED));
                }
            }
        });
        metadataCallbacks.setQuadDetectionCallback(new QuadDetectionCallback() {

            @Override
            public void onQuadDetection(QuadDetection d) {
                if (viewfinder != null) {
                    viewfinder.showDetection(d);
                }
                if (statusText != null) {
                    StatusMessageProvider.Status status = StatusMessageProvider.Status.fromDetectionStatus(d.getDetectionStatus());
                    statusText.setText(statusFormatter.getMessage(status));
                }
                // Quad detections are drawn by the viewfinder and clear the overlay, while points
                // detections below are drawn on the overlay itself.
                overlay.clear();
            }
        });
        metadataCallbacks.setPointsDetectionCallback(new PointsDetectionCallback() {
            @Override
            public void onPointsDetection(DisplayablePointsDetection detection) {
                overlay.showDetection(detection);
                if (statusText != null) {
                    StatusMessageProvider.Status status = StatusMessageProvider.Status.fromDetectionStatus(detection.getDetectionStatus());
                    statusText.setText(statusFormatter.getMessage(status));
                }
            }
        });

        ImageListener imageListener = scanSettings.getImageProvider();
        if (imageListener != null) {
            metadataCallbacks.setImageListener(imageListener);
        }

        //setup orientation logic
        ScreenOrientation targetListener = scanSettings.getOnReadyListener();
        // A configured orientation sets the initial orientation directly; otherwise it comes from
        // the recognizers' landscape requirement and may be null.
        if (targetListener == null) {
            runnerView.setInitialOrientation(findOrientation());
        } else {
            runnerView.setInitialOrientation(targetListener.toOrientation());
        }

        runnerView.setOrientationAllowedListener(orientationFilter);
        runnerView.setOnActivityFlipListener(flipListener);

        //setup views
        LayoutInflater inflater = host.getHostActivity().getLayoutInflater();
        // This layout comes from the config's view ids, not from getLayoutResId, which is the id
        // handed to the fragment in attach.
        ViewGroup contentView = (ViewGroup) inflater.inflate(viewIds.layoutResId, null);

        runnerView.addChildView(contentView, true);

        // Detection diagnostics are attached in every mode except RECOGNITION, and DETECTION_TEST
        // also sets the viewfinder animation duration to 0.
        if (recognizerBundle.getRecognitionMode() != RecognizerBundle.RecognitionMode.RECOGNITION) {
            new DetectionDiagnostics().attach(host.getHostActivity(), contentView, metadataCallbacks);
        }
        viewfinder = ViewfinderFactory.create(runnerView, scanSettings.getOverlayStyle());
        if (recognizerBundle.getRecognitionMode() == RecognizerBundle.RecognitionMode.DETECTION_TEST) {
            viewfinder.setAnimationDuration(0L);
        }
        // When the overlay returns no view, nothing is added, but the overlay has still been given
        // the metadata callbacks.
        View overlayView = overlay.createView(runnerView, metadataCallbacks);
        if (overlayView != null) {
            runnerView.addChildView(overlayView, false);
        }
        // The torch and close buttons are looked up in the runner view, and the action button and
        // status switcher in the inflated content. The close and action buttons must be present
        // because their listeners are set at once, while a missing status switcher only leaves
        // statusText null.
        ImageView torchBtn = (ImageView) runnerView.findViewById(viewIds.torchButtonId);
        cameraHelper.bindTorchButton(torchBtn, runnerView, null, null);

        ImageButton closeButton = (ImageButton) runnerView.findViewById(viewIds.backButtonId);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.getHostActivity().onBackPressed();
            }
        });

        actionButton = (ImageButton) contentView.findViewById(viewIds.actionButtonId);
        // Hidden here; onResume makes it VISIBLE when the config supplied an action Runnable and
        // INVISIBLE otherwise.
        actionButton.setVisibility(View.GONE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionCallback != null) {
                    actionCallback.run();
                }
            }
        });

        TextSwitcher statusSwitcher = (TextSwitcher) contentView.findViewById(viewIds.statusTextId);
        if (statusSwitcher != null) {
            statusText = new AnimatedTextView(statusSwitcher, new TextStyler.TextAppearanceStyler(Styles.MB_scan_status_text));
            statusSwitcher.setVisibility(View.VISIBLE);
            statusText.setText(statusFormatter.getMessage(StatusMessageProvider.Status.INITIAL));
        }

        runnerView.setMetadataCallbacks(metadataCallbacks);
    }

    @Override
    public final void onScanResult(final RecognitionStatus state) {
        // UNSUCCESSFUL results are ignored and scanning keeps running; any other status pauses
        // scanning until the result has been delivered.
        if (state == RecognitionStatus.UNSUCCESSFUL) {
            return;
        }
        pauseScanning();

        if (!scanSettings.isHighResEnabled()) {
            loadingView.play();
            updateStatusFor(state);
            resultListener.onScanResult(state);
            // resumeScanning passes true from shouldResetRecognizerState to the view.
            resumeScanning();
        } else {
            // With high-res capture on, the capture is posted to the view and delivery happens in
            // its callback. The frame is stored before the listener is told, so
            // getResultRecognizers already holds it during the listener call.
            runnerView.post(new Runnable() {
                @Override
                public void run() {
                    runnerView.captureHighResImage(new HighResFrameCallback() {
                        @Override
                        public void onHighResFrameAvailable(final HighResFrame result) {
                            loadingView.play();
                            highResFrames.addFrame(result);
                            updateStatusFor(state);
                            resultListener.onScanResult(state);
                            resumeScanning();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected final void onResume() {
        // Every resume drops the state kept by an earlier saveState and sets the status text back
        // to the INITIAL message.
        recognizerBundle.clearSavedState();
        highResFrames.clearSavedState();
        actionButton.setVisibility(actionCallback != null ? View.VISIBLE : View.INVISIBLE);
        if (statusText != null) {
            statusText.setText(statusFormatter.getMessage(StatusMessageProvider.Status.INITIAL));
        }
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
        // The view is asked to reset recognizer state whenever scanning resumes after a result.
        return true;
    }

    @Override
    public final void onCameraReleased() {
        if (viewfinder != null) {
            viewfinder.reset();
        }
        overlay.clear();
    }

    public final HighResFrames getResultRecognizers() {
        // Returns the frames collected by onScanResult; the same object is saved and cleared with
        // the bundle.
        return highResFrames;
    }
}
