package core.network.auth.token.provider;

/** The access token sent with the gateway calls, from the app's settings (config.ServiceEndpoints). */
public final class TokenProvider {
    public static String getAccessToken() {
        return config.ServiceEndpoints.getAccessToken();
    }
}
