/*
 * Stand-in for the scanning SDK's OCR-result overlay view (the SDK is not served; the project calls
 * it by this name). It keeps the last OCR result and the host orientation; it draws nothing.
 */
package com.microblink.j.l;

import android.content.Context;
import android.view.View;

import com.microblink.f.f.a_2;
import com.microblink.hardware.orientation.Orientation;

public class c_2 extends View {
    private a_2 ocrResult;
    private int hostOrientation;

    public c_2(Context context, int hostOrientation, Orientation initialOrientation) {
        super(context);
        this.hostOrientation = hostOrientation;
    }

    public void setOcrResult(a_2 ocrResult) {
        this.ocrResult = ocrResult;
        invalidate();
    }

    public void setHostActivityOrientation(int hostOrientation) {
        this.hostOrientation = hostOrientation;
    }

    /** Clears the shown result. */
    public void a() {
        ocrResult = null;
        invalidate();
    }
}
