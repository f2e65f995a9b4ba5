/*
 * Stand-in for the scanning SDK's scan feedback: a loading indicator over the screen and the beep on a result (the SDK is not served).
 */
package com.microblink.fragment.scanning.components;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ScanFeedback {
    private ProgressBar loading;
    private ToneGenerator tone;

    public void init(Activity activity, int styleResId) {
        loading = new ProgressBar(activity);
        loading.setVisibility(View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
    }

    public void show() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    public void play() {
        if (tone != null) {
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }

    public void release() {
        if (loading != null && loading.getParent() != null) {
            ((ViewGroup) loading.getParent()).removeView(loading);
        }
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
