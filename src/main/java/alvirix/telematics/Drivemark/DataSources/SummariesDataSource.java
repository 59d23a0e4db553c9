/*
 * Reads and writes daily summary rows in the "summaries" table through the content resolver,
 * turning each DaySummary into ContentValues on the way in and back from a Cursor on the way out.
 * Both list queries sort newest date first and share cursorToItem. They log failures instead of
 * throwing and hand back whatever list was built. truncate skips the resolver and rebuilds the
 * table on the raw database.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Platform.DaySummary;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class SummariesDataSource extends BaseDataSource {

    private static String TAG = "SummariesDataSource";

    /**
     * Returns the same object it was given; the URI from insert is ignored, so no generated key
     * reaches the caller.
     */
    public static DaySummary create(DaySummary item) {
        ContentValues values = SummariesDataSource.toContentValues(item);
        getResolver().insert(getContentUri("summaries"), values);
        return item;
    }

    /**
     * Both bounds are inclusive and compared against the stored date column as given, so callers
     * must use the rows' date format. An exception while querying or reading is logged, and the
     * rows gathered so far are returned.
     */
    public static ArrayList<DaySummary> getByDuration(String dateStart, String dateEnd) {
        ArrayList<DaySummary> out = new ArrayList<>();
        String[] args = {dateStart, dateEnd};
        try (Cursor rows =
                     getResolver().query(
                             getContentUri("summaries"), null,
                             SQLiteHelper.SUMMARY_COLUMN_DATE[0] + " >= ? AND " +
                                     SQLiteHelper.SUMMARY_COLUMN_DATE[0] + " <= ?",
                             args, SQLiteHelper.SUMMARY_COLUMN_DATE[0] + " DESC")) {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and the list stays empty.
            rows.moveToFirst();
            while (!rows.isAfterLast()) {
                DaySummary item = cursorToItem(rows);
                out.add(item);
                rows.moveToNext();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Summaries by duration: " + dateStart + " " + dateEnd);
            Logger.e(TAG, e);
        }
        return out;
    }

    /**
     * Same read loop as getByDuration with no filter, so every stored day comes back newest first.
     */
    public static ArrayList<DaySummary> all() {
        ArrayList<DaySummary> out = new ArrayList<>();
        try (Cursor rows = getResolver()
                .query(getContentUri("summaries"),
                        null, null, null, SQLiteHelper.SUMMARY_COLUMN_DATE[0] + " DESC")) {
            rows.moveToFirst();
            while (!rows.isAfterLast()) {
                DaySummary item = cursorToItem(rows);
                out.add(item);
                rows.moveToNext();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get all Summaries");
            Logger.e(TAG, e);
        }
        return out;
    }

    /**
     * Distance, duration, idle duration, max speed and score use the TRAVEL_COLUMN names, so the
     * summaries table must have columns by those names.
     */
    public static ContentValues toContentValues(DaySummary item) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.SUMMARY_COLUMN_VEHICLE_ID[0], item.getVehicleId());
        values.put(SQLiteHelper.SUMMARY_COLUMN_DATE[0], item.getDate());
        values.put(SQLiteHelper.TRAVEL_COLUMN_DISTANCE[0], item.getDistance());
        values.put(SQLiteHelper.TRAVEL_COLUMN_DURATION[0], item.getDuration());
        values.put(SQLiteHelper.TRAVEL_COLUMN_IDLE_DURATION[0], item.getIdleDuration());
        values.put(SQLiteHelper.TRAVEL_COLUMN_MAX_SPEED[0], item.getMaxSpeed());
        values.put(SQLiteHelper.SUMMARY_COLUMN_TRIP[0], item.getTrip());
        values.put(SQLiteHelper.TRAVEL_COLUMN_SCORE[0], item.getScore());
        return values;
    }

    /**
     * Reads the row the cursor currently points at, so the caller positions it first; every
     * numeric field is read as an int.
     */
    private static DaySummary cursorToItem(Cursor row) {
        DaySummary item = new DaySummary();
        item.setVehicleId(row.getInt(row.getColumnIndex(SQLiteHelper.SUMMARY_COLUMN_VEHICLE_ID[0])));
        item.setDate(row.getString(row.getColumnIndex(SQLiteHelper.SUMMARY_COLUMN_DATE[0])));
        item.setDistance(row.getInt(row.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DISTANCE[0])));
        item.setDuration(row.getInt(row.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DURATION[0])));
        item.setIdleDuration(row.getInt(row.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_IDLE_DURATION[0])));
        item.setMaxSpeed(row.getInt(row.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_MAX_SPEED[0])));
        item.setTrip(row.getInt(row.getColumnIndex(SQLiteHelper.SUMMARY_COLUMN_TRIP[0])));
        item.setScore(row.getInt(row.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_SCORE[0])));
        return item;
    }

    /**
     * Drops the table first so the create starts with no table present, which deletes every row
     * before the table is rebuilt from its schema string.
     */
    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS summaries");
        getDB().execSQL(SQLiteHelper.CREATE_SUMMARIES);
    }
}
