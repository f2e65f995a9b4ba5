/*
 * Holds fixed labels, route and host names, tier numbers, list indexes and supporting-document
 * keys as public static fields, each with a static getter returning that field. Every field except
 * livenessFailedMessage is final.
 */
package app.util;

public final class AppConstants {
    public static final String homeRoute = "home";
    public static final String brandName = "Acmetel";
    public static final String registrationTypeLabel = "Registration Type";
    public static final String fibreType = "Fibre";
    public static final String hotlinkType = "Hotlink";
    /**
     * Tier numbers are defined only for two, three and six through ten; there are no constants for
     * one, four or five.
     */
    public static final int tierTwo = 2;
    public static final int tierThree = 3;
    public static final int tierSix = 6;
    public static final int tierSeven = 7;
    public static final int tierEight = 8;
    public static final int tierNine = 9;
    public static final int tierTen = 10;
    /**
     * This is the one non-final field, so any code may reassign it, and getLivenessFailedMessage
     * returns whatever value it holds at the time of the call.
     */
    public static String livenessFailedMessage = "Liveness Detection Failed";
    public static final String appLinkHost = "applink.example";
    /**
     * Plain position constants zero, one and two, each read back through its own getter.
     */
    public static final int indexZero = 0;
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final String countryName = "Malaysia";
    /**
     * defaultFlag is the string "1", not an int, so compare it with equals rather than as a
     * number.
     */
    public static final String defaultFlag = "1";
    public static final String deepLinkUrl = "https://deeplink.example/open";
    public static final String countryIsoCode = "MYS";
    /**
     * The four supplementary-document keys differ only in their trailing digit, SuppDoc1 through
     * SuppDoc4, matching their getters' order.
     */
    public static final String suppDocOne = "SuppDoc1";
    public static final String suppDocTwo = "SuppDoc2";
    public static final String suppDocThree = "SuppDoc3";
    public static final String suppDocFour = "SuppDoc4";

    /**
     * The getters appear in no fixed order relative to the fields; each simply returns its
     * constant and has no side effects.
     */
    public static final int getTierNine() {
        return tierNine;
    }

    public static final int getIndexTwo() {
        return indexTwo;
    }

    public static final int getIndexOne() {
        return indexOne;
    }

    public static final String getAppLinkHost() {
        return appLinkHost;
    }

    public static final String getHomeRoute() {
        return homeRoute;
    }

    /**
     * Unlike the other getters, this one can return a different value over time, since its field
     * can be reassigned.
     */
    public static final String getLivenessFailedMessage() {
        return livenessFailedMessage;
    }

    public static final int getTierTen() {
        return tierTen;
    }

    public static final int getIndexZero() {
        return indexZero;
    }

    public static final String getCountryName() {
        return countryName;
    }

    public static final String getCountryIsoCode() {
        return countryIsoCode;
    }

    public static final String getBrandName() {
        return brandName;
    }

    public static final String getDefaultFlag() {
        return defaultFlag;
    }

    public static final int getTierSeven() {
        return tierSeven;
    }

    public static final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public static final String getFibreType() {
        return fibreType;
    }

    public static final String getHotlinkType() {
        return hotlinkType;
    }

    public static final String getRegistrationTypeLabel() {
        return registrationTypeLabel;
    }

    public static final int getTierSix() {
        return tierSix;
    }

    public static final int getTierTwo() {
        return tierTwo;
    }

    public static final int getTierThree() {
        return tierThree;
    }

    public static final String getSuppDocOne() {
        return suppDocOne;
    }

    public static final String getSuppDocTwo() {
        return suppDocTwo;
    }

    public static final String getSuppDocThree() {
        return suppDocThree;
    }

    public static final String getSuppDocFour() {
        return suppDocFour;
    }

    public static final int getTierEight() {
        return tierEight;
    }
}
