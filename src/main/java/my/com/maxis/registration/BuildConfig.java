package my.com.maxis.registration;

/**
 * The build settings the code reads; the Android build would generate this class, this Maven build
 * doesn't, so it is kept here.
 */
public final class BuildConfig {
    /** False: this is the release build. */
    public static final boolean DEBUG = false;
    /** Minimum interval between Firebase remote config fetches, in seconds. */
    public static final long REMOTE_CONFIG_INTERVAL = 3600L;
}
