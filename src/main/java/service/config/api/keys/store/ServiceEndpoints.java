package service.config.api.keys.store;

/** The ZalteNix API key, from the app's settings (config.ServiceEndpoints). */
public final class ServiceEndpoints {
    public static String getApiKey() {
        return config.ServiceEndpoints.getApiKey();
    }
}
