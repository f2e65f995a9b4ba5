package com.microblink.ui.flow;

/**
 * The side of a two-sided document being scanned.
 */
public enum ScanSide {
    FIRST_SIDE,
    SECOND_SIDE
}
