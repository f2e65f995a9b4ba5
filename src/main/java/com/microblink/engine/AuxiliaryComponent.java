package com.microblink.engine;

/**
 * Default auxiliary component registered in ComponentRegistry.
 */
public interface AuxiliaryComponent {
    AuxiliaryComponent INSTANCE = new AuxiliaryComponent() {
    };
}
