/*
 * Holds one library name and version as an immutable value; equals and hashCode both use the two
 * fields, so a set keeps one entry per name and version pair.
 */
package com.google.firebase.v;

/** A library name and its version, one entry of the user-agent string. */
public final class LibraryVersion {
  private final String libraryName;
  private final String version;

  private LibraryVersion(String name, String version) {
    this.libraryName = name;
    this.version = version;
  }

  public static LibraryVersion create(String name, String version) {
    return new LibraryVersion(name, version);
  }

  public String getLibraryName() {
    return libraryName;
  }

  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    // Both fields must be non-null, since equals and hashCode call methods on them.
    return o instanceof LibraryVersion && libraryName.equals(((LibraryVersion) o).libraryName) && version.equals(((LibraryVersion) o).version);
  }

  @Override
  public int hashCode() {
    return libraryName.hashCode() * 31 + version.hashCode();
  }
}
