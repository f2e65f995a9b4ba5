/*
 * Counts down on its own daemon Timer thread, calling onTick with the remaining milliseconds at a
 * fixed rate and onFinish once time runs out. start schedules the single task that the constructor
 * created, using the given delay and interval. Remaining time is measured from scheduled execution
 * times, not the wall clock at each run, so late runs do not skew the count. After stop or finish
 * the Timer is cancelled and cannot be started again.
 */
package com.solteria.okaycam.utils;

import java.util.Timer;
import java.util.TimerTask;

public abstract class PreciseCountdownTimer extends Timer {

    private long delay;
    private long interval;
    /**
     * Made once in the constructor, so start can schedule it only once.
     */
    private TimerTask task;

    /**
     * -1 means that no run has yet recorded a start time.
     */
    private long lastTickTime = -1;
    private boolean paused = false;

    public PreciseCountdownTimer(long millisInFuture, long interval) {
        this(millisInFuture, interval, 0);
    }

    public PreciseCountdownTimer(long millisInFuture, long interval, long delay) {
        // true makes the Timer thread a daemon, so it does not keep the process alive.
        super("PreciseCountdown", true);
        this.delay = delay;
        this.interval = interval;
        this.task = createTask(millisInFuture);
    }

    private TimerTask createTask(final long millisInFuture) {
        return new TimerTask() {
            @Override
            public void run() {
                long tickTime = millisInFuture;
                // the first tick only records the start time; later ticks count down from it
                if (lastTickTime < 0 || paused) {
                    lastTickTime = this.scheduledExecutionTime();
                    paused = false;
                } else {
                    // Take millisInFuture 10000 and interval 1000: the first run records time T
                    // and reports 10000, the run at T+3000 reports 7000, and the run at T+10000
                    // computes 0, cancels and calls onFinish without a final tick.
                    tickTime = millisInFuture - (this.scheduledExecutionTime() - lastTickTime);
                    if(tickTime <= 0){
                        this.cancel();
                        PreciseCountdownTimer.this.cancel();
                        lastTickTime = -1;
                        onFinish();
                        return;
                    }
                }
                onTick(tickTime);
            }
        };
    }

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    /**
     * Calling this a second time, or after stop, throws IllegalStateException from Timer.
     */
    public void start() {
        this.scheduleAtFixedRate(task, delay, interval);
    }

    public void stop(){
        // Cancels the task and ends the Timer thread.
        task.cancel();
        cancel();
    }
}
