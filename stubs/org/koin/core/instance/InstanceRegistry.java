// Stand-in for Koin 1.0 (not served): finds a definition by class and name; singles are kept, factories build anew.
package org.koin.core.instance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l.a.b.d.d_2;

public final class InstanceRegistry {
    private final List<l.a.c.b.a_2<?>> definitions = new ArrayList<>();
    private final Map<l.a.c.b.a_2<?>, Object> singles = new HashMap<>();

    public void add(l.a.c.b.a_2<?> definition) {
        definitions.add(definition);
    }

    /** resolve(InstanceRequest) */
    public synchronized Object a(d_2 request) {
        for (l.a.c.b.a_2<?> definition : definitions) {
            if (definition.primaryType.equals(request.clazz) && definition.name.equals(request.name)) {
                if (definition.kind == l.a.c.b.b_2.Factory) {
                    return definition.create(request.parameters.invoke());
                }
                if (!singles.containsKey(definition)) {
                    singles.put(definition, definition.create(request.parameters.invoke()));
                }
                return singles.get(definition);
            }
        }
        throw new IllegalStateException("No definition found for " + request.clazz + " named '" + request.name + "'");
    }
}
