// Stand-in for Koin 1.0 (not served): the receiver of a module's definitions.
package org.koin.dsl.context;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.KoinContext;

public final class ModuleDefinition {
    private final KoinContext koinContext;
    private final List<l.a.c.b.a_2<?>> definitions = new ArrayList<>();

    public ModuleDefinition(KoinContext koinContext) {
        this.koinContext = koinContext;
    }

    /** getDefinitions */
    public List<l.a.c.b.a_2<?>> b() {
        return definitions;
    }

    /** getKoinContext */
    public KoinContext c() {
        return koinContext;
    }
}
