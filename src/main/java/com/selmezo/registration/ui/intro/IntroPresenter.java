package com.selmezo.registration.ui.intro;

import org.jetbrains.annotations.NotNull;

/**
 * Every view call requires a non-null IntroView.
 */
public interface IntroPresenter {

    void bindView(@NotNull IntroView view);

    void detachView(@NotNull IntroView view);

    void attachView(@NotNull IntroView view);
}
