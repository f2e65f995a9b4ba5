/*
 * Holds one sound resource ID as a compile-time constant.
 */
package com.selmezo.hotlink.okayidocrlibrary;

/**
 * Sound resources' identifiers.
 */
public final class SoundRes {

    public static final int beep = 2131886080;
}
