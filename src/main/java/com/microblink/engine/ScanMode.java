package com.microblink.engine;

/**
 * <p>Integer values of the scan mode.</p>
 */
public final class ScanMode {

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    /**
     * The class only holds int constants, so an instance carries no state.
     */
    protected ScanMode() {}

}
