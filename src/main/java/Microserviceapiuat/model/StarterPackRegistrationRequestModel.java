/*
 * Holds one starter pack registration: the SIM's msisdn and serial, the holder's identity and
 * address, a single image, a transaction id and a location, each as a string with a plain getter
 * and setter. Unlike the fibre body, it carries the image inline and has no country, dealer code
 * or document fields.
 */
package Microserviceapiuat.model;

import java.io.Serializable;

/** Body of registerStarterPack; also the registration data the screens fill in. Sent and read as JSON by the gateway client. */
public class StarterPackRegistrationRequestModel implements Serializable {
    /**
     * Number and SIM serial are strings, so leading zeros and formatting are kept exactly as
     * entered.
     */
    private String msisdn;
    private String simSerialNo;
    /**
     * Plain text, not a flag type; whatever value is set is sent unchanged.
     */
    private String ocrIndicator;
    private String idType;
    private String id;
    private String fullName;
    /**
     * Free text with no date format enforced here.
     */
    private String dob;
    private String gender;
    private String address1;
    private String address2;
    private String address3;
    private String postcode;
    private String city;
    private String state;
    /**
     * The whole image travels in this one string, so the request body grows with the image size.
     */
    private String image;
    /**
     * Not generated here; it stays null unless a caller sets it.
     */
    private String transactionId;
    /**
     * Stored as text, so no numeric check or rounding is applied.
     */
    private String longitude;
    private String latitude;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getSimSerialNo() {
        return simSerialNo;
    }

    public void setSimSerialNo(String simSerialNo) {
        this.simSerialNo = simSerialNo;
    }

    public String getOcrIndicator() {
        return ocrIndicator;
    }

    public void setOcrIndicator(String ocrIndicator) {
        this.ocrIndicator = ocrIndicator;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getImage() {
        return image;
    }

    /**
     * Plain assignment: null clears the image, and no copy or size check is made.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
