/*
 * Picks an intro configuration from a registration-type string.
 */
package com.selmezo.registration.ui.intro;

import kotlin.jvm.internal.Intrinsics;

import registration.binding.FibreIntroConfig;
import registration.binding.RegistrationIntroConfig;

import org.jetbrains.annotations.NotNull;

public final class RegistrationTypeResolver {

    @NotNull
    private final String hotlinkName = "Hotlink";

    public final RegistrationInterface resolveRegistrationType(String registrationType) {

        // areEqual tolerates null and compares exactly, so null, "hotlink" or any other
        // non-matching value falls through to FibreIntroConfig.
        if (Intrinsics.areEqual(registrationType, hotlinkName)) {
            return new RegistrationIntroConfig();
        }

        return new FibreIntroConfig();
    }
}
