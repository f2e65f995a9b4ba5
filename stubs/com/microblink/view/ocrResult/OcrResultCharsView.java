/*
 * Stand-in for the scanning SDK's OCR-result overlay view (the SDK is not served). It keeps the
 * last OCR result and the host orientation; it draws nothing.
 */
package com.microblink.view.ocrResult;

import android.content.Context;
import android.view.View;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.ocr.DisplayableOcrResult;

public class OcrResultCharsView extends View {
    private DisplayableOcrResult ocrResult;
    private int hostOrientation;

    public OcrResultCharsView(Context context, int hostOrientation, Orientation initialOrientation) {
        super(context);
        this.hostOrientation = hostOrientation;
    }

    public void setOcrResult(DisplayableOcrResult ocrResult) {
        this.ocrResult = ocrResult;
        invalidate();
    }

    public void setHostActivityOrientation(int hostOrientation) {
        this.hostOrientation = hostOrientation;
    }

    /** Clears the shown result. */
    public void clearDisplayedContent() {
        ocrResult = null;
        invalidate();
    }
}
