/*
 * Stand-in for the scanning SDK's scan fragment (the SDK is not served): the host the scan
 * controllers attach to. It inflates the controller's layout, finds the RecognizerRunnerView in it,
 * hands the controller the runner view's results and camera events, and forwards its lifecycle to
 * both the runner view and the controller's LifecycleListener.
 */
package com.microblink.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.microblink.events.CameraEventsListener;
import com.microblink.scanning.ScanHost;
import com.microblink.view.recognition.RecognizerRunnerView;

public class ScanFragment extends Fragment {
    private final ScanHost scanHost;
    private CameraEventsListener cameraEventsListener;
    private LifecycleListener lifecycleListener;
    private int layoutResId;
    private RecognizerRunnerView runnerView;

    public ScanFragment(ScanHost scanHost) {
        this.scanHost = scanHost;
    }

    public void setCameraEventsListener(CameraEventsListener listener) {
        this.cameraEventsListener = listener;
    }

    public void setLifecycleListener(LifecycleListener listener) {
        this.lifecycleListener = listener;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public Activity getHostActivity() {
        return requireActivity();
    }

    public Resources getHostResources() {
        return getResources();
    }

    public RecognizerRunnerView getRecognizerRunnerView() {
        return runnerView;
    }

    private static RecognizerRunnerView findRunnerView(View view) {
        if (view instanceof RecognizerRunnerView) {
            return (RecognizerRunnerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecognizerRunnerView found = findRunnerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        scanHost.attach(this, requireActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleListener.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(layoutResId, container, false);
        runnerView = findRunnerView(root);
        runnerView.setScanResultListener(scanHost);
        runnerView.setCameraEventsListener(cameraEventsListener);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scanHost.bindHost(this);
        runnerView.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        runnerView.start();
        lifecycleListener.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleListener.onResume();
        runnerView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        runnerView.pause();
        lifecycleListener.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        runnerView.stop();
        lifecycleListener.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        runnerView.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleListener.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycleListener.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lifecycleListener.onConfigurationChanged(newConfig);
    }
}
