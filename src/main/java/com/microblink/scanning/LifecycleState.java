package com.microblink.scanning;

/**
 * Lifecycle state of the host that BaseScanController tracks.
 */
public enum LifecycleState {
    DESTROYED,
    CREATED,
    STARTED,
    RESUMED
}
