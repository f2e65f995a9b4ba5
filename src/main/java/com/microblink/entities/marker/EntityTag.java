package com.microblink.entities.marker;

/**
 * Marker interface.
 */
public interface EntityTag {}
