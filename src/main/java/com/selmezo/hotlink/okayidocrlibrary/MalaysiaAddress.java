package com.selmezo.hotlink.okayidocrlibrary;

/**
 * Address whose country is always "Malaysia".
 */
public class MalaysiaAddress extends Address {
    public MalaysiaAddress(String address, String postcode, String city, String state) {
        super(address, postcode, city, state, "Malaysia");
    }
}
