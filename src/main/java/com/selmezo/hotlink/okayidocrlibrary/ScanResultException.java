package com.selmezo.hotlink.okayidocrlibrary;

/**
 * A checked exception with one constructor for each result type: IkadResult, PassportResult and
 * MyKadResult. Each passes only the message to Exception.
 */
public class ScanResultException extends Exception {

    public ScanResultException(String s, IkadResult ikadResult) {
        super(s);
    }

    public ScanResultException(String s, PassportResult passportResult) {
        super(s);
    }

    public ScanResultException(String s, MyKadResult myKadResult) {
        super(s);
    }
}
