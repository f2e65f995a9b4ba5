/*
 * Keeps one public, mutable map from string keys to byte arrays, created empty.
 */
package com.megvii.livenessdetection.d;

import java.util.HashMap;
import java.util.Map;

public class a_2 {


    public Map<String, byte[]> a;

    public a_2() {
        a = new HashMap<>();
    }

}
