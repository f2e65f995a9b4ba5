/* Stand-in for the scanning SDK's document country (the SDK is not served). */
package com.microblink.entities.recognizers.blinkid.generic.classinfo;

public enum Country {
    MALAYSIA,
    USA
}
