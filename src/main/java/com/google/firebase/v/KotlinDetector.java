package com.google.firebase.v;

public final class KotlinDetector {
  /**
   * Returns the string form of {@code kotlin.KotlinVersion.CURRENT}, or {@code null} if its class
   * can't be loaded.
   */
  public static String detectVersion() {
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
