/*
 * Keeps local log entries in the "lgos" table through the content resolver. create calls
 * deleteOldLogs to prune entries before each insert. get finds the first entry whose tag contains
 * a key, and all returns every entry in _id order. Both map rows with cursorToLog, and both catch
 * any failure, log it and return what they have instead of throwing.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Local.LocalLog;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class LogDataSource extends BaseDataSource {

    private static final String TAG = LogDataSource.class.getSimpleName();

    public static LocalLog create(LocalLog log) {
        // Pruning runs before each insert; if the delete throws, the exception leaves create and
        // the new entry is not inserted.
        deleteOldLogs();

        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.COLUMN_UUID[0], log.getUuid());
        values.put(SQLiteHelper.LOGS_COLUMN_LEVEL[0], log.getLevel());
        values.put(SQLiteHelper.LOGS_COLUMN_TAG[0], log.getTag());
        values.put(SQLiteHelper.LOGS_COLUMN_MESSAGE[0], log.getMessage());
        values.put(SQLiteHelper.LOGS_COLUMN_CREATED_AT[0], log.getCreatedAt());
        getResolver().insert(getContentUri("lgos"), values);
        return log;
    }

    /**
     * Matches any row whose tag contains the given text, because it is wrapped in % wildcards.
     * Only the first match is returned. When nothing matches or the query throws, an empty
     * LocalLog comes back instead of null.
     */
    public static LocalLog get(String key) {
        LocalLog log = new LocalLog();
        // A key of "gps" becomes "%gps%". A % or _ inside the key also acts as a LIKE wildcard,
        // and a null key becomes "%null%" through string concatenation.
        String[] selectionArgs = {"%" + key + "%"};
        try (Cursor cursor = getResolver().query(getContentUri("lgos"), null,
                SQLiteHelper.LOGS_COLUMN_TAG[0] + " like ?", selectionArgs, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    log = cursorToLog(cursor);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to Log");
            Logger.e(TAG, e);
        }
        return log;
    }

    public static ArrayList<LocalLog> all() {
        ArrayList<LocalLog> logs = new ArrayList<>();
        // Try-with-resources closes the cursor even when mapping a row throws; in that case the
        // returned list already holds the rows read before the failure.
        try (Cursor cursor = getResolver().query(getContentUri("lgos"), null, null, null, "_id ASC")) {
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    LocalLog localLog = cursorToLog(cursor);
                    logs.add(localLog);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to Log");
            Logger.e(TAG, e);
        }
        return logs;
    }

    // Removes logs older than five days
    private static int deleteOldLogs() {
        // 432000000 ms is 5 × 24 × 60 × 60 × 1000, five days before now. Rows whose uuid column is
        // below this cutoff are deleted, and the number of deleted rows is returned.
        long cutoffTime = System.currentTimeMillis() - 432000000L;
        String[] selectionArgs = {String.valueOf(cutoffTime)};
        return getResolver().delete(getContentUri("lgos"), SQLiteHelper.COLUMN_UUID[0] + " < ? ", selectionArgs);
    }

    private static LocalLog cursorToLog(Cursor cursor) {
        LocalLog log = new LocalLog();
        log.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        log.setUuid(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.COLUMN_UUID[0])));
        log.setLevel(cursor.getString(cursor.getColumnIndex(SQLiteHelper.LOGS_COLUMN_LEVEL[0])));
        log.setTag(cursor.getString(cursor.getColumnIndex(SQLiteHelper.LOGS_COLUMN_TAG[0])));
        log.setMessage(cursor.getString(cursor.getColumnIndex(SQLiteHelper.LOGS_COLUMN_MESSAGE[0])));
        log.setCreatedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.LOGS_COLUMN_CREATED_AT[0])));
        return log;
    }

    /**
     * Drops the table and recreates it with SQLiteHelper.CREATE_LOGS, working directly on the
     * database rather than through the content resolver.
     */
    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS lgos");
        getDB().execSQL(SQLiteHelper.CREATE_LOGS);
    }
}
