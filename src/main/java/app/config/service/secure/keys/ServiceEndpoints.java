package app.config.service.secure.keys;

/** Keys of the camera and scanner, from the app's settings (config.ServiceEndpoints): both empty. */
public final class ServiceEndpoints {
    public static String okayCamKey() {
        return config.ServiceEndpoints.getOkayCamLicence();
    }

    public static String watermarkText() {
        return config.ServiceEndpoints.get("scan.watermark", "");
    }
}
