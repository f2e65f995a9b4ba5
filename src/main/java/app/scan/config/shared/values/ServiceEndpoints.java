package app.scan.config.shared.values;

/** Values of the ID-detail rescan, from the app's settings (config.ServiceEndpoints). */
public final class ServiceEndpoints {
    /** Handed to the document camera as its licence: the same, empty, setting. */
    public static final String cameraRequestCode = config.ServiceEndpoints.getOkayCamLicence();
    /** Time-out of the ID scan activities in milliseconds. */
    public static final int idRequestCode = config.ServiceEndpoints.getScanTimeoutMillis();
}
