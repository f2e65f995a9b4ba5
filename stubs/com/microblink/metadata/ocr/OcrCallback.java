/* Stand-in for the scanning SDK's OCR callback (the SDK is not served). */
package com.microblink.metadata.ocr;

public interface OcrCallback {
    void onOcrResult(DisplayableOcrResult ocrResult);
}
