/*
 * Scan stages shown to the user; only SEARCHING_DOCUMENT leaves resultPending unchanged.
 */
package com.microblink.scan.documentcapture;

public enum ScanState {
    SEARCHING_DOCUMENT,
    MOVE_CLOSER,
    HOLD_STEADY
}
