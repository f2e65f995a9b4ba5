/*
 * Extends ScanResultListener with attach, which receives a ScanFragment and its Activity, and
 * bindHost, which receives the fragment again.
 */
package com.microblink.scanning;

import android.app.Activity;

import com.microblink.fragment.ScanFragment;
import com.microblink.view.recognition.ScanResultListener;

public interface ScanHost extends ScanResultListener {

    void bindHost(ScanFragment host);

    void attach(ScanFragment host, Activity activity);
}
