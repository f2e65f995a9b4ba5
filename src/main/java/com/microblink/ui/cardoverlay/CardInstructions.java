/*
 * Holds the front-side and back-side instruction texts and carries them through a Parcel.
 * InstructionsBuilder fills a localized string map with the default scan-front and scan-back
 * strings for the given Context, and build reads both keys back into a new instance. create is a
 * shortcut that builds from those defaults.
 */
package com.microblink.ui.cardoverlay;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.resources.StringResources;
import com.microblink.scanning.LocalizedStringMap;

/**
 * A model that holds instructions which should be shown for front and back side.
 */
public class CardInstructions implements Parcelable {

    final String frontSideText;
    final String backSideText;

    /**
     * Reads the fields in the order writeToParcel writes them, front then back; changing one order
     * without the other would swap the two texts.
     */
    private CardInstructions(Parcel source) {
        this.frontSideText = source.readString();
        this.backSideText = source.readString();
    }

    private CardInstructions(String front, String back) {
        this.frontSideText = front;
        this.backSideText = back;
    }

    /**
     * Used when no instructions were supplied, as CardOverlayController does when its instructions
     * are null.
     */
    static CardInstructions create(Context context) {
        return new InstructionsBuilder(context).build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(frontSideText);
        dest.writeString(backSideText);
    }

    public static final Creator<CardInstructions> CREATOR = new Creator<CardInstructions>() {
        @Override
        public CardInstructions createFromParcel(Parcel in) {
            return new CardInstructions(in);
        }

        @Override
        public CardInstructions[] newArray(int size) {
            return new CardInstructions[size];
        }
    };

    /**
     * Class that builds {@link CardInstructions} using default or custom localized instructions.
     */
    public static class InstructionsBuilder extends LocalizedStringMap {

        enum InstructionKey {
            FRONT_SIDE_INSTRUCTIONS,
            BACK_SIDE_INSTRUCTIONS;
        }

        public InstructionsBuilder(Context context) {
            super(context);

            //Map default values to their keys
            putString(InstructionKey.FRONT_SIDE_INSTRUCTIONS, getString(StringResources.mb_instructions_scan_front_side));
            putString(InstructionKey.BACK_SIDE_INSTRUCTIONS, getString(StringResources.mb_instructions_scan_back_side));
        }

        @Override
        protected final Object self() {
            return this;
        }

        /**
         * Looks up both keys at the moment build is called; the returned instance keeps those
         * texts, since its fields are final.
         */
        public CardInstructions build() {
            return new CardInstructions(lookup(InstructionKey.FRONT_SIDE_INSTRUCTIONS),
                    lookup(InstructionKey.BACK_SIDE_INSTRUCTIONS));
        }
    }
}
