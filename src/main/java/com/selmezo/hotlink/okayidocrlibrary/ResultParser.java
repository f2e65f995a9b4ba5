/*
 * Splits the "result" string extra of an intent around a slash; a null intent or a missing or
 * empty string leaves both parts null.
 */
package com.selmezo.hotlink.okayidocrlibrary;

import android.content.Intent;

import androidx.annotation.Nullable;

public class ResultParser extends BaseResult {

    String firstPart;
    String secondPart;
    String rawResult;

    private ResultParser(@Nullable Intent data) {
        if (data != null) {
            Boolean isTimedOut = data.getBooleanExtra("is_time_out", false);
            rawResult = data.getStringExtra("result");
            parseResult();
        }
    }

    public static ResultParser fromIntent(@Nullable Intent data) {
        return new ResultParser(data);
    }

    private void parseResult() {
        if (rawResult != null && !rawResult.isEmpty()) {
            // "ABC" gives firstPart null and secondPart "ABC".
            if (!rawResult.contains("/")) {
                secondPart = rawResult;
                return;
            }

            String[] result = rawResult.split("/");

            // split drops trailing empty strings, so "a/" (one element) and "a/b/c" (three) set
            // nothing, while "/b" gives "" and "b".
            if (result == null || result.length != 2) {
                return;
            }

            firstPart = result[0];
            secondPart = result[1];
        }
    }

    public String getFirstPart() {
        return firstPart;
    }

    public String getSecondPart() {
        return secondPart;
    }
}
