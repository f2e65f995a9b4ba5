/*
 * Registers library versions as set components of the container. create contributes a value that
 * is fixed at once, while fromContext depends on a Context and leaves reading the version to
 * LibraryVersionFactory.
 */
package com.google.firebase.v;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {
  /** Version is read from the Context when the component is created. */
  public static Component<?> fromContext(
      String name, VersionExtractor<Context> versionExtractor) {
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(LibraryVersionFactory.create(name, versionExtractor))
        .build();
  }

  public static Component<?> create(String name, String version) {
    return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
  }

  public interface VersionExtractor<T> {
    String extract(T t);
  }
}
