/*
 * Stand-in for the scanning SDK's camera permission helper (the SDK is not served). Without the
 * camera permission it offers a notice view and asks for it.
 */
package com.microblink.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

public class CameraPermissionManager {
    private static final int REQUEST_CODE = 0x4d42;
    private final Activity activity;
    private TextView notice;

    public CameraPermissionManager(Activity activity) {
        this.activity = activity;
    }

    private boolean granted() {
        return activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** A notice to show while the camera permission is missing, or null. */
    public View getAskPermissionOverlay() {
        if (granted()) {
            return null;
        }
        notice = new TextView(activity);
        notice.setText("Camera permission is needed to scan.");
        return notice;
    }

    /** Asks for the camera permission. */
    public void askForCameraPermission() {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && notice != null && granted()) {
            notice.setVisibility(View.GONE);
        }
    }
}
