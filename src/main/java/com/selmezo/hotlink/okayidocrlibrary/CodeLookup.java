/*
 * Maps three-character codes to text read from the "un3.csv" asset. lookup goes through
 * getCodeMap, which builds the map once with loadCodeMap and keeps it in the static codeCache, so
 * later lookups share it and do not reopen the asset.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class CodeLookup {
    /**
     * Null until the first getCodeMap call fills it.
     */
    static HashMap<String, String> codeCache;

    /**
     * Returns null when the code is not a key in the map.
     */
    public static String lookup(Context context, String code) throws IOException {
        return getCodeMap(context).get(code);
    }

    public static HashMap<String, String> getCodeMap(Context context) throws IOException {
        if (codeCache == null) {
            codeCache = loadCodeMap(context);
        }
        return codeCache;
    }

    public static HashMap<String, String> loadCodeMap(Context context) throws IOException {
        InputStream in = context.getAssets().open("un3.csv");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            HashMap<String, String> codeMap = new HashMap<>();
            while (reader.ready()) {
                String line = reader.readLine();
                // only lines of the form "XXX,value" are used
                if (line.indexOf(",") == 3) {
                    // A later line with the same code overwrites the earlier value, and "ABC,x,y"
                    // stores "x,y" under "ABC" because everything after the first comma is kept.
                    codeMap.put(line.substring(0, 3), line.substring(4));
                }
            }
            return codeMap;
        }
    }
}
