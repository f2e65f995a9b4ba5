/*
 * Collects diagnostic data about the scanning product and the device. ResponseCode tests whether
 * an HTTP status equals 201 Created. LicenseInfo copies product, license, user, scan-count and
 * package values from its constructor and renders them with device details as newline-separated
 * "Key: value" lines.
 */
package com.microblink.engine;

import android.os.Build;

import java.net.HttpURLConnection;
import java.util.Locale;

final class Diagnostics {
    static final class ResponseCode {
        private final int code;

        ResponseCode(int code) {
            this.code = code;
        }

        /**
         * True only for HTTP 201; any other status, including 200, gives false.
         */
        final boolean isCreated() {
            return code == HttpURLConnection.HTTP_CREATED;
        }
    }

    static final class LicenseInfo {
        /**
         * osVersion is filled from the running OS release by its initializer; every other field is
         * set in the constructor.
         */
        final String productName,
                version,
                userId,
                licensee,
                licenceId,
                packageName,
                device,
                osVersion = Build.VERSION.RELEASE;

        final long scans;

        LicenseInfo(ProductInfo scanner,
                    String pingUserId,
                    long pingScans,
                    String licenseeName,
                    String licenseId,
                    String appPackage) {

            this.productName = scanner.getProduct().name();
            this.version = scanner.getVersion();
            this.userId = pingUserId;
            this.scans = pingScans;
            this.licensee = licenseeName;
            this.licenceId = licenseId;
            this.packageName = appPackage;

            // A null manufacturer or model becomes an empty string, and Locale.US keeps
            // upper-casing independent of the device locale; for example "abc" and "x1" give "ABC
            // - X1", and both null give " - ".
            String deviceManufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase(Locale.US);
            String deviceModel = Build.MODEL == null ? "" : Build.MODEL.toUpperCase(Locale.US);
            this.device = deviceManufacturer + " - " + deviceModel;
        }

        @Override
        public final String toString() {
            final String NEWLINE = "\n";

            StringBuilder buff = new StringBuilder();
            buff.append("Product: ").append(productName).append(NEWLINE);
            buff.append("Version: ").append(version).append(NEWLINE);
            buff.append("Licensee: ").append(licensee).append(NEWLINE);
            buff.append("Licence Id: ").append(licenceId).append(NEWLINE);
            // Platform is a fixed literal, and any null field prints as "null" through
            // StringBuilder.append.
            buff.append("Platform: ").append("ANDROID").append(NEWLINE);
            buff.append("OS version: ").append(osVersion).append(NEWLINE);
            buff.append("Device: ").append(device).append(NEWLINE);
            buff.append("UserId: ").append(userId).append(NEWLINE);
            buff.append("Scans: ").append(scans).append(NEWLINE);
            buff.append("PackageName: ").append(packageName).append(NEWLINE);
            return buff.toString();
        }
    }
}
