package app.config;

/** The SIM-pack code scan's time-out, from the app's settings (config.ServiceEndpoints). */
public final class ServiceEndpoints {
    public static int defaultExtra() {
        return config.ServiceEndpoints.getScanTimeoutMillis();
    }
}
