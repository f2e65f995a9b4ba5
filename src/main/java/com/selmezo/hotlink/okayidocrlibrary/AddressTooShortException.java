/*
 * Thrown by AddressParser.parse when the address splits into fewer than three lines.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class AddressTooShortException extends AddressException {

    public AddressTooShortException(String msg) {
        super(msg);
    }
}
