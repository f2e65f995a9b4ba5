// Stand-in for Koin 1.0's definition Kind (Koin 1.0 is not served).
package org.koin.dsl.definition;

public enum Kind {
    Single, Factory
}
