/*
 * Decrypts a Base64 license string with AES in CBC mode, deriving the key from a passphrase and
 * using the same fixed IV on every call.
 */
package com.solteria.okaycam.license;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class LicenseCipher {
    /**
     * Sixteen bytes, one AES block, used as the IV for every decryption; Cipher.init rejects an IV
     * of any other length for CBC.
     */
    static final byte[] zeroIv = new byte[]{(byte)0, (byte)0
            , (byte)0, (byte)0
            , (byte)0, (byte)0
            , (byte)0, (byte)0
            , (byte)0, (byte)0
            , (byte)0, (byte)0
            , (byte)0, (byte)0
            , (byte)0, (byte)0};

    // AES key is the SHA-256 digest of masterKey; the message is Base64-decoded before decryption
    static String decrypt(String masterKey, String encryptedMsg) throws GeneralSecurityException {
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            byte[] masterKeyBytes = masterKey.getBytes("UTF-8");
            digester.update(masterKeyBytes, 0, masterKeyBytes.length);
            byte[] key = digester.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // Base64 text is ASCII, so both charset branches yield the same bytes for valid input;
            // the branch only picks the API 19 StandardCharsets constant or a lookup by name.
            byte[] bytes = Build.VERSION.SDK_INT >= 19 ? Base64Decoder.INSTANCE.decode(encryptedMsg.getBytes(StandardCharsets.ISO_8859_1)) : Base64Decoder.INSTANCE.decode(encryptedMsg.getBytes(Charset.forName("UTF-8")));
            byte[] iv = zeroIv;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 2 is Cipher.DECRYPT_MODE; a wrong master key usually surfaces as a padding
            // failure from doFinal, which is a GeneralSecurityException.
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
            byte[] plaintext = cipher.doFinal(bytes);
            String plainrStr = new String(plaintext, "UTF-8");
            return plainrStr;
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
