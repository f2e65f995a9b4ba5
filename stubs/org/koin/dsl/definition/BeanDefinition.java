// Stand-in for Koin 1.0's BeanDefinition (Koin 1.0 is not served): a named, typed, single or factory definition.
package org.koin.dsl.definition;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParameterList;

public final class BeanDefinition<T> {
    public final String name;
    public final KClass<?> primaryType;
    public final Kind kind;
    private final Function1<ParameterList, T> definition;

    /**
     * The types, path, isEager, allowOverride and attributes arguments are ignored, unlike in
     * Koin.
     */
    public BeanDefinition(String name, KClass<?> primaryType, List<KClass<?>> types, String path, Kind kind, boolean isEager,
            boolean allowOverride, Map<String, Object> attributes, Function1<ParameterList, T> definition) {
        this.name = name;
        this.primaryType = primaryType;
        this.kind = kind;
        this.definition = definition;
    }

    public T create(ParameterList parameters) {
        return definition.invoke(parameters);
    }
}
