/*
 * Stand-in for the scanning SDK's task executor type (the SDK is not served).
 */
package com.microblink.util;

public interface TaskExecutor {
}
