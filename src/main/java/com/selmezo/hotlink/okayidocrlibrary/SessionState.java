/*
 * Process-wide mutable static state: ready and initialized start true, finished starts null and
 * errorCode starts 0.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import com.tozny.crypto.android.AesCbcWithIntegrity;

public class SessionState {
    public static String watermark;
    public static AesCbcWithIntegrity.SecretKeys recognizerSession;
    public static Boolean ready = true;
    public static Boolean initialized = true;
    public static String statusMessage = "";
    public static Boolean finished;
    public static int errorCode = 0;
}
