/*
 * Builds a Firebase component runtime with two library versions and the default user-agent
 * publisher. It then checks that the publisher joins them as name/version pairs separated by
 * spaces. The parts are compared as sets, so their order does not matter.
 */
package com.google.firebase.v;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {

    @Test
    public void publishesTheRegisteredVersionsAsOneUserAgent() {
        // Runnable::run runs component work on the calling thread.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(LibraryVersionComponent.create("fire-core", "20.4.2"))
                .addComponent(LibraryVersionComponent.create("kotlin", KotlinDetector.detectVersion()))
                .addComponent(DefaultUserAgentPublisher.component())
                .build();

        String userAgent = runtime.get(UserAgentPublisher.class).getUserAgent();

        assertEquals(new HashSet<>(Arrays.asList("fire-core/20.4.2", "kotlin/" + kotlin.KotlinVersion.CURRENT)),
                new HashSet<>(Arrays.asList(userAgent.split(" "))));
    }
}
