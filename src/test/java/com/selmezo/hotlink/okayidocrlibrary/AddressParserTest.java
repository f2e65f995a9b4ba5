/*
 * Pins down AddressParser's two modes on sample addresses. The strict parse expects the last two
 * lines to be the postcode with the city and then the state, keeps everything before them as the
 * address, and throws checked exceptions on bad input. The loose parse throws nothing: it also
 * splits a state off the end of the postcode line and accepts shorter postcodes.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The address rules: strict parse for ID cards, loose parse for iKAD. */
public class AddressParserTest {

    /**
     * Compares all four fields, so each case also checks the fields it does not mention.
     */
    static void assertAddress(String address, String postcode, String city, String state, MalaysiaAddress parsed) {
        assertEquals(address, parsed.getAddress());
        assertEquals(postcode, parsed.getPostcode());
        assertEquals(city, parsed.getCity());
        assertEquals(state, parsed.getState());
    }

    @Test
    public void strictParse() throws AddressException {
        assertAddress("12 Jalan A\nTaman B", "81200", "Johor Bahru", "Johor",
                AddressParser.parse("12 Jalan A\nTaman B\n81200 Johor Bahru\nJohor"));
        // A null input gives four empty strings rather than an exception.
        assertAddress("", "", "", "", AddressParser.parse(null));
        // This form of the state is rewritten to "W. Persekutuan (KL)", while the Putrajaya line
        // below is kept as written.
        assertEquals("W. Persekutuan (KL)", AddressParser.parse("1 Jalan A\n50000 KL\nWILAYAH PERSEKUTUAN").getState());
        assertEquals("W.P. PUTRAJAYA PERSEKUTUAN",
                AddressParser.parse("1 Jalan A\n62000 Putrajaya\nW.P. PUTRAJAYA PERSEKUTUAN").getState());
        // Two non-empty lines are too few for the strict parse.
        assertThrows(AddressTooShortException.class, () -> AddressParser.parse("A\nB\n"));
        // A four-digit postcode is rejected as a format error.
        assertThrows(AddressFormatException.class, () -> AddressParser.parse("A\n8120 Johor Bahru\nJohor"));
    }

    @Test
    public void looseParse() {
        assertAddress("12 Jalan SS15", "47500", "Subang Jaya", "Selangor",
                AddressParser.parseLoose("12 Jalan SS15\n47500 Subang Jaya\nSelangor"));
        // When the state shares the postcode line, the comma before it stays on the city.
        assertAddress("12 Jalan SS15", "47500", "Subang Jaya,", "Selangor",
                AddressParser.parseLoose("12 Jalan SS15\n47500 Subang Jaya, Selangor"));
        assertEquals("Johor Bahru", AddressParser.parseLoose("1 Jalan A\n81200 Johor Bahru Johor").getCity());
        // The loose parse takes the two-digit "10" as the postcode, and digits inside the city
        // name stay there.
        assertAddress("3 Jalan 10", "10", "Kampung 10", "Kedah", AddressParser.parseLoose("3 Jalan 10\n10 Kampung 10 Kedah"));
        // An upper-case state is returned as "Selangor", while the city keeps its upper case.
        assertAddress("2 JALAN B", "47000", "SUNGAI BULOH", "Selangor",
                AddressParser.parseLoose("2 JALAN B\n47000 SUNGAI BULOH SELANGOR"));
        // The misspelt final word still gives the state "Selangor".
        assertEquals("Selangor", AddressParser.parseLoose("2 Jalan B\n47000 Sungai Buloh Selangr").getState());
        // A single line becomes the whole address, with the other fields empty.
        assertAddress("Selangor", "", "", "", AddressParser.parseLoose("Selangor"));
        // A null input gives a null address, unlike the strict parse's empty string.
        assertNull(AddressParser.parseLoose(null).getAddress());
    }
}
