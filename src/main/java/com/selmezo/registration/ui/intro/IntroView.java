package com.selmezo.registration.ui.intro;

/**
 * Progress and loading have separate show and hide calls.
 */
public interface IntroView {

    void showProgress();

    void hideProgress();

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();
}
