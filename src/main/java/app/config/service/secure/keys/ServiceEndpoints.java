package app.config.service.secure.keys;

/** The camera's licence key (empty) and the text the scanners print on ID images, from the app's settings (config.ServiceEndpoints). */
public final class ServiceEndpoints {
    public static String okayCamKey() {
        return config.ServiceEndpoints.getOkayCamLicence();
    }

    public static String watermarkText() {
        return config.ServiceEndpoints.get("scan.watermark", "For registration use only");
    }
}
