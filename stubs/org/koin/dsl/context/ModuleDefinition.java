// Stand-in for Koin 1.0 (not served): the receiver of a module's definitions.
package org.koin.dsl.context;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.KoinContext;
import org.koin.dsl.definition.BeanDefinition;

/**
 * Has no single or factory functions, unlike Koin's ModuleDefinition.
 */
public final class ModuleDefinition {
    private final KoinContext koinContext;
    private final List<BeanDefinition<?>> definitions = new ArrayList<>();

    public ModuleDefinition(KoinContext koinContext) {
        this.koinContext = koinContext;
    }

    public List<BeanDefinition<?>> getDefinitions() {
        return definitions;
    }

    public KoinContext getKoinContext() {
        return koinContext;
    }
}
