package com.google.firebase.v;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class g_2 implements ComponentFactory {
  private final String a;
  private final h_2.a_2 b;

  private g_2(String name, h_2.a_2 extractor) {
    this.a = name;
    this.b = extractor;
  }

  public static ComponentFactory a(
      String name, h_2.a_2 extractor) {
    return new g_2(name, extractor);
  }

  @Override
  public Object create(ComponentContainer container) {
    return f_2.a(a, b.a(container.get(Context.class)));
  }
}
