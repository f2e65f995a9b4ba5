/*
 * Stand-in for the scanning SDK's intent storage mode: STANDARD keeps objects in the intent,
 * PERSISTED_OPTIMISED keeps them in storage by key.
 */
package com.microblink.transfer;

public enum StorageMode {
    STANDARD,
    PERSISTED_OPTIMISED
}
