/*
 * Holds the fields read from a passport's machine-readable zone and carries them between
 * components as a Parcelable. parseIntent rebuilds the Microblink RecognizerBundle from an Intent
 * and takes session values from SessionState. It reads surname, name, number, dates, gender and
 * country codes from the MrtdRecognizer's MrzResult. The passport number is also passed through
 * CodeLookup, with the raw number kept on IOException. Failures surface as typed exceptions
 * carrying a result with empty data fields; timedOut is set separately and inspected on the
 * "PASSPORT" extra.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdRecognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;

import java.io.IOException;

public class PassportResult extends BaseResult implements Parcelable {
    /**
     * Takes twelve values; gender and expiryDate are not parameters and are assigned afterwards by
     * parseIntent and CREATOR.
     */
    public PassportResult(
            String  registrationId,
            String  documentType,
            String  surname,
            String  fullName,
            String	passportNumber,
            String  resolvedNumber,
            String	dateOfBirth,
            String  nationality,
            boolean hasError,
            boolean fromCache,
            boolean fromSdk,
            String issuingCountry
    ) {
        super();

        this.registrationId   = registrationId;
        this.documentType     = documentType;
        this.surname          = surname;
        this.fullName         = fullName;
        this.passportNumber   = passportNumber;
        this.resolvedNumber   = resolvedNumber;
        this.dateOfBirth      = dateOfBirth;
        this.nationality	  = nationality;
        this.hasError         = hasError;
        this.fromCache        = fromCache;
        this.fromSdk          = fromSdk;
        this.issuingCountry   = issuingCountry;
    }

    /**
     * Changed only by the boolean constructor or setTimedOut; parseIntent reads it on the
     * "PASSPORT" extra.
     */
    private boolean timedOut = false;

    /**
     * Every data field stays null and every flag false; only timedOut is set.
     */
    public PassportResult(boolean timedOut) {
        super();
        this.timedOut = timedOut;
    }

    /*
     * Builds a PassportResult from the RecognizerBundle carried by the Intent.
     * The status message, recognizer session and flags are taken from SessionState.
     * The rest of the fields (surname, fullName, passportNumber, etc.) are taken from the MRZ of the
     * MrtdRecognizer result.
     */
    static public PassportResult parseIntent(Context context, Intent data) {
        try {
            // Read at call time from SessionState, so every result built below carries the same
            // four session values.
            String  statusMessage  = SessionState.statusMessage;
            boolean initializedArg = SessionState.initialized;
            boolean runningInSdkArg = SessionState.ready;
            com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys recognizerSessionArg = SessionState.recognizerSession;
            String  recognizerString = ( recognizerSessionArg != null ? recognizerSessionArg.toString() : null );

            com.microblink.entities.recognizers.RecognizerBundle bundle = new com.microblink.entities.recognizers.RecognizerBundle();
            bundle.loadFromIntent( data );

            // Only the first recognizer counts; an empty bundle throws
            // ArrayIndexOutOfBoundsException, which leaves through sneakyThrow.
            Recognizer firstRecognizer = bundle.getRecognizers()[0];
            if ( !(firstRecognizer instanceof MrtdRecognizer) ) {
                // A first recognizer that is not an MrtdRecognizer yields PassportResultException
                // with an empty result whose issuingCountry is "".
                throw new PassportResultException( "Passport is invalid!",
                        new PassportResult(
                                statusMessage,
                                recognizerString,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                false,
                                initializedArg,
                                runningInSdkArg,
                                ""
                        )
                );
            }

            MrtdRecognizer mrtdRecognizer = (MrtdRecognizer)firstRecognizer;
            MrtdRecognizer.Result mrtdRecognizerResult = mrtdRecognizer.getResult();

            if ( mrtdRecognizerResult == null ) {
                // The cast assumes that the extra, if present, is a PassportResult; a missing
                // extra gives null.
                PassportResult passportResult = (PassportResult) data.getParcelableExtra("PASSPORT");

                {
                    // Both branches throw the same "Timed out!" ScanResultException, also when the
                    // intent carries no passport extra.
                    if (passportResult != null && passportResult.getTimedOut()) {
                        throw new ScanResultException( "Timed out!",
                                new PassportResult(
                                        statusMessage,
                                        recognizerString,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        false,
                                        initializedArg,
                                        runningInSdkArg,
                                        ""
                                )
                        );
                    } else {
                        throw new ScanResultException( "Timed out!",
                                new PassportResult(
                                        statusMessage,
                                        recognizerString,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        false,
                                        initializedArg,
                                        runningInSdkArg,
                                        ""
                                )
                        );
                    }
                }
            }


            MrzResult mrzResult = mrtdRecognizerResult.getMrzResult();
            // The surname comes from the raw primary id with its '<' fillers turned into spaces.
            // The full name joins the primary and secondary ids with one space before
            // NameFormatter is applied.
            String surname = trimMrzField( mrzResult.getRawPrimaryId() );
            String fullName =  NameFormatter.format(mrzResult.getPrimaryId() + " " + mrzResult.getSecondaryId());
            String passportNumber = mrzResult.getDocumentNumber();
            String resolvedNumber;
            try {
                // Only IOException falls back to the raw number; any other failure from the lookup
                // aborts the parse through the outer catch.
                resolvedNumber = CodeLookup.lookup(context, passportNumber);
            } catch(IOException e) {
                resolvedNumber = passportNumber;
            }

            String dateOfBirth = mrzResult.getDateOfBirth();
            // Nationality and issuer are stored as their codes; a null country object makes
            // getCode throw NullPointerException, which leaves through sneakyThrow.
            String nationality = mrzResult.getNationality().getCode();

            String issuingCountry = mrzResult.getIssuer().getCode();

            // statusMessage fills registrationId, the session string fills documentType,
            // initialized fills fromCache and ready fills fromSdk; hasError is false.
            PassportResult passportResult = new PassportResult(
                    statusMessage,
                    recognizerString,
                    surname,
                    fullName,
                    passportNumber,
                    resolvedNumber,
                    dateOfBirth,
                    nationality,
                    false,
                    initializedArg,
                    runningInSdkArg,
                    issuingCountry
            );
            // Assigned after construction because the constructor has no parameters for these
            // fields; private access works inside the class.
            passportResult.gender = mrzResult.getGender();
            passportResult.expiryDate = mrzResult.getDateOfExpiry();

            return passportResult;
        } catch (Throwable undeclared) {
            // Any Throwable, including the checked exceptions raised above, is rethrown unchanged
            // without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Inner fillers become spaces too, so "A<<B" gives "A  B"; only outer spaces are trimmed, and
     * a null field throws NullPointerException.
     */
    private static String trimMrzField(String field) {
        return field.replace("<", " ").trim();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable is thrown without being declared.
        throw (T) thrown;
    }

    // Data-fields
    private String  registrationId;
    private String  documentType;
    private String  surname;
    private String  fullName;
    private String	passportNumber;
    private String	resolvedNumber;
    private String	dateOfBirth;
    private String	nationality;
    private boolean hasError;
    private boolean fromCache;
    private boolean fromSdk;
    private String  issuingCountry;
    private String  gender;
    private String  expiryDate;

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Getters for each of the data fields
    public String getNationality()      { return nationality;      }
    public String getIssuingCountry()   { return issuingCountry;   }
    public String getRegistrationId()   { return registrationId;   }
    public String getFullName()         { return fullName;         }
    public String getDateOfBirth()      { return dateOfBirth;      }
    public String getPassportNumber()   { return passportNumber;   }
    public String getSurname()          { return surname;          }
    public String getGender()           { return gender;           }
    public String getExpiryDate()       { return expiryDate;       }
    public boolean getTimedOut()         { return timedOut;      }

    // ---------------------------------------------------------------------
    // --- Parcelable Implementation ---------------------------------------
    // ---------------------------------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three flags first, then eleven strings ending with issuingCountry, gender and expiryDate.
        // The order must match CREATOR, and timedOut is not written.
        dest.writeBooleanArray(new boolean[] {hasError, fromCache, fromSdk});
        dest.writeString( registrationId );
        dest.writeString( documentType );
        dest.writeString( surname );
        dest.writeString( fullName );
        dest.writeString( passportNumber );
        dest.writeString( resolvedNumber );
        dest.writeString( dateOfBirth );
        dest.writeString( nationality );
        dest.writeString( issuingCountry );
        dest.writeString( gender );
        dest.writeString( expiryDate );
    }

    public static final Parcelable.Creator<PassportResult> CREATOR = new Parcelable.Creator<PassportResult>() {
        public PassportResult createFromParcel(Parcel in) {
            boolean[] data = new boolean[3];
            // The array length must equal the written one, three.
            in.readBooleanArray(data);

            boolean  hasError             = data[0];
            boolean  fromCache            = data[1];
            boolean  fromSdk              = data[2];

            String   registrationId       = in.readString();
            String   documentType         = in.readString();

            String   surname              = in.readString();
            String   fullName              = in.readString();

            String   passportNumber        = in.readString();
            String   resolvedNumber        = in.readString();

            String	 dateOfBirth           = in.readString();
            String   nationality           = in.readString();
            String   issuingCountry           = in.readString();

            PassportResult result = new PassportResult(
                    registrationId,
                    documentType,
                    surname,
                    fullName,
                    passportNumber,
                    resolvedNumber,
                    dateOfBirth,
                    nationality,
                    hasError,
                    fromCache,
                    fromSdk,
                    issuingCountry
            );
            // Read after issuingCountry because writeToParcel writes gender and expiryDate last,
            // and the constructor does not take them.
            result.gender = in.readString();
            result.expiryDate = in.readString();
            return result;
        }

        public PassportResult[] newArray(int size) {
            return new PassportResult[size];
        }
    };
}
