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
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(h_2.a("fire-core", "20.4.2"))
                .addComponent(h_2.a("kotlin", e_2.a()))
                .addComponent(c_2.b())
                .build();

        String userAgent = runtime.get(i_2.class).a();

        assertEquals(new HashSet<>(Arrays.asList("fire-core/20.4.2", "kotlin/" + kotlin.KotlinVersion.CURRENT)),
                new HashSet<>(Arrays.asList(userAgent.split(" "))));
    }
}
