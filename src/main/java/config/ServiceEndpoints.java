package config;

/**
 * The app's backend settings, all read here. Defaults point at this machine, where the stand-in
 * server (stubs/server) answers; a system property of the same name overrides each value, e.g.
 * -Dendpoints.server=http://127.0.0.1:8089/ (tests and StartApp set it to the server they start).
 * No licence key is kept here: the document-camera licence setting is empty.
 */
public final class ServiceEndpoints {
    public static String get(String name, String defaultValue) {
        return System.getProperty(name, defaultValue);
    }

    /** Base URL of the ZalteNix document check (Retrofit); ends with '/'. */
    public static String getBaseUrl() {
        return get("endpoints.server", "http://localhost:8089/");
    }

    /** The API Gateway endpoint, served by the same server under /gateway. */
    public static String getGatewayEndpoint() {
        return getBaseUrl() + "gateway";
    }

    public static String getIdentityPoolId() {
        return get("endpoints.identityPoolId", "ap-southeast-1:00000000-0000-0000-0000-000000000000");
    }

    public static String getGatewayApiKey() {
        return get("endpoints.gatewayApiKey", "local-gateway-key");
    }

    /** The ZalteNix x-api-key. */
    public static String getApiKey() {
        return get("endpoints.apiKey", "local-zaltenix-key");
    }

    /** The token sent as Authorization to the gateway. */
    public static String getAccessToken() {
        return get("endpoints.accessToken", "local-access-token");
    }

    /** The document-camera licence: empty, so its check refuses. */
    public static String getOkayCamLicence() {
        return get("okaycam.licence", "");
    }

    /** Time-out of the scan activities in milliseconds (the scanner's "extra value"). */
    public static int getScanTimeoutMillis() {
        return Integer.parseInt(get("scan.timeoutMillis", "30000"));
    }
}
