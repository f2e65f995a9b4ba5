/*
 * Checked base exception for address parsing; AddressParser.parse throws its two subclasses.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class AddressException extends Exception {
    public AddressException(String msg) {
        super(msg);
    }
}
