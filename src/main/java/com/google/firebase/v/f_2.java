package com.google.firebase.v;

/** A library name and its version, one entry of the user-agent string. */
public final class f_2 {
  private final String a;
  private final String b;

  private f_2(String name, String version) {
    this.a = name;
    this.b = version;
  }

  public static f_2 a(String name, String version) {
    return new f_2(name, version);
  }

  public String a() {
    return a;
  }

  public String b() {
    return b;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof f_2 && a.equals(((f_2) o).a) && b.equals(((f_2) o).b);
  }

  @Override
  public int hashCode() {
    return a.hashCode() * 31 + b.hashCode();
  }
}
