/*
 * Holds one log entry; the constructor takes level before tag and stamps time with the current
 * epoch milliseconds.
 */
package alvirix.telematics.utils;

public class LogItem {
    public String email;
    public String tag;
    public String message;
    public String level;
    public long time;

    public LogItem(String email, String level, String tag, String message) {
        this.email = email;
        this.tag = tag;
        this.message = message;
        this.level = level;
        this.time = System.currentTimeMillis();
    }
}
