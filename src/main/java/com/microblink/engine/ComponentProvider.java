package com.microblink.engine;

/**
 * Default component provider registered in ComponentRegistry.
 */
public interface ComponentProvider {
    ComponentProvider INSTANCE = new ComponentProvider() {
    };
}
