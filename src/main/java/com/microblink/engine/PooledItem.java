package com.microblink.engine;

/**
 * An object kept by ObjectPool: reset before it is handed out, clean before it is stored.
 */
public interface PooledItem {
    void reset();

    void clean();
}
