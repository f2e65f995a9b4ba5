/*
 * Stand-in for the scanning SDK's recognizer bundle (the SDK is not served): the recognizers of one
 * scan, saved to and loaded from an Intent. Saving writes each recognizer's class and result through
 * a Parcel, so the intent holds a copy taken at that moment.
 */
package com.microblink.entities.recognizers;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecognizerBundle implements Parcelable {
    private static final String INTENT_KEY = "com.microblink.entities.recognizers.RecognizerBundle";

    private Recognizer[] recognizers;
    private int recognizerCount;
    private byte[] savedState;

    public enum RecognitionMode {
        RECOGNITION,
        DETECTION_TEST
    }

    public RecognizerBundle(Recognizer... recognizers) {
        this.recognizers = recognizers == null ? new Recognizer[0] : recognizers;
    }

    public RecognizerBundle(List<Recognizer> recognizers) {
        this(recognizers.toArray(new Recognizer[0]));
    }

    public Recognizer[] getRecognizers() {
        return recognizers;
    }

    /**
     * This stub always returns RECOGNITION and has no way to change it, unlike the SDK, where
     * setRecognitionMode sets the mode.
     */
    public RecognitionMode getRecognitionMode() {
        return RecognitionMode.RECOGNITION;
    }

    public void setRecognizerCount(int recognizerCount) {
        this.recognizerCount = recognizerCount;
    }

    public int getRecognizerCount() {
        return recognizerCount > 0 ? recognizerCount : recognizers.length;
    }

    /** Keeps a copy of the recognizers' results (see clearSavedState). */
    public void saveState() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        savedState = parcel.marshall();
        parcel.recycle();
    }

    public void clearSavedState() {
        savedState = null;
    }

    /** An intent without a bundle leaves no recognizers. */
    public void loadFromIntent(Intent intent) {
        RecognizerBundle saved = intent.getParcelableExtra(INTENT_KEY);
        recognizers = saved == null ? new Recognizer[0] : saved.recognizers;
    }

    public void saveToIntent(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            intent.putExtra(INTENT_KEY, CREATOR.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recognizers.length);
        for (Recognizer recognizer : recognizers) {
            dest.writeString(recognizer.getClass().getName());
            dest.writeBundle(recognizer.values);
        }
    }

    public static final Creator<RecognizerBundle> CREATOR = new Creator<RecognizerBundle>() {
        @Override
        public RecognizerBundle createFromParcel(Parcel in) {
            Recognizer[] recognizers = new Recognizer[in.readInt()];
            for (int i = 0; i < recognizers.length; i++) {
                try {
                    recognizers[i] = (Recognizer) Class.forName(in.readString()).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                recognizers[i].values = in.readBundle(RecognizerBundle.class.getClassLoader());
            }
            return new RecognizerBundle(recognizers);
        }

        @Override
        public RecognizerBundle[] newArray(int size) {
            return new RecognizerBundle[size];
        }
    };
}
