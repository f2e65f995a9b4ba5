/*
 * Stand-in for the scanning SDK's camera view (the SDK is not served). There is no camera: while
 * the view is resumed, visible and scanning, it takes the frame in front of the camera
 * (FrameSource) ten times a second and runs the bundle's recognizers on it. When one of them reads
 * its document, scanning pauses and the scan result listener is told.
 */
package com.microblink.view.recognition;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.microblink.display.CameraAspectMode;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer;
import com.microblink.display.surface.CameraSurface;
import com.microblink.events.OnActivityFlipListener;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.image.Image;
import com.microblink.image.highres.HighResFrame;
import com.microblink.events.CameraEventsListener;
import com.microblink.events.OrientationAllowedListener;
import com.microblink.hardware.camera.FrameSource;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.result.DetectionResult;
import com.microblink.recognition.RecognitionStatus;

import java.util.ArrayList;
import java.util.List;

public class RecognizerRunnerView extends FrameLayout {
    private static final long FRAME_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameTask = this::processFrame;
    private final List<com.microblink.view.ocrResult.OcrResultCharsView> orientationListeners = new ArrayList<>();
    private RecognizerBundle recognizerBundle;
    private ScanResultListener scanResultListener;
    private CameraEventsListener cameraEventsListener;
    private OrientationAllowedListener orientationAllowedListener;
    private com.microblink.view.OnSizeChangedListener sizeChangedListener;
    private MetadataCallbacks metadataCallbacks;
    private Orientation initialOrientation = Orientation.ORIENTATION_PORTRAIT;
    private CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FILL;
    private boolean created;
    private boolean resumed;
    private boolean scanningPaused;
    // Camera and view options the scanning UI layer sets; there is no camera to apply them to.
    private RectF[] meteringAreas;
    private Rectangle scanningRegion;
    private OnActivityFlipListener activityFlipListener;
    private CameraType cameraType;
    private CameraSurface cameraSurface;
    private VideoResolutionPreset videoResolutionPreset;
    private boolean highResFrameCaptureEnabled;
    private boolean animateRotation;
    private boolean optimizeForNearScan;
    private boolean forceLegacyCamera;
    private boolean pinchToZoomAllowed;

    public RecognizerRunnerView(Context context) {
        this(context, null);
    }

