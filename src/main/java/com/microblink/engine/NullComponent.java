package com.microblink.engine;

/**
 * <p>Component with an empty default instance.
 */
public interface NullComponent {
    /**
     * A shared instance with no members, returned as the default by ComponentRegistry.
     */
    NullComponent INSTANCE = new NullComponent() {
    };
}
