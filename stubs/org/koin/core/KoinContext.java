// Stand-in for Koin 1.0 (not served): the started container; holds the Android context and the registry.
package org.koin.core;

import android.content.Context;

import org.koin.core.instance.InstanceRegistry;

public final class KoinContext {
    /** The context started by startKoin; view-model lookups resolve through it. */
    public static KoinContext current;

    private final Context androidContext;
    private final InstanceRegistry instanceRegistry = new InstanceRegistry();

    public KoinContext(Context androidContext) {
        this.androidContext = androidContext;
    }

    public Context getAndroidContext() {
        if (androidContext == null) {
            throw new IllegalStateException("Koin was started without an Android context");
        }
        return androidContext;
    }

    public InstanceRegistry getInstanceRegistry() {
        return instanceRegistry;
    }
}
