// Stand-in for Koin 1.0's InstanceRequest (Koin 1.0 is not served).
package org.koin.core.instance;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParameterList;

public final class InstanceRequest {
    public final String name;
    public final KClass<?> clazz;
    public final Function0<ParameterList> parameters;

    /**
     * The scope argument is dropped, unlike in Koin.
     */
    public InstanceRequest(String name, KClass<?> clazz, Object scope, Function0<ParameterList> parameters) {
        this.name = name;
        this.clazz = clazz;
        this.parameters = parameters;
    }
}
