/* Stand-in for the scanning SDK's unsupported-orientation error (the SDK is not served; caught by this name). */
package com.microblink.j.k;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
