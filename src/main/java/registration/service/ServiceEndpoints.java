package registration.service;

/** The Authorization value of the registration calls, from the app's settings (config.ServiceEndpoints). */
public final class ServiceEndpoints {
    public static String getApiHeader() {
        return config.ServiceEndpoints.getAccessToken();
    }
}
