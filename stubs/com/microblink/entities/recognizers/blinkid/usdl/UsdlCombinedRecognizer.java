/*
 * Stand-in for the scanning SDK's US driver licence recognizer: reads the data of a licence barcode (AAMVA header "@" then "ANSI ") (the SDK is not served).
 */
package com.microblink.entities.recognizers.blinkid.usdl;

import android.os.Bundle;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.hardware.camera.FrameSource;

public class UsdlCombinedRecognizer extends Recognizer<UsdlCombinedRecognizer.Result> {
    @Override
    protected Bundle read(FrameSource.Frame frame) {
        if (!frame.barcode || frame.text == null || !frame.text.startsWith("@") || !frame.text.contains("ANSI ")) {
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
    }
}
