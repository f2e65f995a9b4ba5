/*
 * Stand-in for the scanning SDK's barcode recognizer (the SDK is not served). It reads the data of
 * a barcode held in front of the camera when at least one symbology is switched on.
 */
package com.microblink.entities.recognizers.blinkbarcode.barcode;

import android.os.Bundle;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.hardware.camera.FrameSource;

public class BarcodeRecognizer extends Recognizer<BarcodeRecognizer.Result> {
    private final boolean[] symbologies = new boolean[5];

    public void setScanQrCode(boolean on) {
        symbologies[0] = on;
    }

    public void setScanCode128(boolean on) {
        symbologies[1] = on;
    }

    public void setScanCode39(boolean on) {
        symbologies[2] = on;
    }

    public void setScanEan13(boolean on) {
        symbologies[3] = on;
    }

    public void setScanDataMatrix(boolean on) {
        symbologies[4] = on;
    }

    @Override
    protected Bundle read(FrameSource.Frame frame) {
        boolean any = false;
        for (boolean on : symbologies) {
            any |= on;
        }
        if (!any || !frame.barcode || frame.text == null || frame.text.isEmpty()) {
            return null;
        }
        Bundle values = new Bundle();
        values.putString("data", frame.text);
        return values;
    }

    @Override
    protected Result newResult(Bundle values) {
        return new Result(values);
    }

    public static class Result extends Recognizer.Result {
        Result(Bundle values) {
            super(values);
        }

        /** The decoded data as text. */
        public String getStringData() {
            return values.getString("data");
        }
    }
}
