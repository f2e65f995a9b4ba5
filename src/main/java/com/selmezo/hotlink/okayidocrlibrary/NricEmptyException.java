/*
 * Checked exception thrown by MyKadResult.parseIntent when neither the recognizer nor the buffer
 * supplies an NRIC number.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class NricEmptyException extends Exception {
    public NricEmptyException(String msg) {
        super(msg);
    }
}
