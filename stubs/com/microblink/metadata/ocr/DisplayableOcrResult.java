/* Stand-in for the scanning SDK's displayable OCR result (the SDK is not served). */
package com.microblink.metadata.ocr;

public class DisplayableOcrResult {
    private final String text;

    public DisplayableOcrResult(String text) {
        this.text = text;
    }

    /** The OCR result. */
    public Object getOcrResult() {
        return text;
    }
}
