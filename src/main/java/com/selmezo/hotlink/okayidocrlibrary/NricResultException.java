/*
 * A checked exception built from a message and a MyKadResult; only the message reaches Exception.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class NricResultException extends Exception{

    public NricResultException(String s, MyKadResult myKadResult) {
        super(s);
    }
}
