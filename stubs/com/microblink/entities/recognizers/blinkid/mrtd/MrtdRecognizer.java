/*
 * Stand-in for the scanning SDK's machine-readable-zone recognizer (the SDK is not served). It
 * finds the two 44-character MRZ lines of a passport page (or an IMM13 pass) in the frame's text
 * and reads them when the check digits of the document number, birth date and expiry date agree.
 */
package com.microblink.entities.recognizers.blinkid.mrtd;

import android.os.Bundle;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.hardware.camera.FrameSource;
import com.microblink.image.Image;

public class MrtdRecognizer extends Recognizer<MrtdRecognizer.Result> {
    private boolean returnDocumentImage;

    public void setReturnFullDocumentImage(boolean returnDocumentImage) {
        this.returnDocumentImage = returnDocumentImage;
    }

    @Override
    protected Bundle read(FrameSource.Frame frame) {
        if (frame.barcode || frame.text == null) {
            return null;
        }
        String[] lines = frame.text.split("\n");
        for (int i = 0; i + 1 < lines.length; i++) {
            String first = lines[i].trim();
            String second = lines[i + 1].trim();
            if (first.matches("[A-Z0-9<]{44}") && second.matches("[A-Z0-9<]{44}")
                    && checked(second, 0, 9) && checked(second, 13, 6) && checked(second, 21, 6)) {
                Bundle values = MrzResult.parse(first, second);
                if (returnDocumentImage && frame.image != null) {
                    values.putParcelable("documentImage", frame.image);
                }
                return values;
            }
        }
        return null;
    }

    /** The ICAO 9303 check digit (weights 7, 3, 1) of a field, which follows the field. */
    private static boolean checked(String line, int start, int length) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < length; i++) {
            char c = line.charAt(start + i);
            int value = c == '<' ? 0 : Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            sum += value * weights[i % 3];
        }
        return line.charAt(start + length) - '0' == sum % 10;
    }

    @Override
    protected Result newResult(Bundle values) {
        return new Result(values);
    }

    public static class Result extends Recognizer.Result {
        Result(Bundle values) {
            super(values);
        }

        public Image getFullDocumentImage() {
            return image("documentImage");
        }

        /** The MRZ fields, or null when nothing was read. */
        public MrzResult getMrzResult() {
            return values.isEmpty() ? null : new MrzResult(values);
        }
    }
}
