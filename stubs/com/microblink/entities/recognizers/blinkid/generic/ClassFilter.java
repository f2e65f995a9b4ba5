/*
 * Stand-in for the scanning SDK's document class filter (the SDK is not served): decides whether a
 * recognized document class is accepted.
 */
package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;

public interface ClassFilter extends Parcelable {
    boolean classFilter(ClassInfo classInfo);
}
