package com.selmezo.hotlink.okayidocrlibrary;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Thin wrapper that returns the cipher result as bytes.
 */
public class CipherHelper {

    public static byte[] cipher(byte[] originalText, String cipherKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Only the toString() form of the result is kept, and getBytes() encodes it with the
        // platform default charset.
        String toString = d.e.a.a.a_2.a(originalText, d.e.a.a.a_2.a(cipherKey)).toString();

        return toString.getBytes();
    }
}
