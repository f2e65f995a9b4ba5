package app.util;

/**
 * Violation codes of the registration gateway for which a retry cannot help: the registration
 * screens show them once, without the retry button. Read as fields and through the getters.
 */
public final class RequestCodes {
    /** The SIM is already registered. */
    public static final int firstCode = 2001;
    /** The mobile number is not valid. */
    public static final int secondCode = 1002;
    /** The SIM serial number is not valid. */
    public static final int thirdCode = 1003;

    private RequestCodes() {
    }

    public static int getFirstCode() {
        return firstCode;
    }

    public static int getSecondCode() {
        return secondCode;
    }

    public static int getThirdCode() {
        return thirdCode;
    }
}
