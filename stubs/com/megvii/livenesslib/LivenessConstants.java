/*
 * Stand-in for the liveness SDK's constant holder (the SDK is not served; the project reads these
 * names): the intent extras of OkayFaceActivity and the SDK's version.
 */
package com.megvii.livenesslib;

public final class LivenessConstants {
    /** The SDK's version, which the app sends along with the SIM check. */
    public static String sdkVersion = "okayface-1.0";
    /** Result extra: the path of the best image (JPEG). */
    public static final String EXTRA_BEST_IMAGE_PATH = "liveness.best_image_path";
    /** Result extra: the string resource id of the outcome's text. */
    public static final String EXTRA_RESULT = "liveness.result";
    /** Request extra: how many actions the user is asked to perform. */
    public static final String EXTRA_ACTION_COUNT = "liveness.action_count";
    /** Request extra: voice prompts for the actions (the stand-in has no sound). */
    public static final String EXTRA_VOICE_PROMPTS = "liveness.voice_prompts";

    private LivenessConstants() {
    }
}
