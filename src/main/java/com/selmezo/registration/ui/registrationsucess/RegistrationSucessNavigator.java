/*
 * Defines the callbacks through which the success view model reaches its host screen for
 * configuration, deep linking and exit.
 */
package com.selmezo.registration.ui.registrationsucess;

import com.selmezo.registration.ui.intro.RegistrationInterface;

public interface RegistrationSucessNavigator {
    RegistrationInterface registrationInterface();

    void launchRedApp();

    void onBackPressed();

    void launchStarterScreen();
}
