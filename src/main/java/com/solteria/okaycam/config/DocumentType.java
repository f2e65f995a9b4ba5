/*
 * Enumerates the two document kinds handled, PASSPORT and ID.
 */
package com.solteria.okaycam.config;

public enum DocumentType {
    PASSPORT, ID
}
