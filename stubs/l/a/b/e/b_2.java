// Stand-in for Koin 1.0's parameter helpers (minified; Koin 1.0 is not served).
package l.a.b.e;

import kotlin.jvm.functions.Function0;

public final class b_2 {
    private b_2() {
    }

    /** emptyParameterDefinition */
    public static Function0<a_2> a() {
        return a_2::new;
    }
}
