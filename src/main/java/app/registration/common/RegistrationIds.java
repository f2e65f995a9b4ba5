/*
 * Re-exports five view ids from the generated R class as static constants, each equal to the
 * resource id of the same name.
 */
package app.registration.common;

import my.com.maxis.registration.R;

/**
 * View ids of the two starter screens (activity_landing_page, activity_registration_starter).
 */
public final class RegistrationIds {
    public static final int btnHotlinkDaftar = R.id.btnHotlinkDaftar;
    public static final int btnMaxisFibre = R.id.btnMaxisFibre;
    public static final int appVersion = R.id.appVersion;
    public static final int loginRedApp = R.id.loginRedApp;
    public static final int btnRegisterSim = R.id.btnRegisterSim;

    /**
     * Private, so the class only holds constants and cannot be instantiated from outside.
     */
    private RegistrationIds() {
    }
}
