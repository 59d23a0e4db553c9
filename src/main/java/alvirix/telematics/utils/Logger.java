/*
 * Static logging facade. Every level method, the plain d/i/w/e and the f-prefixed ones alike, ends
 * in addOffline. That method writes the message to Logcat and saves it as a LocalLog through
 * LogDataSource, so both families behave the same and every call touches local storage.
 */
package alvirix.telematics.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import alvirix.telematics.Drivemark.DataSources.LogDataSource;
import alvirix.telematics.Drivemark.Model.Local.LocalLog;

public class Logger {
    private static final String TAG = "Logger";
    private static final String LEVEL_DEBUG = "debug";
    private static final String LEVEL_INFO = "info";
    private static final String LEVEL_WARN = "warn";
    private static final String LEVEL_ERROR = "error";

    public static void init() {
    }

    private static ArrayList<LogItem> logs = new ArrayList<>();
    private static String userEmail;
    public static void setUserEmail(String userEmail) {
        Logger.userEmail = userEmail;
    }
    public static void d(String tag, String message) {
        add(LEVEL_DEBUG, tag, message);
    }
    public static void i(String tag, String message) {
        add(LEVEL_INFO, tag, message);
    }
    public static void w(String tag, String message) {
        add(LEVEL_WARN, tag, message);
    }
    /**
     * Logged under the error level label, though addOffline still prints it to Logcat at debug
     * priority.
     */
    public static void e(String tag, String message) {
        add(LEVEL_ERROR, tag, message);
    }
    /**
     * Turns the exception's full stack trace into one string, so the stored log keeps every frame
     * rather than just the message.
     */
    public static void e(String tag, Exception exception) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);

        add(LEVEL_ERROR, tag, sw.toString());
    }
    public static void fd(String tag, String message) {
        addOffline(LEVEL_DEBUG, tag, message);
    }
    public static void fi(String tag, String message) {
        addOffline(LEVEL_INFO, tag, message);
    }
    public static void fw(String tag, String message) {
        addOffline(LEVEL_WARN, tag, message);
    }
    public static void fe(String tag, String message) {
        addOffline(LEVEL_ERROR, tag, message);
    }
    /**
     * Forwards unchanged to addOffline, which is why the online and offline level methods produce
     * identical results.
     */
    private static void add(String level, String tag, String message) {
        addOffline(level, tag, message);
    }
    private static void addOffline(String type, String tag, String message) {
        // Logcat always gets debug priority; the level is kept only in the stored LocalLog's type
        // field.
        Log.d(tag, message);
        LocalLog localLog = new LocalLog(type, tag, message);
        LogDataSource.create(localLog);
    }
}
