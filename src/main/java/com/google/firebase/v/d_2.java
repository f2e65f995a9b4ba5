package com.google.firebase.v;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The process-wide registrar of library versions, read by the user-agent publisher. */
public class d_2 {
  private static final d_2 c = new d_2();
  private final Set<f_2> d = new HashSet<>();

  d_2() {}

  public static d_2 b() {
    return c;
  }

  /** The versions registered with this registrar. */
  public Set<f_2> a() {
    return Collections.unmodifiableSet(d);
  }
}
