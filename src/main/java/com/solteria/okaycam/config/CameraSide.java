/*
 * Enumerates the two camera sides, FRONT and BACK.
 */
package com.solteria.okaycam.config;

public enum CameraSide {
    FRONT, BACK
}
