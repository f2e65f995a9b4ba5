package com.microblink.engine;

/**
 * Creates a new item when ObjectPool has none stored.
 */
public interface PoolItemFactory {
    PooledItem create();
}
