/*
 * View model for an intro screen. It forwards continue clicks to an injected IntroNavigator. On
 * request, it hides the inherited header and publishes a localized details message through an
 * observable field for data binding.
 */
package com.selmezo.registration.ui.intro;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import app.registration.header.RegistrationHeaderViewModel;

import my.com.maxis.registration.R;

import org.jetbrains.annotations.NotNull;

public final class IntroViewModel extends RegistrationHeaderViewModel {

    @NotNull
    private final Context context;

    @NotNull
    private final ObservableField<String> message;
    public IntroNavigator mNavigator;

    public IntroViewModel(@NotNull Context context) {
        super();

        this.context = context;

        message = new ObservableField<>();
    }

    /**
     * setNavigator must be called before any click arrives, or mNavigator is still null and this
     * call throws.
     */
    public final void onContinueClick(@NotNull View view) {
        mNavigator.navigateNext();
    }

    public final void setNavigator(@NotNull IntroNavigator mNavigator) {
        this.mNavigator = mNavigator;
    }

    @NotNull
    public final ObservableField<String> getMessage() {
        return this.message;
    }

    public final void showDetailsMessage() {
        getHeaderActive().set(false);

        message.set(context.getString(R.string.registration_intro_yourdetail_message));
    }
}
