/* Stand-in for the scanning SDK's document type (the SDK is not served). */
package com.microblink.entities.recognizers.blinkid.generic.classinfo;

public enum DocumentType {
    MyKad,
    MyPR,
    MyTentera,
    TEMPORARY_RESIDENCE_PERMIT,
    iKAD,
    DL
}
