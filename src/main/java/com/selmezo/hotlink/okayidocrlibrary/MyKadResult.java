/*
 * Holds the fields read from a MyKad scan and carries them between components as a Parcelable.
 * parseIntent rebuilds the Microblink RecognizerBundle from an Intent and takes session values
 * from SessionState. For name, number, gender and address it prefers the BlinkIdRecognizer reading
 * and falls back to the MyKadBuffer in the "NRIC_BUFFER" extra. It derives the birth date from the
 * number, maps gender to "M" or "F", and splits the address with the strict AddressParser.parse,
 * so a badly laid out address aborts the parse. Failures surface as typed exceptions.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;

public class MyKadResult extends BaseResult implements Parcelable{
    private String  registrationId;
    private String  documentType;
    private String  fullName;
    private String  nricNumber;
    private String	birthDate;
    private String	gender;
    private String	state;
    private String	address;
    private String city;
    private String	postcode;
    private String  citizenship;
    private boolean hasError;
    private boolean fromCache;
    private boolean fromSdk;
    /**
     * Changed only by the boolean constructor or setTimedOut and not parcelled; parseIntent reads
     * it on the "NRIC" extra.
     */
    private boolean timedOut = false;

    /**
     * Stores every argument as given; any normalisation happens in parseIntent or the getters.
     */
    public MyKadResult(
            String  registrationId,
            String  documentType,
            String  fullName,
            String  nricNumber,
            String  birthDate,
            String	gender,
            String  state,
            String	address,
            String   city,
            String  postcode,
            String  citizenship,
            boolean hasError,
            boolean fromCache,
            boolean fromSdk
    ) {
        super();

        this.registrationId   = registrationId;
        this.documentType     = documentType;
        this.fullName         = fullName;
        this.nricNumber       = nricNumber;
        this.birthDate        = birthDate;
        this.gender           = gender;
        this.state            = state;
        this.address          = address;
        this.city             = city;
        this.postcode	      = postcode;
        this.citizenship	  = citizenship;
        this.hasError         = hasError;
        this.fromCache        = fromCache;
        this.fromSdk          = fromSdk;
    }

    /**
     * Every data field stays null and every flag false; only timedOut is set.
     */
    public MyKadResult(boolean timedOut) {
        super();
        this.timedOut = timedOut;
    }

    /*
     * Builds a MyKadResult from the RecognizerBundle carried by the Intent.
     * The status message, recognizer session and flags are taken from SessionState.
     * The rest of the fields (fullName, nricNumber, address, etc.) are taken from the BlinkIdRecognizer result,
     * falling back to the MyKadBuffer carried by the Intent.
     */
    public static MyKadResult parseIntent(Intent data) {
        try {
            // May be null when the Intent carries no buffer; each fallback below checks for that.
            MyKadBuffer nricBuffer = data.getParcelableExtra("NRIC_BUFFER");

            String  statusMessage  = SessionState.statusMessage;
            boolean	initializedArg = SessionState.initialized;
            boolean runningInSdkArg = SessionState.ready;
            com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys recognizerSessionArg = SessionState.recognizerSession;

            String  recognizerSession = ( recognizerSessionArg != null ? recognizerSessionArg.toString() : null );

            com.microblink.entities.recognizers.RecognizerBundle bundle = new com.microblink.entities.recognizers.RecognizerBundle();
            bundle.loadFromIntent( data );

            // Only the first recognizer is examined; an empty bundle throws
            // ArrayIndexOutOfBoundsException, which leaves through sneakyThrow.
            Recognizer firstRecognizer = bundle.getRecognizers()[0];

            if ( !(firstRecognizer instanceof BlinkIdRecognizer) ) {
                // Raised when the first recognizer is not a BlinkIdRecognizer; the attached result
                // holds the session values and nine empty strings.
                throw new NricResultException( "MyKad is invalid!",
                        new MyKadResult(
                                statusMessage,
                                recognizerSession,
                                "",
                                "",
                                "",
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

            BlinkIdRecognizer nricRecognizer = (BlinkIdRecognizer)firstRecognizer;
            BlinkIdRecognizer.Result nricResult = nricRecognizer.getResult();

            // Read before the null check so that the time-out branch can inspect its timedOut
            // flag.
            MyKadResult nricResult1 = data.getParcelableExtra("NRIC");

            if ( nricResult == null ) {
                if (nricResult1 != null && nricResult1.getTimedOut()) {
                    throw new ScanResultException("Timed out!",
                            new MyKadResult(
                                    statusMessage,
                                    recognizerSession,
                                    "",
                                    "",
                                    "",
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
                            new MyKadResult(
                                    statusMessage,
                                    recognizerSession,
                                    "",
                                    "",
                                    "",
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

            // A reading counts only if it is non-null and non-empty; otherwise the buffer value is
            // used, or "" when there is no buffer. The buffer value itself may be null.
            String fullName =  NameFormatter.format( ((nricResult.getFullName()!=null && !nricResult.getFullName().equals("") )?nricResult.getFullName():(nricBuffer!=null ? nricBuffer.getFullName() : "")));
            String nricNumber =  (nricResult.getDocumentNumber()!=null && !nricResult.getDocumentNumber().equals(""))?nricResult.getDocumentNumber():(nricBuffer!=null?nricBuffer.getNric():"");

            // Reached when both sources are empty or the buffer number is null; the check must
            // come before the birth-date substring. A number with fewer than six characters after
            // removing dashes still makes that substring throw StringIndexOutOfBoundsException.
            if(nricNumber==null || nricNumber.equalsIgnoreCase("")){
                throw new NricEmptyException("NRIC is empty!");

            }

            // The birth date is the first six digits: "900101-14-5678" and "900101145678" both give
            // "900101".
            String birthDate =  nricNumber.replace("-", "").substring(0, 6);
            // The buffer gender is used only when the reading is null or empty; its raw text then
            // goes through the "M"/"F" mapping below.
            String gender = (nricResult.getSex()!=null && !nricResult.getSex().equals(""))? nricResult.getSex() : (nricBuffer!=null? nricBuffer.getGender() : "" );

            MalaysiaAddress malaysiaAddress;
            // The strict parser throws AddressTooShortException or AddressFormatException when the
            // chosen address does not fit its layout, and these leave parseIntent through
            // sneakyThrow. A null buffer or a null buffer address gives four empty parts. A
            // non-empty reading is never merged with the buffer address.
            if (nricResult.getAddress() != null && !nricResult.getAddress().equals("") )
                malaysiaAddress = AddressParser.parse(nricResult.getAddress());
            else
                malaysiaAddress = AddressParser.parse( (nricBuffer!=null? nricBuffer.getAddress() : null ) );

            // Only "LELAKI", in any case, maps to "M". Every other value, including "" and null,
            // becomes "F".
            gender = "LELAKI".equalsIgnoreCase(gender) ? "M" : "F";
            // Taken only from the recognizer, with no buffer fallback, so it may be null.
            String citizenship = nricResult.getCitizenship();
            String genderValue = gender;


            // statusMessage fills registrationId, the session string fills documentType,
            // initialized fills fromCache and ready fills fromSdk. The address parts are passed as
            // state, address, city and postcode to follow the constructor order.
            MyKadResult myKadResult = new MyKadResult(
                    statusMessage,
                    recognizerSession,
                    fullName,
                    nricNumber,
                    birthDate,
                    genderValue,
                    malaysiaAddress.getState(),
                    malaysiaAddress.getAddress(),
                    malaysiaAddress.getCity(),
                    malaysiaAddress.getPostcode(),
                    citizenship,
                    false,
                    initializedArg, runningInSdkArg
            );

            return myKadResult;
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

    public String getState(){
        try {
            return state;
        }catch(NullPointerException ex){
            return "";
        }
    }

    public String getCity(){
        try {
            return city;
        }catch(NullPointerException ex){
            return "";
        }
    }

    public String getBirthDate(){
        try {
            // Letter O in either case becomes the digit 0, so "9O01o1" gives "900101"; a null
            // birth date makes replace throw, which returns "".
            return birthDate.replace("O", "0").replace("o", "0");
        }catch(NullPointerException ex){
            return "";
        }
    }

    public String getRegistrationId()   { return registrationId;                           }
    public String getFullName()         { try { return fullName; }catch( NullPointerException ex ){ return ""; } }
    public String getGender()           { try { return gender; }catch( NullPointerException ex ){ return "";      } }
    /**
     * The same O-to-0 replacement covers every letter O in the number. The address is returned as
     * read; a null value returns "".
     */
    public String getNricNumber()       { try { return nricNumber.replace("O","0").replace("o", "0"); }catch( NullPointerException ex ){ return ""; } }
    public String getAddress()          { try { return address.toString(); }catch( NullPointerException ex ){ return ""; } }
    public String getPostcode()	        { try { return postcode; }catch( NullPointerException ex ){ return "";} }
    public boolean getTimedOut()         { return timedOut;      }

    // ---------------------------------------------------------------------
    // --- Parcelable Implementation ---------------------------------------
    // ---------------------------------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match CREATOR: three flags, then eleven strings; timedOut is not written.
        dest.writeBooleanArray(new boolean[] {hasError, fromCache, fromSdk});
        dest.writeString( registrationId );
        dest.writeString( documentType );
        dest.writeString( fullName );
        dest.writeString( nricNumber );
        dest.writeString( birthDate );
        dest.writeString( gender );
        dest.writeString( state );
        dest.writeString( address );
        dest.writeString( city );
        dest.writeString( postcode );
        dest.writeString( citizenship );
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable is thrown without being declared.
        throw (T) thrown;
    }

    public static final Parcelable.Creator<MyKadResult> CREATOR = new Parcelable.Creator<MyKadResult>() {
        public MyKadResult createFromParcel(Parcel in) {
            boolean[] data = new boolean[3];
            // The array must have the written length, three.
            in.readBooleanArray(data);

            boolean hasError              = data[0];
            boolean fromCache             = data[1];
            boolean fromSdk               = data[2];

            String  registrationId        = in.readString();
            String  documentType          = in.readString();

            String  fullName              = in.readString();
            String  nricNumber            = in.readString();
            String	birthDate             = in.readString();
            String	gender                = in.readString();
            String	state                 = in.readString();
            String	address               = in.readString();
            String 	city                 = in.readString();
            String	postcode              = in.readString();
            String  citizenship           = in.readString();

            return new MyKadResult(
                    registrationId,
                    documentType,
                    fullName,
                    nricNumber,
                    birthDate,
                    gender,
                    state,
                    address,
                    city,
                    postcode,
                    citizenship,
                    hasError,
                    fromCache,
                    fromSdk
            );
        }

        public MyKadResult[] newArray(int size) {
            return new MyKadResult[size];
        }
    };
}
