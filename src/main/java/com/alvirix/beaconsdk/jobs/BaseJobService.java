/*
 * Base for the job services here: each construction installs a process-wide uncaught exception
 * handler that logs the full stack trace under the subclass's simple name and then exits the
 * process.
 */
package com.alvirix.beaconsdk.jobs;

import android.app.job.JobService;

import com.alvirix.beaconsdk.repositories.LogRepository;

import java.io.PrintWriter;
import java.io.StringWriter;

abstract class BaseJobService extends JobService {

    /**
     * Static, so every subclass shares it; it holds the name set by whichever instance was
     * constructed last.
     */
    private static String TAG;

    public BaseJobService() {
        super();
        TAG = this.getClass().getSimpleName();

        // Log any uncaught exception's stack trace, then terminate the process.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);

            LogRepository.e(TAG, sw.toString());
            System.exit(1);
        });
    }
}
