/*
 * Stand-in for the scanning SDK's two-sided ID recognizer. The front is read as BlinkIdRecognizer reads it; the back is a frame whose text repeats the front's document number. Each frame is reported to the frame callback (the SDK is not served).
 */
package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Bundle;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Country;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.DocumentType;
import com.microblink.entities.recognizers.callback.FrameCallbackRecognizer;
import com.microblink.entities.recognizers.callback.FrameResultCallback;
import com.microblink.entities.recognizers.detection.DetectionRecognizer;
import com.microblink.entities.recognizers.detection.DetectionSettings;
import com.microblink.hardware.camera.FrameSource;

import java.util.Locale;

public class BlinkIdCombinedRecognizer extends Recognizer<BlinkIdCombinedRecognizer.Result>
        implements FrameCallbackRecognizer, DetectionRecognizer {
    private final BlinkIdRecognizer front = new BlinkIdRecognizer();
    private final DetectionSettings detectionSettings = new DetectionSettings(true);
    private FrameResultCallback frameCallback;
    private Bundle frontValues;
    private Bundle bothSides;
    private boolean firstSideScanned;

    @Override
    public void setFrameCallback(FrameResultCallback callback) {
        this.frameCallback = callback;
    }

    @Override
    public DetectionSettings getDetectionSettings() {
        return detectionSettings;
    }

    /** Engine side: true once after the front has been read. */
    public boolean takeFirstSideScanned() {
        boolean scanned = firstSideScanned;
        firstSideScanned = false;
        return scanned;
    }

    @Override
    protected Bundle read(FrameSource.Frame frame) {
        Bundle read = null;
        boolean detected;
        if (frontValues == null) {
            frontValues = front.read(frame);
            if (frontValues != null) {
                frontValues.putString("classText", frame.text.toUpperCase(Locale.ROOT));
            }
            firstSideScanned = detected = frontValues != null;
        } else {
            String number = frontValues.getString("documentNumber");
            detected = !frame.barcode && frame.text != null && number != null
                    && frame.text.contains(number) && front.read(frame) == null;
            if (detected) {
                read = new Bundle(frontValues);
                read.putString("backText", frame.text);
                bothSides = read;
            }
        }
        if (frameCallback != null) {
            frameCallback.onFrameResult(detected);
        }
        return read;
    }

    @Override
    public void reset() {
        super.reset();
        frontValues = null;
        bothSides = null;
        firstSideScanned = false;
    }

    @Override
    public Result getResult() {
        return new Result(bothSides != null ? bothSides : frontValues != null ? frontValues : new Bundle(), bothSides != null);
    }

    @Override
    protected Result newResult(Bundle values) {
        return new Result(values, values.containsKey("backText"));
    }

    public static class Result extends Recognizer.Result {
        private final boolean complete;

        Result(Bundle values, boolean complete) {
            super(values);
            this.complete = complete;
        }

        @Override
        public State getResultState() {
            return complete ? State.Valid : State.Empty;
        }

        /** Class of the front side read so far, or null. */
        public ClassInfo getClassInfo() {
            String text = values.getString("classText");
            if (text == null) {
                return null;
            }
            // Every class found here is given country MALAYSIA, and text naming no known type
            // falls back to MyKad, whereas the SDK's result reports the country and type it
            // actually classified.
            for (DocumentType type : DocumentType.values()) {
                if (text.contains(type.name().toUpperCase(Locale.ROOT))) {
                    return new ClassInfo(Country.MALAYSIA, type);
                }
            }
            return new ClassInfo(Country.MALAYSIA, DocumentType.MyKad);
        }

        public String getDocumentNumber() {
            return values.getString("documentNumber");
        }

        public String getFullName() {
            return values.getString("fullName");
        }
    }
}
