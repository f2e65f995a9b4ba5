package com.microblink.entities.parsers.result;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.parsers.Parser;

/**
 * Parcelable option that pairs a parser with a name, a description and confidence thresholds.
 */
public class ParserOption implements Parcelable {

    public static final Creator<ParserOption> CREATOR = new Creator<ParserOption>() {
        @Override
        public ParserOption createFromParcel(Parcel in) {
            return new ParserOption(in);
        }

        @Override
        public ParserOption[] newArray(int size) {
            return new ParserOption[size];
        }
    };

    /**
     * These defaults apply unless overrides are set; both values travel in the parcel.
     */
    private float highThreshold = 0.90f;
    private float lowThreshold = 0.80f;

    private Float lowThresholdOverride = null;
    private Float highThresholdOverride = null;

    private String description;
    private String name;
    private int descriptionResId;
    private int nameResId;

    private Parser<?> parser;
    private boolean required;

    /**
     * The field order must mirror writeToParcel exactly. Changing one side without the other
     * misreads every later field.
     */
    private ParserOption(Parcel in) {
        nameResId = in.readInt();
        descriptionResId = in.readInt();
        parser = in.readParcelable(Parser.class.getClassLoader());
        name = readOptionalString(in);
        description = readOptionalString(in);
        // Only byte 1 reads as true; any other value reads as false.
        required = in.readByte() == 1;
        highThreshold = in.readFloat();
        lowThreshold = in.readFloat();
        lowThresholdOverride = readOptionalFloat(in);
        highThresholdOverride = readOptionalFloat(in);
    }

    /**
     * Format: one presence byte, then a float only if the byte is nonzero. Any nonzero byte counts
     * as present here, unlike readOptionalString.
     */
    private static Float readOptionalFloat(Parcel in) {
        byte valuePresent = in.readByte();
        if (valuePresent == 0) {
            return null;
        }
        return in.readFloat();
    }

    private static void writeOptionalFloat(Float f, Parcel out) {
        if (f == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeFloat(f);
        }
    }

    private static void writeOptionalString(String str, Parcel out) {
        if (str == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeString(str);
        }
    }

    /**
     * Only byte 1 means present. Any other value yields null and consumes no string.
     */
    private static String readOptionalString(Parcel in) {
        byte valuePresent = in.readByte();
        if (valuePresent == 1) {
            return in.readString();
        } else {
            return null;
        }
    }

    /**
     * Description of this option. If it was not set directly, it is loaded from the description string resource.
     * @param context Context that will be used to get the string resource.
     * @return String instance containing description of this option
     */
    public String getDescription(Context context) {
        // The resource string is loaded once and cached. Later calls ignore the context and return
        // the cached text.
        if (description == null) {
            description = context.getString(descriptionResId);
        }
        return description;
    }

    /**
     * Requires this option's parser to be non-null. This calls copyFrom on the existing parser and
     * never replaces the reference.
     */
    final void copyParserFrom(ParserOption other) {
        parser.copyFrom(other.parser);
    }

    /**
     * Name of this option. If it was not set directly, it is loaded from the name string resource.
     * @param context Context that will be used to get the string resource.
     * @return String instance containing name of this option
     */
    public String getName(Context context) {
        if (name == null) {
            name = context.getString(nameResId);
        }
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the parser of this option.
     * @return parser instance
     */
    public Parser<?> getParser() {
        return parser;
    }

    /**
     * Get low threshold that will be used for this field.
     * @return low threshold that will be used for this field.
     */
    public float getLowThreshold() {
        return lowThreshold;
    }

    /**
     * Get high threshold that will be used for this field.
     * @return high threshold that will be used for this field.
     */
    public float getHighThreshold() {
        return highThreshold;
    }

    /**
     * Get low threshold that will be used for this field. If no override is set, default threshold is returned.
     * @return low threshold that will be used for this field.
     */
    public float getLowThresholdOrDefault() {
        // The override wins when set. For example, an override of 0.85 returns 0.85, while a null
        // override returns the default 0.80.
        if (lowThresholdOverride == null) {
            return lowThreshold;
        }
        return lowThresholdOverride;
    }

    /**
     * Get high threshold that will be used for this field. If no override is set, default threshold is returned.
     * @return high threshold that will be used for this field.
     */
    public float getHighThresholdOrDefault() {
        if (highThresholdOverride == null) {
            return highThreshold;
        }
        return highThresholdOverride;
    }

    /**
     * Get the flag specifying whether this option is required.
     * @return whether this option is required
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * Returns null unless a name was set directly or already loaded by getName, since no context
     * is available here.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nameResId);
        dest.writeInt(descriptionResId);
        dest.writeParcelable(parser, flags);
        writeOptionalString(name, dest);
        writeOptionalString(description, dest);
        dest.writeByte(required ? (byte) 1 : (byte) 0);
        dest.writeFloat(highThreshold);
        dest.writeFloat(lowThreshold);
        writeOptionalFloat(lowThresholdOverride, dest);
        writeOptionalFloat(highThresholdOverride, dest);
    }
}
