/*
 * Holds the fields read from an iKad scan and carries them between components as a Parcelable.
 * parseIntent rebuilds the Microblink RecognizerBundle from an Intent and reads session values
 * from SessionState. It then either throws a typed exception carrying a mostly empty IkadResult,
 * or returns one filled from the BlinkIdRecognizer result, with the address split by
 * AddressParser.parseLoose. writeToParcel and CREATOR must keep the same field order. timedOut is
 * not parcelled; it is set through the boolean constructor or setTimedOut and read on the "IKAD"
 * extra.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;

public class IkadResult extends BaseResult implements Parcelable {
    /**
     * Changed only by the boolean constructor and setTimedOut; parseIntent reads it on the "IKAD"
     * extra.
     */
    private boolean timedOut = false;

    /**
     * Protected, so code outside the package and subclasses obtains instances through parseIntent,
     * CREATOR or the boolean constructor.
     */
    protected IkadResult(
            String  registrationId,
            String  documentType,
            String  fullName,
            String  idNumber,
            String	address,
            String	postcode,
            String city,
            String state,
            boolean hasError,
            boolean fromCache,
            boolean fromSdk
    ) {
        super();

        this.registrationId   = registrationId;
        this.documentType     = documentType;
        this.fullName         = fullName;
        this.idNumber         = idNumber;
        this.address          = address;
        this.postcode	      = postcode;
        this.city             = city;
        this.state            = state;
        this.hasError         = hasError;
        this.fromCache        = fromCache;
        this.fromSdk          = fromSdk;
    }

    /**
     * Every data field stays null and every flag false; only timedOut is set.
     */
    public IkadResult(boolean timedOut) {
        super();
        this.timedOut = timedOut;
    }

    /*
     * Builds an IkadResult from the RecognizerBundle carried by the Intent.
     * The status message, recognizer session and flags are taken from SessionState.
     * The rest of the fields (fullName, idNumber, address, etc.) are taken from the BlinkIdRecognizer result.
     */
    static public IkadResult parseIntent(Intent data) {
        try {
            // Read at call time from the static SessionState fields, so every result built below,
            // error or success, carries the same four session values.
            String  statusMessage  = SessionState.statusMessage;
            boolean initializedArg = SessionState.initialized;
            boolean runningInSdkArg = SessionState.ready;
            com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys recognizerSessionArg = SessionState.recognizerSession;
            // A missing session key leaves a null string instead of throwing.
            String  recognizerString = ( recognizerSessionArg != null ? recognizerSessionArg.toString() : null );

            com.microblink.entities.recognizers.RecognizerBundle bundle = new com.microblink.entities.recognizers.RecognizerBundle();
            bundle.loadFromIntent( data );

            // Only the first recognizer in the bundle is examined; an empty array throws
            // ArrayIndexOutOfBoundsException, which leaves through sneakyThrow.
            Recognizer firstRecognizer = bundle.getRecognizers()[0];
            if ( !(firstRecognizer instanceof BlinkIdRecognizer) ) {
                // The exception carries a result with empty data fields, so callers still receive
                // the session values.
                throw new IkadResultException( "IKad is invalid!",
                        new IkadResult(
                                statusMessage,
                                recognizerString,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                false,
                                initializedArg, runningInSdkArg
                        )
                );
            }

            BlinkIdRecognizer ikadRecognizer = (BlinkIdRecognizer)firstRecognizer;
            BlinkIdRecognizer.Result ikadRecognizerResult = ikadRecognizer.getResult();

            // a null result means the scan ended without a reading; both cases are reported as a time-out
            if ( ikadRecognizerResult == null ) {
                // The cast assumes that the "IKAD" extra, if present, is an IkadResult; a missing
                // extra gives null.
                IkadResult ikadResult = (IkadResult) data.getParcelableExtra("IKAD");
                {
                    if (ikadResult != null && ikadResult.getTimedOut()) {
                        throw new ScanResultException( "Timed out!",
                                new IkadResult(
                                        statusMessage,
                                        recognizerString,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        false,
                                        initializedArg, runningInSdkArg
                                )
                        );

                    } else {
                        throw new ScanResultException( "Timed out!",
                                new IkadResult(
                                        statusMessage,
                                        recognizerString,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        false,
                                        initializedArg, runningInSdkArg
                                )
                        );
                    }
                }
            }

            // Unlike MyKadResult, there is no buffer fallback: the name and document number come
            // only from the recognizer, and idNumber may be null.
            String fullName = NameFormatter.format(ikadRecognizerResult.getFullName());
            String idNumber = ikadRecognizerResult.getDocumentNumber();

            MalaysiaAddress address;
            // parseLoose does not throw, so a malformed address affects only the address fields; a
            // null or empty reading gives four empty parts.
            if (ikadRecognizerResult.getAddress() != null && !ikadRecognizerResult.getAddress().equals(""))  {
                address = AddressParser.parseLoose(ikadRecognizerResult.getAddress());
            } else {
                address = new MalaysiaAddress("","","","") ;
            }

            // By constructor order, statusMessage fills registrationId, the session string fills
            // documentType, initialized fills fromCache and ready fills fromSdk; hasError is
            // false.
            IkadResult ikadResult = new IkadResult(
                    statusMessage,
                    recognizerString,
                    fullName,
                    idNumber,
                    address.getAddress(),
                    address.getPostcode(),
                    address.getCity(),
                    address.getState(),
                    false,
                    initializedArg, runningInSdkArg
            );

            Log.i("fullname", "fullname: " + ikadResult.getFullName());

            return ikadResult;
        } catch (Throwable undeclared) {
            // Any Throwable, including the checked exceptions thrown above, is rethrown unchanged
            // without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    // Getters for each of the data fields
    public String getRegistrationId()   { return registrationId; }
    public String getFullName()         { return fullName;       }
    public String getIdNumber()         { return idNumber;       }
    public String getAddress()          { return address;        }
    public String getPostcode()	        { return postcode;       }
    public boolean getTimedOut()         { return timedOut;       }


    /**
     * Writes three flags, then eight strings, which CREATOR reads back in the same order. timedOut
     * is not written, so an instance rebuilt from a parcel reports false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[] {hasError, fromCache, fromSdk});
        dest.writeString( registrationId );
        dest.writeString( documentType );
        dest.writeString( fullName );
        dest.writeString( idNumber );
        dest.writeString( address );
        dest.writeString( postcode );
        dest.writeString( city );
        dest.writeString( state );
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the
        // undeclared throw; the erased cast rethrows the original object. The RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public static final Parcelable.Creator<IkadResult> CREATOR = new Parcelable.Creator<IkadResult>() {
        public IkadResult createFromParcel(Parcel in) {
            // readBooleanArray needs an array of the written length, three.
            boolean[] data = new boolean[3];
            in.readBooleanArray(data);

            boolean  hasError             = data[0];
            boolean  fromCache            = data[1];
            boolean  fromSdk              = data[2];

            String   registrationId       = in.readString();
            String   documentType         = in.readString();

            String   fullName             = in.readString();
            String   idNumber             = in.readString();

            String   address              = in.readString();
            String	 postcode             = in.readString();
            String 	 city                 = in.readString();
            String 	 state                 = in.readString();

            return new IkadResult(
                    registrationId,
                    documentType,
                    fullName,
                    idNumber,
                    address,
                    postcode,
                    city,
                    state,
                    hasError,
                    fromCache,
                    fromSdk
            );
        }

        public IkadResult[] newArray(int size) {
            return new IkadResult[size];
        }
    };

    // Data-fields
    String  registrationId;
    /**
     * Package-private, so other classes in this package can read and set these fields directly;
     * parseIntent stores the session string in documentType.
     */
    String  documentType;
    String  fullName;
    String  idNumber;
    String	address;
    String	postcode;
    String city;
    String state;
    boolean hasError;
    boolean fromCache;
    boolean fromSdk;
}
