/*
 * Builds and drives the card-scanning overlay for a two-sided flow. createOverlayView inflates the
 * layout, resolves the style and default instructions, and keeps references to the instruction
 * text, flip-card animator, scan frame and torch button. createCameraConfig then binds the torch
 * button and reads the style, so createOverlayView must run first. The FlowCallbacks methods post
 * their view updates to a main-looper Handler: they show the front text on start, flip the card
 * and swap in the back text when a side completes, and pause or resume the frame.
 */
package com.microblink.ui.cardoverlay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.microblink.recognition.Right;
import com.microblink.recognition.RightsManager;
import com.microblink.resources.LayoutResources;
import com.microblink.resources.ViewIds;
import com.microblink.scan.frame.CameraOverlayFrame;
import com.microblink.scan.frame.ScanFrame;
import com.microblink.ui.flow.components.FlipCardAnimator;
import com.microblink.overlay.text.AnimatedTextView;
import com.microblink.overlay.text.TextStyler;
import com.microblink.ui.scanning.twosided.FlowCallbacks;
import com.microblink.fragment.scanning.components.TorchButtonHelper;
import com.microblink.view.blinkid.BlinkidCameraOverlay;
import com.microblink.view.recognition.RecognizerRunnerView;

public class CardOverlayController implements FlowCallbacks {

    private ImageView torchButton;
    private FlipCardAnimator flipCardView;
    private ScanFrame overlayFrame;
    private AnimatedTextView instructionsView;
    /**
     * Tied to the main looper, so every posted runnable touches the views on the main thread,
     * whatever thread invokes the callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private CardInstructions sideInstructions;
    private CardScanLineOverlayStyle style;

    /**
     * When false, the back and torch buttons are hidden and an optional toolbar spacer is shown in
     * their place.
     */
    private boolean defaultButtonsVisible;

    private final int styleResId;

    public CardOverlayController(boolean showDefaultButtons, CardInstructions instructions, int resId) {
        defaultButtonsVisible = showDefaultButtons;
        sideInstructions = instructions;
        styleResId = resId;
    }

    @Override
    public View createOverlayView(final Activity host, ViewGroup container) {
        // Instructions passed by the caller take priority; the defaults come from the host's
        // resources only when none were given.
        if (sideInstructions == null) {
            //Build default instructions
            sideInstructions = CardInstructions.create(host);
        }

        //obtain style for views
        style = new CardScanLineOverlayStyle(host, styleResId);

        View overlay = host.getLayoutInflater().inflate(LayoutResources.mb_overlay_blink_card, container, false);

        instructionsView = new AnimatedTextView(((TextSwitcher) overlay.findViewById(ViewIds.scanInstructionsTv)), new TextStyler.TextAppearanceStyler(style.instructionsTextAppearance));
        instructionsView.setAnimated(true);
        flipCardView = new FlipCardAnimator(overlay.findViewById(ViewIds.flipCardView));
        BlinkidCameraOverlay cameraOverlay = (BlinkidCameraOverlay) overlay.findViewById(ViewIds.scan_frame_layout);

        // The ad is shown both when the rights manager is not initialized and when the removal
        // right is missing.
        if (!RightsManager.isInitialized() || !RightsManager.hasRight(Right.ALLOW_REMOVE_BLINK_CARD_OVERLAY)) {
            // show the Microblink ad on the frame unless removing it is allowed
            cameraOverlay.setMicroblinkAdVisibility(View.VISIBLE);
        }
        overlayFrame = new CameraOverlayFrame(cameraOverlay);

        // The top button row insets itself for the system bars only when it actually shows
        // buttons.
        overlay.findViewById(ViewIds.top_buttons_container).setFitsSystemWindows(defaultButtonsVisible);

        ImageView startScanButton = (ImageView) overlay.findViewById(ViewIds.defaultBackButton);
        if (!defaultButtonsVisible) {
            startScanButton.setVisibility(View.GONE);
        } else {
            startScanButton.setImageDrawable(style.exitScanDrawable);
            startScanButton.setVisibility(View.VISIBLE);
            startScanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    host.onBackPressed();
                }
            });
        }

        torchButton = (ImageView) overlay.findViewById(ViewIds.defaultTorchButton);
        if (!defaultButtonsVisible) {
            torchButton.setVisibility(View.GONE);
            // Set to null so that createCameraConfig passes null to bindTorchButton when the
            // default buttons are hidden.
            torchButton = null;
        } else {
            torchButton.setVisibility(View.VISIBLE);
        }

        View toolbarSpace = overlay.findViewById(ViewIds.toolbarSpace);
        // The spacer may be absent from the layout, hence the null check; when present, it fills
        // the top space while the buttons are hidden.
        if ( toolbarSpace != null) {
            toolbarSpace.setVisibility( ( defaultButtonsVisible ? View.GONE : View.VISIBLE ) );
        }

        return overlay;
    }

    @Override
    public TorchButtonHelper createCameraConfig(RecognizerRunnerView runnerView) {
        TorchButtonHelper cameraConfig = new TorchButtonHelper();
        // Uses style and torchButton, which createOverlayView sets; calling this before it would
        // dereference a null style.
        cameraConfig.bindTorchButton(torchButton, runnerView, style.torchOffDrawable, style.torchOnDrawable);

        return cameraConfig;
    }

    @Override
    public void onSideCompleted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                instructionsView.setText("");
                // animateFlip returns the animation length in milliseconds. That length is the
                // delay before the back text appears, so the new text shows only after the card
                // has turned, and the text stays empty during the flip.
                long animTime = flipCardView.animateFlip();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        instructionsView.setText(sideInstructions.backSideText);
                    }
                }, animTime);
            }
        });
    }

    @Override
    public void onScanStarted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                instructionsView.setText(sideInstructions.frontSideText);
                overlayFrame.reset();
            }
        });
    }

    @Override
    public void onScanPaused() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The null check lets pause and resume arrive before createOverlayView has built
                // the frame.
                if (overlayFrame != null) {
                    overlayFrame.pause();
                }
            }
        });
    }

    @Override
    public void onScanResumed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (overlayFrame != null) {
                    overlayFrame.resume();
                }
            }
        });
    }
}
