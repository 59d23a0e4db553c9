/*
 * Plain holder for one log row. The empty constructor leaves the fields unset so a loader can fill
 * them through the setters. The three-argument one stamps a new entry with its creation time
 * twice: as epoch milliseconds in uuid and as a UTC server-format string in createdAt.
 */
package com.alvirix.beaconsdk.models;

import com.alvirix.beaconsdk.utilities.DateFormatter;

/**
 * One row of the SDK's logs table. The uuid is the creation time in epoch milliseconds, which
 * LogRepository compares when it prunes old rows.
 */
public class LogModel extends BaseModel {
    /**
     * Separate from uuid, and 0 until setId assigns it.
     */
    private long id;
    private long uuid;
    private String level;
    private String tag;
    private String message;
    private String createdAt;

    public LogModel() {
    }

    public LogModel(String level, String tag, String message) {
        // The two timestamps come from separate clock reads, so they can differ by a few
        // milliseconds.
        this.uuid = System.currentTimeMillis();
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.createdAt = DateFormatter.toServerDateTime(DateFormatter.nowUTC());
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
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
