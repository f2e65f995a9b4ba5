package com.google.firebase.v;

/** Publishes the registered library versions as one user-agent string. */
public interface UserAgentPublisher {
  String getUserAgent();
}
