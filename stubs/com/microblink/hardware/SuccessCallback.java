/* Stand-in for the scanning SDK's torch callback (the SDK is not served): told whether it worked. */
package com.microblink.hardware;

public interface SuccessCallback {
    void onOperationDone(boolean success);
}
