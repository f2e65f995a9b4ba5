/*
 * Shows the final screen of a registration flow and acts as the navigator for
 * RegistrationSuccessViewModel. onAttach reads a registration type string from the host activity's
 * intent and asks RegistrationTypeResolver for a RegistrationInterface. That interface then
 * supplies the layout and configures the view model, so attach must come before layout inflation
 * and before startRegistrationFlow. onViewCreated hides the action bar and reads the
 * BaseRegistrationModel from the navigation arguments. It then registers this fragment as the
 * navigator, starts the flow, and passes the model's doc-auth value to updateMessage. The
 * navigator callbacks either finish the host activity or open a deep link URL.
 */
package com.selmezo.registration.ui.registrationsucess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.selmezo.hotlink.okayidocrlibrary.MicroblinkHelper;
import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.ui.intro.RegistrationTypeResolver;
import com.selmezo.registration.ui.intro.RegistrationInterface;

import app.registration.header.BaseFragment;
import app.util.AppConstants;
import app.util.FirebaseDeeplinkKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

public final class RegistrationSuccessFragment extends BaseFragment implements RegistrationSucessNavigator {
    private BaseRegistrationModel baseRegistrationModel;
    private HashMap viewCache;
    private RegistrationTypeResolver registrationTypeResolver = new RegistrationTypeResolver();
    private RegistrationInterface registrationInterface;
    /**
     * Replaced in onAttach, and becomes null there when there is no activity, no intent or no
     * matching extra.
     */
    private String registrationType = "";
    /**
     * Koin resolves the view model lazily, so the first getViewModel call creates or fetches the
     * instance tied to this fragment.
     */
    private final Lazy viewModelDelegate = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(RegistrationSuccessViewModel.class));

    @Override
    public void clearFindViewByIdCache() {
        // When no cache map exists, the null check skips the clear, so calling this early or twice
        // is harmless.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        // Depends on onAttach having set registrationInterface; called before that, it throws
        // UninitializedPropertyAccessException.
        RegistrationInterface registrationInterface = this.registrationInterface;
        if (registrationInterface != null) {
            return registrationInterface.getRegistrationSuccessLayout();
        }
        Intrinsics.throwUninitializedPropertyAccessException("registrationInterface");
        throw null;
    }

    public final RegistrationSuccessViewModel getViewModel() {
        return (RegistrationSuccessViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void launchStarterScreen() {
        // A detached fragment has no activity, and then this does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onBackButtonPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        String stringExtra;
        Intent intent;
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        Activity activity = getActivity();
        // With no activity or no intent, the resolver receives null as the type.
        if (activity == null || (intent = activity.getIntent()) == null) {
            stringExtra = null;
        } else {
            stringExtra = intent.getStringExtra(AppConstants.getRegistrationTypeLabel());
        }
        this.registrationType = stringExtra;
        // The interface is chosen once per attach, and every later layout, setup and navigator
        // lookup uses it.
        this.registrationInterface = this.registrationTypeResolver.resolveRegistrationType(this.registrationType);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity fragmentActivity = getActivity();
        // The bar is hidden only for an AppCompatActivity host that has a support action bar.
        if (fragmentActivity != null && (fragmentActivity instanceof AppCompatActivity)) {
            ActionBar actionBar = ((AppCompatActivity) fragmentActivity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        RegistrationSuccessFragmentArgs.Companion companion = RegistrationSuccessFragmentArgs.Companion;
        Bundle arguments = getArguments();
        // The arguments are required, so a fragment created without a bundle fails with
        // NullPointerException here.
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(arguments, "arguments!!");
        // The bundle carries the model under the key both actions to this screen use.
        this.baseRegistrationModel = companion.fromBundle(arguments).getBaseRegistrationModel();
        // Must come before startRegistrationFlow, which reads the navigator and throws if it is
        // unset.
        getViewModel().setNavigator(this);
        // Calls back into registrationInterface() so the type-specific setupSuccessViewModel can
        // configure the labels.
        getViewModel().startRegistrationFlow();
        RegistrationSuccessViewModel viewModel = getViewModel();
        BaseRegistrationModel baseRegistrationModel = this.baseRegistrationModel;
        if (baseRegistrationModel != null) {
            // The model was just read from the arguments, so this branch runs unless fromBundle
            // returned a null model.
            viewModel.updateMessage(baseRegistrationModel.getDocAuth());
            MicroblinkHelper.isSupported(requireContext());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseRegistrationModel");
        throw null;
    }

    @Override
    public RegistrationInterface registrationInterface() {
        RegistrationInterface registrationInterface = this.registrationInterface;
        if (registrationInterface != null) {
            return registrationInterface;
        }
        Intrinsics.throwUninitializedPropertyAccessException("registrationInterface");
        throw null;
    }

    @Override
    public void launchRedApp() {
        // Opens the URL from AppConstants through launchURL, using the fragment's current context.
        FirebaseDeeplinkKt.launchURL(requireContext(), AppConstants.getDeepLinkUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, so cached views do not outlive the destroyed view
        // hierarchy.
        clearFindViewByIdCache();
    }

    /**
     * Reached through the view model's back click. Like onBackButtonPressed, it leaves the finished
     * registration by finishing the activity.
     */
    @Override
    public void onBackPressed() {
        launchStarterScreen();
    }
}
