package com.google.firebase.v;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The process-wide registrar of library versions, read by the user-agent publisher. */
public class GlobalLibraryVersionRegistrar {
  private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();
  private final Set<LibraryVersion> versions = new HashSet<>();

  GlobalLibraryVersionRegistrar() {}

  public static GlobalLibraryVersionRegistrar getInstance() {
    return INSTANCE;
  }

  /** The versions registered with this registrar. */
  public Set<LibraryVersion> getRegisteredVersions() {
    return Collections.unmodifiableSet(versions);
  }
}
