/*
 * Thrown by AddressParser.parse when the second-last line has no space at index 5.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class AddressFormatException extends AddressException {

    public AddressFormatException(String msg) {
        super(msg);
    }
}
