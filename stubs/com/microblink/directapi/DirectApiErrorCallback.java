/* Stand-in for the scanning SDK's direct-API error callback (the SDK is not served). */
package com.microblink.directapi;

public interface DirectApiErrorCallback {
    void onError(Throwable error);
}
