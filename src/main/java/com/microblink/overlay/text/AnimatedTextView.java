package com.microblink.overlay.text;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.microblink.resources.Anim;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a TextSwitcher so that text changes are posted to the main looper, coalesced, and
 * optionally animated.
 */
public class AnimatedTextView {
    private Animation hideAnimation;
    private Animation showAnimation;
    private TextSwitcher switcher;
    private CharSequence currentText = null;
    private CharSequence pendingText = null;
    /**
     * True while a delayed update is queued. Repeated non-forced calls during the delay then post
     * no further task.
     */
    private AtomicBoolean updatePending = new AtomicBoolean(false);
    private boolean enabled = true;

    /**
     * Runs on the main looper. The first text appears without animation, and later ones use the
     * switcher's animations. Empty text makes the switcher INVISIBLE, so it keeps its layout
     * space.
     */
    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (!pendingText.equals(currentText)) {
                if (currentText != null) {
                    // Show smooth transition for text change
                    switcher.setText(pendingText);
                } else {
                    // Show the first text without animation
                    switcher.setCurrentText(pendingText);
                }
                currentText = pendingText;
            }
            // Cleared here so the next non-forced change can schedule a new delayed update.
            updatePending.set(false);
            if (TextUtils.isEmpty(currentText)) {
                switcher.setVisibility(View.INVISIBLE);
            } else {
                switcher.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * pendingText is always overwritten. The queued task therefore shows the latest text passed,
     * not the one that scheduled it. Forced updates drop any queued task and post at once.
     */
    private void scheduleText(CharSequence text, boolean forceUpdate) {
        if (!enabled) {
            return;
        }
        boolean force = currentText == null || forceUpdate;
        pendingText = text;
        if (force) {
            handler.removeCallbacks(updateTask);
            handler.post(updateTask);
        } else {
            // While an update is pending, only pendingText changes. The 1500 ms delay is not
            // restarted.
            if (!text.equals(currentText) && updatePending.compareAndSet(false, true)) {
                // Dispatch update with a 1.5 second delay, repeated calls are ignored until update
                handler.postDelayed(updateTask, 1500);
            }
        }
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The factory styles every TextView the switcher creates, so both of its views share the
     * styler's look.
     */
    public AnimatedTextView(TextSwitcher textSwitcher, final TextStyler textStyler) {
        switcher = textSwitcher;
        final Context context = switcher.getContext();
        switcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                textStyler.applyStyle(tv);
                return tv;
            }
        });
        // Animations are loaded once but attached to the switcher only by setAnimated(true).
        hideAnimation = AnimationUtils.loadAnimation(context, Anim.mb_hide_text);
        showAnimation = AnimationUtils.loadAnimation(context, Anim.mb_show_text);
        // make the show animation start after the hide animation ends
        showAnimation.setStartOffset(hideAnimation.getDuration() + 150);
    }

    /**
     * Set the string value as text. The text will be shown immediately if one was not set previously,
     * otherwise it will be shown after 1.5 seconds. If the same string was set again, it will always be ignored.
     *
     * @param textRes
     *         the string resource to set as text, or 0 for an empty text
     */
    public void setText(int textRes) {
        // text is declared String, so this resolves to setText(String) and takes the delayed,
        // non-forced path. 0 maps to "", which hides the switcher.
        String text;
        if (textRes != 0) {
            text = switcher.getContext().getString(textRes);
        } else {
            text = "";
        }
        setText(text);
    }

    /**
     * Set the string value as text. The text will be shown immediately. If the same string was set again,
     * it will always be ignored.
     *
     * @param stringValue
     *         the text to set
     */
    public void setText(CharSequence stringValue) {
        // Only arguments typed as CharSequence reach this overload. A String argument resolves to
        // setText(String) and is delayed instead.
        scheduleText(stringValue, true);
    }

    /**
     * Set the string value as text. The text will be shown immediately if one was not set previously,
     * otherwise it will be shown after 1.5 seconds, or if the same string was set again, it will always be ignored.
     *
     * @param stringValue
     *         the text to set
     */
    public void setText(String stringValue) {
        scheduleText(stringValue, false);
    }

    /**
     * Set whether text transitions should be animated.
     *
     * @param animated
     *         true if transitions (show/hide) should be animated
     */
    public void setAnimated(boolean animated) {
        if (animated) {
            switcher.setInAnimation(showAnimation);
            switcher.setOutAnimation(hideAnimation);
        } else {
            switcher.setInAnimation(null);
            switcher.setOutAnimation(null);
        }
    }

}
