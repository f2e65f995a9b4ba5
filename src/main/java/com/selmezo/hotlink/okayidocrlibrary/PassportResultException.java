/*
 * A checked exception built from a message and a PassportResult; only the message reaches
 * Exception.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class PassportResultException extends Exception{

    public PassportResultException(String s, PassportResult passportResult) {
        super(s);
    }
}
