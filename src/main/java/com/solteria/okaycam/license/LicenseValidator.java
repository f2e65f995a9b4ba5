/*
 * Decides whether a license is valid by decrypting it with the given master key through
 * LicenseCipher, then checking its three dash-separated fields: a name that must equal
 * currentVersion, a minimum version compared against the SDK version 1.1.0, and an expiry in epoch
 * milliseconds that must lie in the future. Every failure returns false, and failures found after
 * a successful three-way split are also logged.
 */
package com.solteria.okaycam.license;

import android.text.TextUtils;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.util.Date;

public final class LicenseValidator {
    public static boolean checkLicense(String rawKey, String publicKey, String currentVersion) {
        boolean isValidated = false;

        // A null or empty encrypted license throws here instead of returning false.
        if (TextUtils.isEmpty(publicKey)) {
            throw new NullPointerException("The key can't be null");
        }

        String licenseKey = null;
        try {
            licenseKey = LicenseCipher.decrypt(rawKey, publicKey);
        } catch (GeneralSecurityException e) {
            licenseKey = null;
        }

        if (!TextUtils.isEmpty(licenseKey)) {
            String[] licenseDetails = licenseKey.split("-");

            // A name or version that itself contains a dash changes the count and is rejected here
            // too.
            if (licenseDetails.length != 3) {
                return false;

            } else {
                String licenseName = licenseDetails[0];
                String minVersion = licenseDetails[1];
                String expiryDate = licenseDetails[2];

                long expiryDateTimeInMilliSecond = 0;

                try {
                    expiryDateTimeInMilliSecond = Long.parseLong(expiryDate);

                } catch (NumberFormatException e) {
                    // expiry stays 0 and fails the check below
                }

                if (licenseName.equals(currentVersion) && expiryDateTimeInMilliSecond != 0) {

                    Date nowDate = new Date();
                    Date expiryDate1 = new Date(expiryDateTimeInMilliSecond);
                    boolean notExpired = nowDate.before(expiryDate1);
                    if (notExpired)
                    {
                        String[] now = "1.1.0".split("\\.");
                        String[] expect = minVersion.split("\\.");
                        boolean minVerValidate = true;

                        // Only the first two parts are compared: minVersion 1.1.5 passes, while
                        // 1.0.9 fails at the second part since 0 < 1; minVersion needs at least
                        // two numeric parts, or indexing or parsing throws out of this method.
                        for (int i = 0; i< now.length;i++)
                        {
                            if (i== now.length-1)
                            {
                                // the last version component is not compared
                                break;
                            }

                            String age = expect[i];
                            String date = now[i];

                            if (Integer.parseInt(age) < Integer.parseInt(date))
                            {
                                minVerValidate = false;
                                break;
                            }
                        }

                        if (minVerValidate)
                        {
                            isValidated = true;
                            return isValidated;
                        }
                    }
                }
                // Reached for name, expiry and version failures alike.
                Log.e("License Exception", "OkayCam SDK version => 1.1.0. " +
                        "License is only valid for licensee '"+licenseName+"' version "+minVersion+".");
                return false;
            }
        }else
        {
            return false;
        }
    }
}
