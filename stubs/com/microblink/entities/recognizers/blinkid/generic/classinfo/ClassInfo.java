/*
 * Stand-in for the scanning SDK's document class (the SDK is not served): country and type.
 */
package com.microblink.entities.recognizers.blinkid.generic.classinfo;

public class ClassInfo {
    private final Country country;
    private final DocumentType documentType;

    public ClassInfo(Country country, DocumentType documentType) {
        this.country = country;
        this.documentType = documentType;
    }

    public Country getCountry() {
        return country;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }
}
