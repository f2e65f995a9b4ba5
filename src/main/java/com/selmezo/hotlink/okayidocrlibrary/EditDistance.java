package com.selmezo.hotlink.okayidocrlibrary;

/**
 * Levenshtein distance: compute fills the table of distances between all prefixes of the two
 * texts, and distance reads the one between the whole texts. Smaller means closer.
 */
public class EditDistance {
    public int[][] compute(String from, String to) {
        int[][] table = new int[from.length() + 1][to.length() + 1];
        for (int i = 0; i <= from.length(); i++) {
            for (int j = 0; j <= to.length(); j++) {
                if (i == 0 || j == 0) {
                    table[i][j] = i + j;
                } else {
                    int substitution = table[i - 1][j - 1] + (from.charAt(i - 1) == to.charAt(j - 1) ? 0 : 1);
                    table[i][j] = Math.min(substitution, Math.min(table[i - 1][j], table[i][j - 1]) + 1);
                }
            }
        }
        return table;
    }

    public int distance(int[][] table) {
        int[] last = table[table.length - 1];
        return last[last.length - 1];
    }
}
