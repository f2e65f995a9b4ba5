/*
 * Stand-in for the scanning SDK's ID-card recognizer (the SDK is not served). It reads the printed
 * text of a Malaysian card front off the frame: the class from the card's title words, then the
 * document number, the name below it, the address lines, the sex (LELAKI / PEREMPUAN) and the
 * citizenship line. A class filter may refuse the card.
 */
package com.microblink.entities.recognizers.blinkid.generic;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Country;
import com.microblink.entities.recognizers.blinkid.generic.classinfo.DocumentType;
import com.microblink.hardware.camera.FrameSource;
import com.microblink.image.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BlinkIdRecognizer extends Recognizer<BlinkIdRecognizer.Result> {
    private static final String[][] TITLES = {{"IKAD", "iKAD"}, {"MYTENTERA", "MyTentera"}, {"MYPR", "MyPR"},
            {"MYKAS", "TEMPORARY_RESIDENCE_PERMIT"}, {"MYKAD", "MyKad"}};

    private boolean returnFaceImage;
    private boolean returnDocumentImage;
    private ClassFilter classFilter;

    public void setReturnFaceImage(boolean returnFaceImage) {
        this.returnFaceImage = returnFaceImage;
    }

    public void setReturnFullDocumentImage(boolean returnDocumentImage) {
        this.returnDocumentImage = returnDocumentImage;
    }

    public void setClassFilter(ClassFilter classFilter) {
        this.classFilter = classFilter;
    }

    @Override
    protected Bundle read(FrameSource.Frame frame) {
        if (frame.barcode || frame.text == null) {
            return null;
        }
        String upper = frame.text.toUpperCase(Locale.ROOT);
        ClassInfo classInfo = null;
        for (String[] title : TITLES) {
            // This stub accepts only Malaysian classes, found by title words in the frame's text,
            // whereas the SDK classifies documents of many countries from the camera image.
            if (upper.contains("MALAYSIA") && upper.contains(title[0])) {
                classInfo = new ClassInfo(Country.MALAYSIA, DocumentType.valueOf(title[1]));
                break;
            }
        }
        if (classInfo == null || (classFilter != null && !classFilter.classFilter(classInfo))) {
            return null;
        }
        String[] lines = frame.text.split("\n");
        Bundle values = new Bundle();
        List<String> address = new ArrayList<>();
        int number = -1;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            String word = line.toUpperCase(Locale.ROOT);
            if (word.equals("LELAKI") || word.equals("PEREMPUAN")) {
                values.putString("sex", line);
            } else if (word.contains("WARGANEGARA")) {
                values.putString("citizenship", line);
            } else if (number < 0 && word.matches("(?=.*[0-9])[A-Z0-9-]{6,}")) {
                number = i;
                values.putString("documentNumber", line);
            } else if (number >= 0 && i == number + 1) {
                values.putString("fullName", line);
            } else if (number >= 0 && !values.containsKey("sex") && !values.containsKey("citizenship")) {
                address.add(line);
            }
        }
        if (!address.isEmpty()) {
            values.putString("address", String.join("\n", address));
        }
        if (values.isEmpty()) {
            return null;
        }
        Bitmap image = frame.image;
        if (returnDocumentImage && image != null) {
            values.putParcelable("documentImage", image);
        }
        if (returnFaceImage && image != null) {
            int w = image.getWidth();
            int h = image.getHeight();
            // This stub crops the face from a fixed area, the right third of the width and the
            // middle half of the height; for a 900x600 frame that is x 600, y 150, size 300x300.
            // The SDK instead crops the face it locates on the document.
            values.putParcelable("faceImage", Bitmap.createBitmap(image, w * 2 / 3, h / 4, w / 3, h / 2));
        }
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

        public String getAddress() {
            return values.getString("address");
        }

        public String getDocumentNumber() {
            return values.getString("documentNumber");
        }

        public Image getFaceImage() {
            return image("faceImage");
        }

        public Image getFullDocumentImage() {
            return image("documentImage");
        }

        public String getFullName() {
            return values.getString("fullName");
        }

        public String getCitizenship() {
            return values.getString("citizenship");
        }

        /** Sex as printed. */
        public String getSex() {
            return values.getString("sex");
        }
    }
}
