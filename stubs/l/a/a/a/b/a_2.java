// Stand-in for koin-android 1.0's androidContext() (minified; Koin 1.0 is not served).
package l.a.a.a.b;

import android.content.Context;

import org.koin.dsl.context.ModuleDefinition;

public final class a_2 {
    private a_2() {
    }

    /** androidContext */
    public static Context a(ModuleDefinition module) {
        return module.c().getAndroidContext();
    }
}
