/*
 * Holds three drawable resource ids as blank finals set in the static block, so callers read them
 * at run time instead of having them inlined.
 */
package com.microblink.resources;

/**
 * Resource identifiers used for the card flip.
 */
public final class CardFlipDrawableIds {
    public static final int mb_card_flip;
    public static final int mb_card_flip_blinkid_1;
    public static final int mb_card_flip_blinkid_2;
    static {
        mb_card_flip = 2130837508;
        mb_card_flip_blinkid_1 = 2130837509;
        mb_card_flip_blinkid_2 = 2130837510;
    }
}
