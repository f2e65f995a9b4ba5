package com.selmezo.registration.ui.intro;

import org.jetbrains.annotations.NotNull;

/**
 * Every view call requires a non-null ReadPhoneStateReceiver. Implemented by the host activity,
 * which asks for read storage (bindView), write storage (attachView) and camera (detachView).
 */
public interface ReadPhoneStateListener {

    void bindView(@NotNull ReadPhoneStateReceiver view);

    void detachView(@NotNull ReadPhoneStateReceiver view);

    void attachView(@NotNull ReadPhoneStateReceiver view);
}
