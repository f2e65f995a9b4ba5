/*
 * Stand-in for the liveness SDK's constant holder (the SDK is not served; the project reads these
 * names): the intent extras of OkayFaceActivity and the SDK's version.
 */
package com.megvii.livenesslib.i;

public final class b_2 {
    /** The SDK's version, which the app sends along with the SIM check. */
    public static String b = "okayface-1.0";
    /** Result extra: the path of the best image (JPEG). */
    public static final String c = "liveness.best_image_path";
    /** Result extra: the string resource id of the outcome's text. */
    public static final String d = "liveness.result";
    /** Request extra: how many actions the user is asked to perform. */
    public static final String e = "liveness.action_count";
    /** Request extra: voice prompts for the actions (the stand-in has no sound). */
    public static final String f = "liveness.voice_prompts";

    private b_2() {
    }
}
