/*
 * Starts a 300 ms PreciseCountdownTimer that ticks every 100 ms. It waits on a latch that onFinish
 * releases, then checks that onTick got 300, 200 and 100 in that order.
 */
package com.solteria.okaycam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class PreciseCountdownTimerTest {

    @Test
    public void ticksTheRemainingTimeThenFinishes() throws Exception {
        List<Long> ticks = new ArrayList<>();
        CountDownLatch finished = new CountDownLatch(1);
        new PreciseCountdownTimer(300, 100) {
            @Override public void onTick(long millisUntilFinished) { ticks.add(millisUntilFinished); }
            @Override public void onFinish() { finished.countDown(); }
        }.start();
        // A bounded wait makes a timer that never finishes fail the test instead of hanging it.
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        // No tick with 0 is expected, because the last interval ends in onFinish instead.
        assertEquals(Arrays.asList(300L, 200L, 100L), ticks);
    }
}
