package com.google.firebase.v;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class h_2 {
  /** Version is read from the Context when the component is created. */
  public static Component<?> a(
      String name, a_2<Context> versionExtractor) {
    return Component.intoSetBuilder(f_2.class)
        .add(Dependency.required(Context.class))
        .factory(g_2.a(name, versionExtractor))
        .build();
  }

  public static Component<?> a(String name, String version) {
    return Component.intoSet(f_2.a(name, version), f_2.class);
  }

  public interface a_2<T> {
    String a(T t);
  }
}
