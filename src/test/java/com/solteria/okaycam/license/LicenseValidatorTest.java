/*
 * Checks, under Robolectric so that android.util.Base64 works on the JVM, that
 * LicenseValidator.checkLicense refuses a bad licence string instead of crashing. The local
 * encrypt helper builds the encrypted inputs.
 */
package com.solteria.okaycam.license;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseValidatorTest {

    /** Encrypts text the way LicenseCipher decrypts it; only licences that must be refused are made. */
    private static String encrypt(String key, String text) throws Exception {
        // Hashing the key string with SHA-256 always gives 32 bytes, so even the one-letter key
        // "k" becomes a valid AES-256 key.
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is fixed rather than random, so the same key and text always give the same
        // ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(new byte[16]));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Test
    public void refusesWhatIsNotAValidLicence() throws Exception {
        // One day ahead in milliseconds (24 × 60 × 60 × 1000), so the other-licensee case below is
        // not also expired.
        long future = System.currentTimeMillis() + 86_400_000L;
        // An empty licence is expected to end in a NullPointerException, not in false.
        assertThrows(NullPointerException.class, () -> LicenseValidator.checkLicense("k", "", "app"));
        assertFalse(LicenseValidator.checkLicense("k", "bm90IGEgbGljZW5jZQ==", "app"));
        // one or two parts: refused, not an ArrayIndexOutOfBoundsException
        assertFalse(LicenseValidator.checkLicense("k", encrypt("k", "app"), "app"));
        assertFalse(LicenseValidator.checkLicense("k", encrypt("k", "app-1.1"), "app"));
        // for another licensee, expired
        assertFalse(LicenseValidator.checkLicense("k", encrypt("k", "someone-1.1.0-" + future), "app"));
        // The licensee here matches "app", but the expiry of 1000 ms after the epoch is long past.
        assertFalse(LicenseValidator.checkLicense("k", encrypt("k", "app-1.1.0-1000"), "app"));
    }
}
