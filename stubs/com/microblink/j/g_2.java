/* Stand-in for the scanning SDK's size-changed listener (the SDK is not served; called by this name). */
package com.microblink.j;

public interface g_2 {
    void a(int width, int height);
}
