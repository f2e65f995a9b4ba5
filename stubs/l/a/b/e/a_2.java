// Stand-in for Koin 1.0's ParameterList (minified; Koin 1.0 is not served): the values handed to a definition.
package l.a.b.e;

public final class a_2 {
    public final Object[] values;

    public a_2(Object... values) {
        this.values = values;
    }
}
