/*
 * Holds int identifiers for integer resources as public static final fields. Values rise with the
 * alphabetical order of the names, with gaps such as the jump from 2131427348 to 2131427360.
 */
package com.microblink.resources;

/**
 * Integer resource identifiers.
 */
public final class IntegerResIds {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int config_tooltipAnimTime = 2131427334;
    public static final int mb_blinkid_card_flip_fade_duration = 2131427339;
    public static final int mb_blinkid_card_flip_fade_out_offset = 2131427340;
    public static final int mb_blinkid_card_flip_rotation_duration = 2131427341;
    public static final int mb_blinkid_card_scale_duration = 2131427342;
    public static final int mb_blinkid_card_scale_half_duration = 2131427343;
    public static final int mb_card_fade_duration = 2131427344;
    /**
     * Blank final set in the static block to 2131427345. Unlike its literal-initialised
     * neighbours, it is read at run time and not inlined into callers; mb_default_shape_type is
     * handled the same way.
     */
    public static final int mb_card_fade_out_offset;
    public static final int mb_card_flip_duration = 2131427346;
    public static final int mb_card_flip_offset = 2131427347;
    public static final int mb_default_shape_type;
    public static final int status_bar_notification_info_maxnum = 2131427360;
    static {
        mb_card_fade_out_offset = 2131427345;
        mb_default_shape_type = 2131427348;
    }
}
