package com.selmezo.hotlink.okayidocrlibrary;

/**
 * Normalises a scanned person's name: ends trimmed and runs of spaces collapsed to one. A null name
 * gives "".
 */
public class NameFormatter {
    public static String format(String name) {
        return name == null ? "" : name.trim().replaceAll("\\s+", " ");
    }
}
