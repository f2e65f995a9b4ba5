package com.google.firebase.v;

public final class e_2 {
  /**
   * Returns the string form of {@code g.g_2.j}, or {@code null} if its class can't be loaded.
   */
  public static String a() {
    try {
      return g.g_2.j.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
