package com.microblink.engine;

/**
 * <p>Settings with an empty default instance.
 */
public interface NullSettings {
    /**
     * A shared instance with no members, returned as the default by ComponentRegistry.
     */
    NullSettings INSTANCE = new NullSettings() {
    };
}
