package com.selmezo.hotlink.okayidocrlibrary;

/**
 * Address whose country is always "Malaysia". The arguments are address, postcode, city, state.
 */
public class MalaysiaAddress extends Address {
    public MalaysiaAddress(String a, String p, String c, String s) {
        super(a, p, c, s, "Malaysia");
    }
}
