/*
 * Stand-in for the scanning SDK's host lifecycle listener (the SDK is not served).
 */
package com.microblink.fragment;

import android.content.res.Configuration;
import android.os.Bundle;

public interface LifecycleListener {
    void onCreate(Bundle state);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle state);
}
