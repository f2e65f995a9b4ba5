/*
 * Encrypts bytes with AesCbcWithIntegrity using keys built from the cipherKey string. It returns
 * the cipher text's string form as bytes in the platform default charset.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import com.tozny.crypto.android.AesCbcWithIntegrity;

import java.security.GeneralSecurityException;

public class CipherHelper {

    public static byte[] cipher(byte[] originalText, String cipherKey) throws GeneralSecurityException {
        String toString = AesCbcWithIntegrity.encrypt(originalText, AesCbcWithIntegrity.keys(cipherKey)).toString();

        return toString.getBytes();
    }
}
