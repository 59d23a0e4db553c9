/*
 * Stores log entries in the logs table and mirrors each one to Android's logcat. The static d, i,
 * w and e helpers build a LogModel with a level string and insert it through a fresh repository
 * instance. Every insert then prunes rows whose uuid column falls more than a week behind the
 * current time. Entries are read back through the inherited get and all.
 */
package com.alvirix.beaconsdk.repositories;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.alvirix.beaconsdk.models.LogModel;
import com.alvirix.beaconsdk.utilities.SQLiteHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogRepository extends BaseRepository<LogModel> {

    private static final String LEVEL_DEBUG = "debug";
    private static final String LEVEL_INFO = "info";
    private static final String LEVEL_WARN = "warn";
    private static final String LEVEL_ERROR = "error";

    public LogRepository() {
        this.tableCreation = SQLiteHelper.CREATE_LOGS;
        this.tableName = "logs";
        this.idField = "id";
    }

    @Override
    protected LogModel newModel() {
        return new LogModel();
    }

    @Override
    protected ContentValues toContentValues(LogModel log) {
        ContentValues values = new ContentValues();
        // uuid is written as a number, which lets deleteOldLogs compare it against a millisecond
        // cutoff.
        values.put(SQLiteHelper.COLUMN_UUID[0], Long.valueOf(log.getUuid()));
        values.put(SQLiteHelper.LOGS_COLUMN_LEVEL[0], log.getLevel());
        values.put(SQLiteHelper.LOGS_COLUMN_TAG[0], log.getTag());
        values.put(SQLiteHelper.LOGS_COLUMN_MESSAGE[0], log.getMessage());
        values.put(SQLiteHelper.LOGS_COLUMN_CREATED_AT[0], log.getCreatedAt());

        return values;
    }

    @Override
    public LogModel create(LogModel log) {
        super.create(log);
        // Pruning runs on every insert rather than on a schedule.
        deleteOldLogs();

        return log;
    }

    @Override
    protected LogModel cursorToItem(Cursor cursor) {
        LogModel model = new LogModel();

        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        // Read back with getLong, so a uuid stored as a millisecond long is kept whole on load.
        model.setUuid(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.COLUMN_UUID[0])));
        model.setLevel(cursor.getString(cursor.getColumnIndex(SQLiteHelper.LOGS_COLUMN_LEVEL[0])));
        model.setTag(cursor.getString(cursor.getColumnIndex(SQLiteHelper.LOGS_COLUMN_TAG[0])));
        model.setMessage(cursor.getString(cursor.getColumnIndex(SQLiteHelper.LOGS_COLUMN_MESSAGE[0])));
        model.setCreatedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.LOGS_COLUMN_CREATED_AT[0])));

        return model;
    }

    private void deleteOldLogs() {
        // Log older than a week will be deleted.
        long weekAgo = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000);
        String[] args = new String[]{String.valueOf(weekAgo)};
        // The age test compares the cutoff numerically against uuid, not against created_at.
        getDB().delete(this.tableName, SQLiteHelper.COLUMN_UUID[0] + " < ? ", args);
    }

    public static void d(String tag, String msg) {
        add(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        add(LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        add(LEVEL_WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        add(LEVEL_ERROR, tag, msg);
    }

    public static void e(String tag, Exception exception) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace writes the full trace text, including any causes, into the StringWriter.
        exception.printStackTrace(pw);
        String sStackTrace = sw.toString(); // stack trace as a string

        add(LEVEL_ERROR, tag, sStackTrace);
    }

    private static void add(String level, String tag, String msg) {
        // Every level goes to logcat at debug priority; only the stored level column records the
        // real level.
        Log.d(tag, msg);
        LogModel log = new LogModel(level, tag, msg);
        // A new repository is built for each call, and it works on the shared static database
        // handle.
        new LogRepository().create(log);
    }
}
