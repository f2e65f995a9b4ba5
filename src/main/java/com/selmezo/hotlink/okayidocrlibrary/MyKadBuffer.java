/*
 * Parcelable holder for six raw MyKad text fields; MyKadResult.parseIntent reads it from the
 * "NRIC_BUFFER" extra as a fallback. Each IfLonger setter replaces a value only when the current
 * one is null, empty or shorter after trimming, so repeated readings keep the longest. birthDate
 * and issueDate are set only through the six-argument constructor or the parcel.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class MyKadBuffer implements Parcelable {
    String nricNumber;
    String fullName;
    String gender;
    String address;
    String birthDate;
    String issueDate;

    /**
     * All six fields start null, so the first IfLonger call for each field always stores its
     * argument.
     */
    public MyKadBuffer(){

    }

    public MyKadBuffer(
            String  nricNumber,
            String  fullName,
            String  gender,
            String	address,
            String	birthDate,
            String issueDate
    ) {
        super();

        this.nricNumber       = nricNumber;
        this.fullName         = fullName;
        this.gender           = gender;
        this.address          = address;
        this.birthDate        = birthDate;
        this.issueDate        = issueDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public void setAddressIfLonger(String address) {
        // Example: current "JALAN 1" and new "JALAN 1, TAMAN ABC" replaces, while equal trimmed
        // lengths keep the current value. When the current value is non-empty, a null argument
        // makes trim() throw NullPointerException.
        if (getAddress() == null || getAddress().equals("") || getAddress().trim().length() < address.trim().length()) {
            this.address = address;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress()  { return address; }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getNric()  { return nricNumber; }

    public void setNric(String nric){
        this.nricNumber = nric;
    }

    public void setNricIfLonger(String nric) {
        // A whitespace-only current value is not equal to "" but trims to length 0, so any
        // non-blank argument replaces it.
        if (getNric() == null || getNric().equals("") || getNric().trim().length() < nric.trim().length()) {
            this.nricNumber = nric;
        }
    }

    /**
     * Same keep-the-longer rule, applied to the full name.
     */
    public void setFullNameIfLonger(String fullName) {
        if (getFullName() == null || getFullName().equals("") || getFullName().trim().length() < fullName.trim().length()) {
            this.fullName = fullName;
        }
    }

    public String getFullName()           { return fullName;       }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setGenderIfLonger(String gender) {
        // Applies the same rule to the gender text.
        if (getGender() == null || getGender().equals("") || getGender().trim().length() < gender.trim().length()) {
            this.gender = gender;
        }
    }

    // ---------------------------------------------------------------------
    // --- Parcelable Implementation ---------------------------------------
    // ---------------------------------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match createFromParcel: NRIC, name, gender, address, birth date, issue
        // date.
        dest.writeString( nricNumber );
        dest.writeString( fullName );
        dest.writeString( gender );
        dest.writeString( this.address );
        dest.writeString( birthDate );
        dest.writeString( issueDate );
    }

    public static final Parcelable.Creator<MyKadBuffer> CREATOR = new Parcelable.Creator<MyKadBuffer>() {
        public MyKadBuffer createFromParcel(Parcel in) {

            // Reads in the same order as writeToParcel; any mismatch would shift every later
            // field.
            String  nricNumber              = in.readString();

            String  fullName              = in.readString();
            String	gender               = in.readString();
            String	address                = in.readString();
            String 	birthDate                 = in.readString();
            String	issueDate              = in.readString();

            return new MyKadBuffer(
                    nricNumber,
                    fullName,
                    gender,
                    address,
                    birthDate,
                    issueDate
            );
        }

        public MyKadBuffer[] newArray(int size) {
            return new MyKadBuffer[size];
        }
    };
}
