/*
 * Builds the user-agent string from library versions. The versions collected by the component
 * container are joined once, at construction. The versions held by the global registrar are joined
 * again and appended on every read, so versions registered after construction still appear.
 */
package com.google.firebase.v;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
  private final String userAgent;
  private final GlobalLibraryVersionRegistrar registrar;

  DefaultUserAgentPublisher(Set<LibraryVersion> versions, GlobalLibraryVersionRegistrar registrar) {
    this.userAgent = toUserAgent(versions);
    this.registrar = registrar;
  }

  /** Joins the versions as "name/version" entries separated by spaces. */
  private static String toUserAgent(Set<LibraryVersion> versions) {
    StringBuilder userAgentBuilder = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      userAgentBuilder.append(version.getLibraryName())
          .append('/')
          .append(version.getVersion());
      // A space goes only between entries, so one version gives "a/1" and two give "a/1 b/2" with
      // no trailing space.
      if (iterator.hasNext()) {
        userAgentBuilder.append(' ');
      }
    }
    return userAgentBuilder.toString();
  }

  public static Component<UserAgentPublisher> component() {
    return Component.builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(UserAgentPublisherFactory.getInstance())
        .build();
  }

  @Override
  public String getUserAgent() {
    // With nothing registered, the prebuilt string is returned alone, so no extra space is added.
    if (registrar.getRegisteredVersions().isEmpty()) {
      return userAgent;
    }
    return userAgent + " " + toUserAgent(registrar.getRegisteredVersions());
  }
}
