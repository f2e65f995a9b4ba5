/*
 * Makes a LibraryVersion each time the container asks, pairing the stored name with whatever the
 * extractor returns for the container's Context.
 */
package com.google.firebase.v;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class LibraryVersionFactory implements ComponentFactory {
  private final String name;
  private final LibraryVersionComponent.VersionExtractor extractor;

  private LibraryVersionFactory(String name, LibraryVersionComponent.VersionExtractor extractor) {
    this.name = name;
    this.extractor = extractor;
  }

  public static ComponentFactory create(
      String name, LibraryVersionComponent.VersionExtractor extractor) {
    return new LibraryVersionFactory(name, extractor);
  }

  @Override
  public Object create(ComponentContainer container) {
    // The Context comes from the container, which is why fromContext declares it as a required
    // dependency.
    return LibraryVersion.create(name, extractor.extract(container.get(Context.class)));
  }
}
