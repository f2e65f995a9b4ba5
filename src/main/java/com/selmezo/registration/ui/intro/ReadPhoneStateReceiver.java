package com.selmezo.registration.ui.intro;

/**
 * The intro screen's side of the permission chain: the host activity reports each answer here.
 */
public interface ReadPhoneStateReceiver {

    void onCameraGranted();

    void onCameraDenied();

    void onReadExternalStorageGranted();

    void onReadExternalStorageDenied();

    void onWriteExternalStorageGranted();

    void onWriteExternalStorageDenied();
}
