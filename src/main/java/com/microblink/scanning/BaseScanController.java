/*
 * Connects a scan screen to a ScanFragment. attach registers a camera-events listener, a lifecycle
 * listener and the subclass's layout id on the fragment, and bindHost then takes the fragment's
 * RecognizerRunnerView and sets up the loading feedback. The lifecycle listener copies the
 * fragment's lifecycle into the shared state field. The camera listener reads that field to decide
 * whether a camera error dialog is shown now or held for onResume, and whether the default
 * metering region is applied when the preview starts. Subclasses supply configuration, state
 * saving, resource ids and resume behaviour through abstract hooks, and pauseScanning and
 * resumeScanning forward to the runner view.
 */
package com.microblink.scanning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.microblink.events.BaseCameraEventsListener;
import com.microblink.events.CameraEventsListener;
import com.microblink.fragment.LifecycleListener;
import com.microblink.fragment.ScanFragment;
import com.microblink.fragment.scanning.components.ErrorDialogFactory;
import com.microblink.fragment.scanning.components.ScanFeedback;
import com.microblink.fragment.scanning.components.TorchButtonHelper;
import com.microblink.geometry.Rectangle;
import com.microblink.view.recognition.RecognizerRunnerView;

public abstract class BaseScanController implements ScanHost {

    protected Handler handler;
    protected ScanFeedback loadingView;
    protected TorchButtonHelper cameraHelper;
    protected AlertDialog errorDialog;

    /**
     * Tracks the host lifecycle. It is DESTROYED before any callback, CREATED after onCreate or
     * onStop, STARTED after onStart or onPause, and RESUMED after onResume.
     */
    protected LifecycleState state;

    protected RecognizerRunnerView runnerView;
    protected ScanFragment host;

    private final CameraEventsListener cameraListener =
            new BaseCameraEventsListener() {

                @Override
                public void onError(Throwable camErr) {
                    // The Runnable given to the factory sends a back press to the host activity.
                    errorDialog = new ErrorDialogFactory().createDialog(host.getHostActivity(), camErr, new Runnable() {
                        @Override
                        public void run() {
                            host.getHostActivity().onBackPressed();
                        }
                    });
                    // the dialog is shown right away only while visible, otherwise on resume
                    if (state == LifecycleState.RESUMED || state == LifecycleState.STARTED) {
                        errorDialog.show();
                        // Clearing the field after showing it keeps onResume from showing the same
                        // dialog a second time; when the dialog is not shown here, the field keeps
                        // it for onResume.
                        errorDialog = null;
                    }
                }

                @Override
                public void onAutofocusStarted(Rect[] focusAreas) {
                }

                @Override
                public void onAutofocusStopped(Rect[] focusAreas) {
                }

                @Override
                public void onCameraPreviewStarted() {
                    cameraHelper.update();
                    // The default metering region is applied only in RESUMED; in any other state
                    // the preview starts without this call.
                    if (state == LifecycleState.RESUMED) {
                        applyDefaultRegion();
                    }
                }

                @Override
                public void onCameraPreviewStopped() {
                    // A stopped preview is reported to the subclass as a camera release.
                    onCameraReleased();
                }

                @Override
                public void onAutofocusFailed() {
                }

                @Override
                public void onCameraPermissionDenied() {
                }
            };

    private final LifecycleListener lifecycleListener = new LifecycleListener() {
        @Override
        public void onCreate(Bundle state) {
            BaseScanController.this.state = LifecycleState.CREATED;
            BaseScanController.this.onCreate(state);
        }

        @Override
        public void onResume() {
            state = LifecycleState.RESUMED;
            // A camera error that arrived while the screen was not visible was kept in
            // errorDialog; it is shown here once and then dropped, before the subclass hook runs.
            if (errorDialog != null) {
                errorDialog.show();
                errorDialog = null;
            }
            BaseScanController.this.onResume();
        }

        @Override
        public void onStop() {
            // Neither onStop nor onPause reaches the subclass; they only step the state back, to
            // CREATED and STARTED.
            state = LifecycleState.CREATED;
        }

        @Override
        public void onPause() {
            state = LifecycleState.STARTED;
        }

        @Override
        public void onStart() {
            state = LifecycleState.STARTED;
            BaseScanController.this.onStart();
        }

        @Override
        public void onDestroy() {
            state = LifecycleState.DESTROYED;
            // Releases the feedback view, drops the host and removes every pending callback and
            // message from the handler before the subclass hook runs, so nothing queued on this
            // handler runs after the host is gone.
            loadingView.release();
            host = null;
            handler.removeCallbacksAndMessages(null);
            BaseScanController.this.onDestroy();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            applyConfiguration(newConfig);
        }

        @Override
        public void onSaveInstanceState(Bundle state) {
            saveState(state);
        }
    };

    public BaseScanController() {
        this.state = LifecycleState.DESTROYED;
        // The handler is bound to the main looper, so anything posted through it runs on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.loadingView = new ScanFeedback();
        this.cameraHelper = new TorchButtonHelper();
    }

    protected abstract void applyConfiguration(Configuration conf);

    protected abstract void saveState(Bundle state);

    protected void onCreate(Bundle state) {
    }

    protected void applyDefaultRegion() {
        // Meters on a single area: one Rectangle whose four components are all 0.33f, converted to
        // RectF, with true passed as the second argument.
        runnerView.setMeteringAreas(new RectF[]{new Rectangle(0.33f, 0.33f, 0.33f, 0.33f).toRectF()}, true);
    }

    @Override
    public void bindHost(ScanFragment host) {
        // Only runnerView is taken from the passed fragment; the host field is set by attach
        // alone, so attach must run before anything that uses host or getHostContext.
        this.runnerView = host.getRecognizerRunnerView();
        this.loadingView.init(host.getHostActivity(), getStyleResId());
    }

    protected void onDestroy() {
    }

    protected abstract void onResume();

    protected abstract int getStyleResId();

    @Override
    public void attach(ScanFragment host, Activity activity) {
        this.host = host;
        host.setCameraEventsListener(cameraListener);
        host.setLifecycleListener(lifecycleListener);
        // The layout id comes from the subclass through getLayoutResId.
        host.setLayoutResId(getLayoutResId());
    }

    protected final Context getHostContext() {
        return host.getHostActivity();
    }

    protected void onStart() {
    }

    protected abstract int getLayoutResId();

    protected abstract boolean shouldResetRecognizerState();

    protected void onCameraReleased() {
    }

    public void pauseScanning() {
        // Both scanning calls do nothing until bindHost has set runnerView.
        if (runnerView != null) {
            runnerView.pauseScanning();
        }
    }

    public void resumeScanning() {
        if (runnerView != null) {
            // Resuming passes the subclass's shouldResetRecognizerState choice to the view.
            runnerView.resumeScanning(shouldResetRecognizerState());
        }
    }
}
