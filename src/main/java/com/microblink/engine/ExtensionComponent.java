package com.microblink.engine;

/**
 * Default extension component registered in ComponentRegistry.
 */
public interface ExtensionComponent {
    ExtensionComponent INSTANCE = new ExtensionComponent() {
    };
}
