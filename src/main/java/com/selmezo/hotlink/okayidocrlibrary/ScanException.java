/*
 * A checked exception carrying only a message; the scan activities catch it around their
 * image-saving calls.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class ScanException extends Exception {

    public ScanException(String message) {
        super(message);
    }
}
