package com.microblink.engine;

/**
 * The scanning product and its version, reported in Diagnostics.LicenseInfo.
 */
interface ProductInfo {
    enum Product {
        BLINK_ID, BLINK_INPUT, BLINK_CARD
    }

    Product getProduct();

    String getVersion();
}
