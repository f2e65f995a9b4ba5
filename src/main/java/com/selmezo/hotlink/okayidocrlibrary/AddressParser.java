/*
 * Splits an address string into street, postcode, city and state and returns them as a
 * MalaysiaAddress. parse is strict and reports layout errors as AddressException subclasses.
 * parseLoose guesses from the tail of the text instead: it matches against a fixed list of states,
 * or else takes the state that EditDistance scores closest. It returns a fallback rather than
 * throwing.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class AddressParser {

    public static MalaysiaAddress parse(String address) throws AddressFormatException, AddressTooShortException{
        // A null input is not an error: it yields an address whose four parts are all empty.
        if (address == null) {
            return new MalaysiaAddress("", "", "", "");
        }

        // String.split drops trailing empty strings, so blank lines at the end do not count toward
        // the three lines required.
        String[] addressLines = address.split("\n");
        if (addressLines.length < 3) {
            throw new AddressTooShortException("address is less than 3 lines!");
        }

        String state =  addressLines[ addressLines.length-1 ];
        // A last line that contains the federal-territory name, ignoring case, is replaced
        // wholesale by FederalTerritoryNames.federalTerritoryKl, unless it names Putrajaya or Labuan.
        if ( state != null && state.toLowerCase().contains( FederalTerritoryNames.federalTerritory.toLowerCase() )
                && !state.toLowerCase().matches(".*(putrajaya|labuan).*") ) {
            state = FederalTerritoryNames.federalTerritoryKl;
        }

        String city = "";
        String postCode = "";
        String location = addressLines[ addressLines.length-2 ];
        // Must run before the substrings below: it guarantees the first space sits at index 5, so
        // the line has at least six characters and substring(6) cannot fail.
        checkPostcodeFormat(location);

        // Example: "50450 Kuala Lumpur" gives postcode "50450" and city "Kuala Lumpur"; the five
        // characters before the space are taken as is, digits or not.
        postCode = location.substring(0, 5);
        city = location.substring(6);

        // Every line before the postcode line, even a single one, becomes the street address,
        // re-joined with newlines.
        int rest = addressLines.length - 2;
        StringBuilder momo = new StringBuilder();
        for (int i = 0; i < rest; i++) {
            momo.append(addressLines[i]);
            if (i < rest - 1) {
                momo.append("\n");
            }
        }

        String addr = momo.toString();
        return new MalaysiaAddress(addr, postCode, city, state);
    }


    /**
     * Example: "No 1 Jalan Mawar\n81100 Johor Bahru\nJohor" has a short last line, so the tail is
     * "81100 Johor Bahru Johor". The street becomes "No 1 Jalan Mawar" and the postcode "81100".
     * The last "Johor" found is cut out, leaving city "Johor Bahru".
     */
    public static MalaysiaAddress parseLoose(String address) {
        String postCode = "";
        String city = "";
        String state = "";
        final String[] stateList = {"Johor", "Kedah", "Kelantan", "Melaka", "Negeri Sembilan", "Pahang", "Perak", "Perlis",
                "Penang", "Sabah", "Sarawak", "Selangor", "Terengganu", "Kuala Lumpur", "Labuan", "Putrajaya"};
        try {
            String[] addressLines = address.split("\n");
            String last = addressLines[addressLines.length - 1];

            String tmpString = "";
            //if the last line is short, postcode, city and state span the last two lines
            if ( (last.length() < 15) &&  (last.trim().split("\\s+").length <= 3) ) {
                tmpString = addressLines[addressLines.length - 2] + "\n" + addressLines[addressLines.length - 1];
            } else {
                tmpString = addressLines[addressLines.length - 1];
            }

            // replace removes every occurrence of the tail anywhere in the address, not only at
            // its end, before the remainder is trimmed into the street.
            String mmm = address.replace(tmpString, "");
            tmpString = tmpString.replace("\n", " ");
            String streetAddress = mmm.trim();

            if (tmpString != null && !tmpString.equals("")) {
                String[] postCityState = tmpString.split(" ");
                // The first space-separated token is taken as the postcode without any format
                // check.
                postCode = postCityState[0];
                tmpString = tmpString.substring(postCode.length()).trim();

                //match with a known state name
                boolean found = false;
                // The first match in stateList order wins, ignoring case; only its last occurrence is
                // removed from the city.
                for (int i = 0; i < stateList.length; i++) {
                    int at = tmpString.toLowerCase().lastIndexOf(stateList[i].toLowerCase());
                    if ( at >= 0 ) {
                        state = stateList[i];
                        city = (tmpString.substring(0, at) + tmpString.substring(at + stateList[i].length())).trim();
                        found = true;
                        break;
                    }
                }

                if (! found) {
                    // no exact match: take the state closest to the second half of the line
                    String fragment = tmpString.substring(tmpString.length() / 2);
                    int minimum = 999;
                    int smallestIndex = 0;

                    for (int i = 0; i < stateList.length; i++) {
                        EditDistance editDistance = new EditDistance();
                        int dist = editDistance.distance(editDistance.compute(fragment, stateList[i]));
                        // Strict less-than keeps the earlier state on a tie; 999 is only a
                        // starting ceiling, and state 0, Johor, is kept if no score falls below
                        // it.
                        if (dist < minimum) {
                            smallestIndex = i;
                            minimum = dist;
                        }
                    }


                    state = stateList[smallestIndex];
                    city = tmpString.replace(fragment, "").trim();
                }
            }

            return new MalaysiaAddress(streetAddress, postCode, city, state);
        } catch (Exception e) {
            // Any runtime failure, including a null input, returns the whole input as the street
            // with empty postcode, city and state.
            return new MalaysiaAddress(address, "", "", "");
        }
    }

    /**
     * Only the position of the first space is checked: a missing space (index -1) or a space at
     * any other index throws.
     */
    private static void checkPostcodeFormat(String location) throws AddressFormatException{
        int space = location.indexOf(" ");
        if (space != 5) {
            throw new AddressFormatException("Cannot find space at 6th character of second-last line");
        }
    }
}
