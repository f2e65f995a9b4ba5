/*
 * Stand-in for the scanning SDK's machine-readable-zone result (the SDK is not served). Fields of a
 * two-line (TD3) MRZ.
 */
package com.microblink.entities.recognizers.blinkid.mrtd;

import android.os.Bundle;

public class MrzResult {
    private final Bundle values;

    MrzResult(Bundle values) {
        this.values = values;
    }

    static Bundle parse(String first, String second) {
        Bundle values = new Bundle();
        values.putString("documentCode", first.substring(0, 2));
        values.putString("issuer", first.substring(2, 5));
        String names = first.substring(5);
        int split = names.indexOf("<<");
        String primary = split < 0 ? names : names.substring(0, split);
        values.putString("primaryRaw", primary);
        values.putString("primary", primary.replace('<', ' ').trim());
        values.putString("secondary", split < 0 ? "" : names.substring(split + 2).replace('<', ' ').trim());
        values.putString("documentNumber", second.substring(0, 9).replace("<", ""));
        values.putString("nationality", second.substring(10, 13).replace("<", ""));
        values.putString("dateOfBirth", second.substring(13, 19));
        values.putString("sex", second.substring(20, 21).replace("<", ""));
        values.putString("dateOfExpiry", second.substring(21, 27));
        return values;
    }

    public Code getNationality() {
        return new Code(values.getString("nationality"));
    }

    public Code getIssuer() {
        return new Code(values.getString("issuer"));
    }

    /** Primary identifier (surname) as written in the zone, '<' between its words. */
    public String getRawPrimaryId() {
        return values.getString("primaryRaw");
    }

    /** Date of birth, YYMMDD. */
    public String getDateOfBirth() {
        return values.getString("dateOfBirth");
    }

    public String getDocumentNumber() {
        return values.getString("documentNumber");
    }

    /** Secondary identifier (given names). */
    public String getSecondaryId() {
        return values.getString("secondary");
    }

    /** Primary identifier (surname). */
    public String getPrimaryId() {
        return values.getString("primary");
    }

    /** Sex: "M", "F", or "" when not given. */
    public String getGender() {
        return values.getString("sex");
    }

    /** Date of expiry, YYMMDD. */
    public String getDateOfExpiry() {
        return values.getString("dateOfExpiry");
    }

    /** A country given by its three-letter code. */
    public static final class Code {
        private final String code;

        Code(String code) {
            this.code = code;
        }

        /** The three-letter code. */
        public String getCode() {
            return code;
        }
    }
}
