/*
 * Stand-in for the scanning SDK's native OCR-engine options (the native library can't be had): a
 * handle names a byte buffer that construct, copy, serialize, deserialize and destruct act on.
 */
package com.microblink.entities.ocrengine.deep;

import java.util.HashMap;
import java.util.Map;

final class NativeOptionsStore {
    private static final Map<Long, byte[]> buffers = new HashMap<>();
    private static long nextHandle = 1;

    static synchronized long construct() {
        buffers.put(nextHandle, new byte[0]);
        return nextHandle++;
    }

    static synchronized long copy(long handle) {
        long copy = construct();
        buffers.put(copy, buffers.get(handle).clone());
        return copy;
    }

    static synchronized void destruct(long handle) {
        buffers.remove(handle);
    }

    static synchronized byte[] serialize(long handle) {
        return buffers.get(handle).clone();
    }

    static synchronized void deserialize(long handle, byte[] data) {
        buffers.put(handle, data.clone());
    }
}
