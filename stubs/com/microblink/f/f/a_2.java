/* Stand-in for the scanning SDK's displayable OCR result (the SDK is not served; called by this name). */
package com.microblink.f.f;

public class a_2 {
    private final String text;

    public a_2(String text) {
        this.text = text;
    }

    /** The OCR result. */
    public Object b() {
        return text;
    }
}