    public RecognizerRunnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dark as a camera preview, so the texts and buttons drawn over it read.
        setBackgroundColor(Color.rgb(32, 32, 32));
    }

    public void setRecognizerBundle(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public void setScanResultListener(ScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    public void setCameraEventsListener(CameraEventsListener cameraEventsListener) {
        this.cameraEventsListener = cameraEventsListener;
    }

    public void setOrientationAllowedListener(OrientationAllowedListener orientationAllowedListener) {
        this.orientationAllowedListener = orientationAllowedListener;
    }

    public void setOnSizeChangedListener(com.microblink.view.OnSizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    public void setMetadataCallbacks(MetadataCallbacks metadataCallbacks) {
        this.metadataCallbacks = metadataCallbacks;
    }

    public void setInitialOrientation(Orientation initialOrientation) {
        this.initialOrientation = initialOrientation;
    }

    public Orientation getInitialOrientation() {
        return initialOrientation;
    }

    public void setAspectMode(CameraAspectMode aspectMode) {
        this.aspectMode = aspectMode;
    }

    public int getHostScreenOrientation() {
        return getResources().getConfiguration().orientation;
    }

    public void setMeteringAreas(RectF[] areas, boolean rotateWithDevice) {
        this.meteringAreas = areas;
    }

    public void setScanningRegion(Rectangle region, boolean rotateWithDevice) {
        this.scanningRegion = region;
    }

    public void setOnActivityFlipListener(OnActivityFlipListener listener) {
        this.activityFlipListener = listener;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public void setRequestedSurfaceViewForCameraDisplay(CameraSurface surface) {
        this.cameraSurface = surface;
    }

    public void setVideoResolutionPreset(VideoResolutionPreset preset) {
        this.videoResolutionPreset = preset;
    }

    public void setHighResFrameCaptureEnabled(boolean enabled) {
        this.highResFrameCaptureEnabled = enabled;
    }

    public void setAnimateRotation(boolean animateRotation) {
        this.animateRotation = animateRotation;
    }

    public void setOptimizeCameraForNearScan(boolean optimize) {
        this.optimizeForNearScan = optimize;
    }

    public void setForceUseLegacyCamera(boolean forceLegacy) {
        this.forceLegacyCamera = forceLegacy;
    }

    public void setPinchToZoomAllowed(boolean allowed) {
        this.pinchToZoomAllowed = allowed;
    }

    /** Replaces the recognizers while scanning, keeping what they have read. */
    public void reconfigureRecognizers(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public boolean isScanningPaused() {
        return scanningPaused;
    }

    /** Takes the frame in front of the camera as a high-resolution frame and hands it over. */
    public void captureHighResImage(final HighResFrameCallback callback) {
        // No new picture is taken here: the callback gets the picture of the frame now in view,
        // posted to the main thread, and is never called when nothing is in view, while the SDK
        // captures a fresh high-resolution still from the camera.
        final FrameSource.Frame frame = FrameSource.current();
        if (frame != null) {
            handler.post(() -> callback.onHighResFrameAvailable(new HighResFrame(new Image(frame.image, initialOrientation))));
        }
    }

    public void create() {
        if (recognizerBundle == null || scanResultListener == null) {
            throw new IllegalStateException("Set the recognizer bundle and the scan result listener before create()");
        }
        created = true;
    }

    /**
     * Empty in this stub, as is stop(); in the SDK the lifecycle calls drive a real camera, while
     * here frames start only in resume() and end in pause().
     */
    public void start() {
    }

    public void resume() {
        if (!created || resumed) {
            return;
        }
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (cameraEventsListener != null) {
                cameraEventsListener.onCameraPermissionDenied();
            }
            return;
        }
        resumed = true;
        if (cameraEventsListener != null) {
            cameraEventsListener.onCameraPreviewStarted();
        }
        scheduleFrame();
    }

    public void pause() {
        if (resumed && cameraEventsListener != null) {
            cameraEventsListener.onCameraPreviewStopped();
        }
        resumed = false;
        handler.removeCallbacks(frameTask);
    }

    public void stop() {
    }

    public void destroy() {
        pause();
        created = false;
    }

    public void addChildView(View view, boolean rotatable) {
        addView(view);
    }

    /** Registers a view that follows the host orientation. */
    public void addOrientationChangeListener(com.microblink.view.ocrResult.OcrResultCharsView listener) {
        orientationListeners.add(listener);
    }

    public void pauseScanning() {
        scanningPaused = true;
    }

    public void resumeScanning(boolean resetState) {
        if (resetState && recognizerBundle != null) {
            for (Recognizer recognizer : recognizerBundle.getRecognizers()) {
                recognizer.reset();
            }
        }
        scanningPaused = false;
        scheduleFrame();
    }

    /** Whether the camera has a torch. */
    public boolean isCameraTorchSupported() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /** Sets the torch; the callback tells whether it worked. */
    public void setTorchState(boolean on, com.microblink.hardware.SuccessCallback callback) {
        // The on argument is ignored and no torch is switched: the callback is told at once that
        // it worked whenever the device reports a camera flash, while the SDK sets the camera's
        // real torch.
        callback.onOperationDone(isCameraTorchSupported());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(w, h);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (com.microblink.view.ocrResult.OcrResultCharsView listener : orientationListeners) {
            listener.setHostActivityOrientation(newConfig.orientation);
        }
    }

    private void scheduleFrame() {
        handler.removeCallbacks(frameTask);
        if (resumed && !scanningPaused) {
            handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
        }
    }

    private void processFrame() {
        if (!resumed || scanningPaused) {
            return;
        }
        if (getVisibility() != VISIBLE) {
            scheduleFrame();
            return;
        }
        FrameSource.Frame frame = FrameSource.current();
        boolean read = false;
        boolean sideScanned = false;
        if (frame != null) {
            for (Recognizer recognizer : recognizerBundle.getRecognizers()) {
                read |= recognizer.recognize(frame);
                sideScanned |= recognizer instanceof BlinkIdCombinedRecognizer
                        && ((BlinkIdCombinedRecognizer) recognizer).takeFirstSideScanned();
            }
            // Only SUCCESS or FAIL ever reach the detection callback in this stub, so statuses the
            // SDK can report, such as CAMERA_TOO_HIGH, never arrive.
            if (metadataCallbacks != null && metadataCallbacks.getDetectionCallback() != null) {
                metadataCallbacks.getDetectionCallback().onDetectionResult(
                        new DetectionResult(read ? DetectionStatus.SUCCESS : DetectionStatus.FAIL));
            }
        }
        if (sideScanned && metadataCallbacks != null && metadataCallbacks.getSideScannedCallback() != null) {
            metadataCallbacks.getSideScannedCallback().onSideScanned();
        }
        if (read) {
            scanningPaused = true;
            scanResultListener.onScanResult(RecognitionStatus.SUCCESSFUL);
        } else {
            scheduleFrame();
        }
    }
}
