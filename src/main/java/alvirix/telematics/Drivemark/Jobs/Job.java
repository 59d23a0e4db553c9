/*
 * Runs a task on the thread whose Looper created it, re-running it with a growing delay until a
 * retry limit. start() runs it with no delay. Each retry() raises the shared counter that sets
 * both the next delay and when run() stops calling handle().
 */
package alvirix.telematics.Drivemark.Jobs;

import android.os.Handler;

public abstract class Job {
    private static final long MAXIMUM_RETRY = 9999;
    private static final long RETRY_INTERVAL = 2000;
    private static final long RETRY_INTERVAL_MAX = 15 * 60 * 1000;
    private int retry = 0;
    /**
     * The no-argument Handler binds to the creating thread's Looper, so a Job must be built on a
     * thread that has one.
     */
    private final Handler handler = new Handler();

    /**
     * Quadratic back-off capped at 15 minutes: retry 1 gives 2000 ms, 2 gives 8000 ms, 3 gives
     * 18000 ms, and from retry 22 (968000 ms) the cap of 900000 applies.
     */
    protected long getDelay() {
        return Math.min(retry * retry * getRetryInterval(), getRetryMaxInterval());
    }

    public void start() {
        retry = 0;
        handler.postDelayed(this::run, getDelay());
    }

    protected void retry() {
        retry++;
        // Schedule directly so the retry count (and back-off delay) is kept
        handler.postDelayed(this::run, getDelay());
    }

    private void run() {
        // Once the count reaches the limit, no further handle() happens.
        if (retry >= getMaxRetryCount()) {
            return;
        }

        handle();
    }

    protected long getMaxRetryCount() {
        return MAXIMUM_RETRY;
    }

    protected long getRetryInterval() {
        return RETRY_INTERVAL;
    }

    protected long getRetryMaxInterval() {
        return RETRY_INTERVAL_MAX;
    }

    abstract void handle();
}
