// Stand-in for Koin 1.0 (not served): finds a definition by class and name; singles are kept, factories build anew.
package org.koin.core.instance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

public final class InstanceRegistry {
    private final List<BeanDefinition<?>> definitions = new ArrayList<>();
    private final Map<BeanDefinition<?>, Object> singles = new HashMap<>();

    public void add(BeanDefinition<?> definition) {
        definitions.add(definition);
    }

    public synchronized Object resolve(InstanceRequest request) {
        for (BeanDefinition<?> definition : definitions) {
            // Only the primary type is matched, unlike Koin, which also finds a definition by its
            // bound secondary types.
            if (definition.primaryType.equals(request.clazz) && definition.name.equals(request.name)) {
                if (definition.kind == Kind.Factory) {
                    return definition.create(request.parameters.invoke());
                }
                if (!singles.containsKey(definition)) {
                    singles.put(definition, definition.create(request.parameters.invoke()));
                }
                return singles.get(definition);
            }
        }
        // Throws IllegalStateException where Koin throws its own NoBeanDefFoundException.
        throw new IllegalStateException("No definition found for " + request.clazz + " named '" + request.name + "'");
    }
}
