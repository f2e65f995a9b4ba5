// Stand-in for Koin 1.0's module builder (minified org.koin.dsl.module.module; Koin 1.0 is not served).
package l.a.c.c;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;

public final class a_2 {
    private a_2() {
    }

    /** module(path, createOnStart, override, definition) with Kotlin's default mask: the module is a function of the context. */
    public static Function1<KoinContext, ModuleDefinition> a(String path, boolean createOnStart, boolean override,
            Function1<? super ModuleDefinition, Unit> definition, int mask, Object marker) {
        return context -> {
            ModuleDefinition module = new ModuleDefinition(context);
            definition.invoke(module);
            return module;
        };
    }
}
