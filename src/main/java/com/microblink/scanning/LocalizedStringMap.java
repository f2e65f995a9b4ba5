/*
 * Generic base for chained string tables: putString stores only non-null strings by key and
 * returns the subclass through self(), getString resolves resource ids through the given Context,
 * and lookup gives null for absent keys.
 */
package com.microblink.scanning;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class LocalizedStringMap<Self, Key> {

    private Context context;
    private Map<Key, String> strings = new HashMap<>();

    public LocalizedStringMap(Context ctx) {
        this.context = ctx;
    }

    protected final Self putString(Key key, String string) {
        if (string != null)
            strings.put(key, string);
        return self();
    }

    protected final String getString(int resId) {
        return context.getString(resId);
    }

    protected final String lookup(Key key) {
        return strings.get(key);
    }

    protected abstract Self self();
}
