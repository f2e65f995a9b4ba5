// Stand-in for Koin 1.0's InstanceRequest (minified; Koin 1.0 is not served).
package l.a.b.d;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class d_2 {
    public final String name;
    public final KClass<?> clazz;
    public final Function0<l.a.b.e.a_2> parameters;

    public d_2(String name, KClass<?> clazz, Object scope, Function0<l.a.b.e.a_2> parameters) {
        this.name = name;
        this.clazz = clazz;
        this.parameters = parameters;
    }
}
