/*
 * Stand-in for the scanning SDK's torch button helper: shows the torch button when the camera has a torch and switches the torch on a click (the SDK is not served).
 */
package com.microblink.fragment.scanning.components;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.microblink.ui.events.StateListener;
import com.microblink.view.recognition.RecognizerRunnerView;

public class TorchButtonHelper {
    private RecognizerRunnerView runnerView;
    private ImageView torchButton;
    private Drawable torchOffImage;
    private Drawable torchOnImage;
    private StateListener stateListener;
    private boolean torchOn;

    public void setRunnerView(RecognizerRunnerView runnerView) {
        this.runnerView = runnerView;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void bindTorchButton(ImageView button, RecognizerRunnerView runnerView, Drawable torchOff, Drawable torchOn) {
        this.runnerView = runnerView;
        this.torchButton = button;
        this.torchOffImage = torchOff;
        this.torchOnImage = torchOn;
        if (button != null) {
            button.setOnClickListener(v -> setTorch(!this.torchOn));
            showState();
        }
    }

    /** Called when the camera preview starts: the torch button shows only when there is a torch. */
    public void update() {
        boolean supported = runnerView != null && runnerView.isCameraTorchSupported();
        if (torchButton != null) {
            torchButton.setVisibility(supported ? View.VISIBLE : View.GONE);
        }
        if (stateListener != null) {
            stateListener.onVisibilityChanged(supported);
            stateListener.onEnabledChanged(supported);
        }
    }

    /** Switches the torch off. */
    public void pause() {
        if (torchOn) {
            setTorch(false);
        }
    }

    private void setTorch(final boolean on) {
        runnerView.setTorchState(on, success -> {
            if (success) {
                torchOn = on;
                showState();
            }
        });
    }

    private void showState() {
        Drawable image = torchOn ? torchOnImage : torchOffImage;
        if (torchButton != null && image != null) {
            torchButton.setImageDrawable(image);
        }
        if (torchButton != null) {
            torchButton.setSelected(torchOn);
        }
    }
}
