/*
 * Callback interface with two methods, one per boolean state change: visibility and enabled.
 */
package com.microblink.ui.events;

public interface StateListener {
    void onVisibilityChanged(boolean visible);

    void onEnabledChanged(boolean enabled);
}
