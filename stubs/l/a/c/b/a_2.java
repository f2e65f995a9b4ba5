// Stand-in for Koin 1.0's BeanDefinition (minified; Koin 1.0 is not served): a named, typed, single or factory definition.
package l.a.c.b;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class a_2<T> {
    public final String name;
    public final KClass<?> primaryType;
    public final b_2 kind;
    private final Function1<l.a.b.e.a_2, T> definition;

    /** The Kotlin default-argument constructor: types, path and attributes take their defaults. */
    public a_2(String name, KClass<?> primaryType, List<KClass<?>> types, String path, b_2 kind, boolean isEager,
            boolean allowOverride, Map<String, Object> attributes, Function1<l.a.b.e.a_2, T> definition, int mask, Object marker) {
        this.name = name;
        this.primaryType = primaryType;
        this.kind = kind;
        this.definition = definition;
    }

    public T create(l.a.b.e.a_2 parameters) {
        return definition.invoke(parameters);
    }
}
