// Stand-in for Koin 1.0's definition Kind (minified; Koin 1.0 is not served).
package l.a.c.b;

public enum b_2 {
    Single, Factory
}
