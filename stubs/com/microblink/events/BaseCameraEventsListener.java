/*
 * Stand-in for the scanning SDK's camera events listener base (the SDK is not served).
 */
package com.microblink.events;

public abstract class BaseCameraEventsListener implements CameraEventsListener {
}
