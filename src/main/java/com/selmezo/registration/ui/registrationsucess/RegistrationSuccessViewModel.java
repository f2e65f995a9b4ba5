/*
 * Holds the observable labels of the registration success screen and forwards its clicks to a
 * navigator. The constructor fills the tips and message labels from string resources and sets
 * visible to false. The navigator must be set through setNavigator before onBackClick,
 * onRedAppClick or startRegistrationFlow, each of which throws
 * UninitializedPropertyAccessException otherwise. startRegistrationFlow hands the context and this
 * view model to the navigator's RegistrationInterface, which can then change the labels.
 */
package com.selmezo.registration.ui.registrationsucess;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import app.registration.header.RegistrationHeaderViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import my.com.maxis.registration.R;

public final class RegistrationSuccessViewModel extends RegistrationHeaderViewModel {
    private final Context context;
    private ObservableField<String> messageLabel;
    /**
     * Stays null until setNavigator is called; the fragment sets it in onViewCreated.
     */
    public RegistrationSucessNavigator navigator;
    private ObservableField<String> tipsLabel;
    private ObservableField<Boolean> visible;

    public RegistrationSuccessViewModel(Context androidContext) {
        super();
        Intrinsics.checkParameterIsNotNull(androidContext, "androidContext");
        this.context = androidContext;
        // The getters return these same ObservableField instances, so values set later by setup
        // code reach any bound views.
        this.tipsLabel = new ObservableField<>(this.context.getString(R.string.registration_success_tips_label));
        this.messageLabel = new ObservableField<>(this.context.getString(R.string.registration_success_message_label));
        // Starts false; only code holding the field through getVisible can change it.
        this.visible = new ObservableField<>(Boolean.valueOf(false));
    }

    /**
     * Back clicks go to the navigator's onBackPressed, which finishes the activity.
     */
    public final void onBackClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        RegistrationSucessNavigator registrationSucessNavigator = this.navigator;
        if (registrationSucessNavigator != null) {
            registrationSucessNavigator.onBackPressed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
            throw null;
        }
    }

    public final void setNavigator(RegistrationSucessNavigator registrationSucessNavigator) {
        Intrinsics.checkParameterIsNotNull(registrationSucessNavigator, "mNavigator");
        this.navigator = registrationSucessNavigator;
    }

    /**
     * Forwards the click to launchRedApp, which opens the app's deep link URL.
     */
    public final void onRedAppClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        RegistrationSucessNavigator registrationSucessNavigator = this.navigator;
        if (registrationSucessNavigator != null) {
            registrationSucessNavigator.launchRedApp();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
            throw null;
        }
    }

    /**
     * Stores the default registration_success_message_label string in messageLabel, the same text
     * the constructor set.
     */
    public final void updateMessage(String str) {
        StringsKt.equals(str, "cautious", true);
        ObservableField<String> observableField = this.messageLabel;
        String string = this.context.getString(R.string.registration_success_message_label);
        Intrinsics.checkExpressionValueIsNotNull(string, "if(status.equals(\"cautio\u2026_message_label)\n        }");
        observableField.set(string);
    }

    public final ObservableField<String> getTipsLabel() {
        return this.tipsLabel;
    }

    public final ObservableField<String> getMessageLabel() {
        return this.messageLabel;
    }

    public final ObservableField<Boolean> getVisible() {
        return this.visible;
    }

    public final void startRegistrationFlow() {
        RegistrationSucessNavigator registrationSucessNavigator = this.navigator;
        if (registrationSucessNavigator != null) {
            // Passes the stored context, not a view context, together with this instance for
            // type-specific configuration.
            registrationSucessNavigator.registrationInterface().setupSuccessViewModel(this.context, this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
            throw null;
        }
    }
}
