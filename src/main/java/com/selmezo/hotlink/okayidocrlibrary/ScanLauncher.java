/*
 * Sets up and starts the scanner activities, each for a result. The constructor stores the
 * fragment, session id and request code and loads the default watermark, and the setters return
 * this so calls can be chained. Each launch method builds an intent for its activity with
 * watermark, needWatermark and encrypted extras. It then copies scanType, sessionId, encrypted and
 * extraValue into static SessionState fields. Last, it starts the activity through the fragment
 * when one is set, otherwise through activity. launchCamera also adds the type, isPostpaid and
 * imageUri extras.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.selmezo.hotlink.okayidocrlibrary.activites.CustomCameraActivity;

import com.tozny.crypto.android.AesCbcWithIntegrity;

public class ScanLauncher {

    /**
     * Used for the context and for launching only when fragment is null.
     */
    private Activity activity = null;
    private Fragment fragment = null;

    /**
     * Copied into SessionState.recognizerSession on every launch.
     */
    private AesCbcWithIntegrity.SecretKeys scanType;
    private String sessionId;
    private String watermark;
    private int requestCode;
    private Uri imageUri = null;

    private boolean encrypted = false;
    private boolean needWatermark = true;
    /**
     * Copied into SessionState.errorCode on every launch.
     */
    private int extraValue = 0;

    public ScanLauncher(Fragment fragment, String sessionId, int requestCode) {
        this.fragment = fragment;
        this.sessionId = sessionId;
        this.requestCode = requestCode;
        // Fragment.getString needs the fragment to be attached; otherwise it throws
        // IllegalStateException.
        this.watermark = fragment.getString(ScanStrings.default_watermark);
    }

    private boolean hasFragment() {
        return fragment != null;
    }

    public ScanLauncher setExtraValue(int extraValue) {
        this.extraValue = extraValue;
        return this;
    }

    public ScanLauncher setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    /**
     * Besides the instance field, this sets the static SessionState.watermark and sets
     * SessionState.finished to true at once, before any launch. It also sets needWatermark back to
     * true.
     */
    public ScanLauncher setWatermark(String watermark) {
        this.watermark = watermark;
        SessionState.finished = true;
        SessionState.watermark = watermark;
        needWatermark = true;
        return this;
    }

    public ScanLauncher setEncrypt(boolean encrypt) {
        return this;
    }

    public void launchPassportScan() {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // launch happens.
        Context context = hasFragment() ? fragment.requireContext() : activity;
        Intent intent = new Intent(context, CustomPassportScanActivity.class);
        intent.putExtra("watermark", watermark);
        intent.putExtra("isNeedWatermark", needWatermark);
        intent.putExtra("isEncrypt", encrypted);

        SessionState.recognizerSession = scanType;
        SessionState.statusMessage = sessionId;
        // The ternary just copies encrypted, and the same copy happens in every launch method.
        SessionState.initialized = encrypted ? true : false;

        // Both branches store extraValue, so errorCode always ends up equal to it, for example 5
        // stays 5 and 0 stays 0.
        if (extraValue != 0) {
            SessionState.errorCode = extraValue;
        } else {
            SessionState.errorCode = 0;
        }

        // The result comes back to the fragment's or activity's onActivityResult with requestCode,
        // and the scanners put their data in the result intent.
        if (hasFragment()) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void launchCamera(String type,boolean isPostpaid) {
        Context context = hasFragment() ? fragment.requireContext() : activity;
        Intent intent = new Intent(context, CustomCameraActivity.class);
        intent.putExtra("watermark", watermark);
        intent.putExtra("isNeedWatermark", needWatermark);
        intent.putExtra("isEncrypt", encrypted);
        intent.putExtra("type", type);
        intent.putExtra("isPostpaid", isPostpaid);
        // imageUri is still null unless setImageUri was called before this launch.
        intent.putExtra("imageUri", imageUri);

        SessionState.recognizerSession = scanType;
        SessionState.statusMessage = sessionId;
        SessionState.initialized = encrypted ? true : false;

        if (extraValue != 0) {
            SessionState.errorCode = extraValue;
        } else {
            SessionState.errorCode = 0;
        }

        if (hasFragment()) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void launchBarcodeScan() {
        Context context = hasFragment() ? fragment.requireContext() : activity;
        Intent intent = new Intent(context, CustomBarScanActivity.class);
        intent.putExtra("watermark", watermark);
        intent.putExtra("isNeedWatermark", needWatermark);
        intent.putExtra("isEncrypt", encrypted);
        SessionState.recognizerSession = scanType;
        SessionState.statusMessage = sessionId;
        SessionState.initialized = encrypted ? true : false;
        if (extraValue != 0) {
            SessionState.errorCode = extraValue;
        } else {
            SessionState.errorCode = 0;
        }

        if (hasFragment()) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void launchIkadScan() {
        Context context = hasFragment() ? fragment.requireContext() : activity;
        Intent intent = new Intent(context, CustomIKADScanActivity.class);
        intent.putExtra("watermark", watermark);
        intent.putExtra("isNeedWatermark", needWatermark);
        intent.putExtra("isEncrypt", encrypted);
        SessionState.recognizerSession = scanType;
        SessionState.statusMessage = sessionId;
        SessionState.initialized = encrypted ? true : false;
        if (extraValue != 0) {
            SessionState.errorCode = extraValue;
        } else {
            SessionState.errorCode = 0;
        }

        if (hasFragment()) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
