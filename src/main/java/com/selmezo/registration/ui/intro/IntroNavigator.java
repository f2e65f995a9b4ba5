/*
 * Callback through which IntroViewModel passes continue clicks on to its host.
 */
package com.selmezo.registration.ui.intro;

public interface IntroNavigator {

    void navigateNext();
}
