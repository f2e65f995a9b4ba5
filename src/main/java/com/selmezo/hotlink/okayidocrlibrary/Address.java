/*
 * Holds the parts of a postal address as immutable strings, all set once by the constructor and
 * read through getters. No part is checked, so any of them may be null.
 */
package com.selmezo.hotlink.okayidocrlibrary;

/**
 * A postal address split into street address, postcode, city, state and country.
 */
public class Address {
    private final String address;
    private final String postcode;
    private final String city;
    private final String state;
    private final String country;

    public Address(String address, String postcode, String city, String state, String country) {
        this.address = address;
        this.postcode = postcode;
        this.city = city;
        this.state = state;
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
