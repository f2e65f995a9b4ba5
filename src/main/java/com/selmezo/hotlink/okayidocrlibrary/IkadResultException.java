/*
 * A checked exception built from a message and an IkadResult; only the message reaches Exception.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class IkadResultException extends Exception {

    public IkadResultException(String s, IkadResult ikadResult) {
        super(s);
    }
}
