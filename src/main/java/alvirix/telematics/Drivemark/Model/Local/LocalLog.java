package alvirix.telematics.Drivemark.Model.Local;

import alvirix.telematics.utils.DateFormatter;

/**
 * One log line kept in the local database. uuid is the time it was made in epoch milliseconds,
 * which is what old lines are pruned by; createdAt is the UTC time as server date-time text.
 */
public class LocalLog {

    private long id;

    private long uuid;

    private String level;

    private String tag;

    private String message;

    private String createdAt;

    public LocalLog() {
    }

    public LocalLog(String level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.uuid = System.currentTimeMillis();
        this.createdAt = DateFormatter.toServerDateTime(DateFormatter.nowUTC());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
