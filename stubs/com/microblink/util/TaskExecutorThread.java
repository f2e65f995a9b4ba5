/*
 * Stand-in for the scanning SDK's worker thread (the SDK is not served): a looper thread.
 */
package com.microblink.util;

import android.os.HandlerThread;

public class TaskExecutorThread extends HandlerThread implements TaskExecutor {
    public TaskExecutorThread(String name) {
        super(name);
    }
}
