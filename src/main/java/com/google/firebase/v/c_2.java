package com.google.firebase.v;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements i_2 {
  private final String a;
  private final d_2 b;

  c_2(Set<f_2> versions, d_2 registrar) {
    this.a = a(versions);
    this.b = registrar;
  }

  /** Joins the versions as "name/version" entries separated by spaces. */
  private static String a(Set<f_2> versions) {
    StringBuilder userAgentBuilder = new StringBuilder();
    Iterator<f_2> iterator = versions.iterator();
    while (iterator.hasNext()) {
      f_2 version = iterator.next();
      userAgentBuilder.append(version.a())
          .append('/')
          .append(version.b());
      if (iterator.hasNext()) {
        userAgentBuilder.append(' ');
      }
    }
    return userAgentBuilder.toString();
  }

  public static Component<i_2> b() {
    return Component.builder(i_2.class)
        .add(Dependency.setOf(f_2.class))
        .factory(b_2.a())
        .build();
  }

  @Override
  public String a() {
    if (b.a().isEmpty()) {
      return a;
    }
    return a + " " + a(b.a());
  }
}
