/* Stand-in for the scanning SDK's OCR callback (the SDK is not served; called by this name). */
package com.microblink.f.f;

public interface b_2 {
    void a(a_2 ocrResult);
}
