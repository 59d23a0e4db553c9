/*
 * Stores and fetches monthly summary rows in the "summaries_monthly" table through the content
 * resolver, mapping SummariesMonthly objects to ContentValues and back. Each month is stored under
 * the date of its first day, so the lookups take month strings and append "-01" before matching.
 * List queries return newest first, and a single-month lookup returns one object or null. Every
 * read logs its failures rather than throwing, and truncate rebuilds the table on the raw
 * database.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.SummariesMonthly;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class SummariesMonthlyDataSource extends BaseDataSource {

    private static String TAG = "SummariesMonthlyDataSource";

    /**
     * Returns the same instance it was given; the inserted row's URI is discarded.
     */
    public static SummariesMonthly create(SummariesMonthly item) {
        ContentValues values = SummariesMonthlyDataSource.toContentValues(item);
        getResolver().insert(getContentUri("summaries_monthly"), values);
        return item;
    }

    /**
     * Returns null when no row matches, when the resolver gives no cursor, or when the query
     * fails. If several rows share the month, only the first is read. An argument shaped "YYYY-MM"
     * becomes the match value "YYYY-MM-01".
     */
    public static SummariesMonthly getByMonth(String dateMonth) {
        SummariesMonthly out = null;
        // Monthly rows are keyed by the first day of the month
        String[] args = {dateMonth + "-01"};
        try (Cursor rows =
                     getResolver().query(
                             getContentUri("summaries_monthly"), null,
                             SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DATE[0] + " = ?",
                             args, null)) {
            if (rows != null) {
                // Checking the count first keeps cursorToItem from reading an empty cursor.
                if (rows.getCount() > 0) {
                    rows.moveToFirst();
                    out = cursorToItem(rows);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Monthly Summaries by month:" + dateMonth);
            Logger.e(TAG, e);
        }
        return out;
    }

    /**
     * Both bounds get "-01", so passing months selects the first-of-month rows from the start
     * month through the end month inclusive, newest first. On failure, the rows read so far are
     * returned.
     */
    public static ArrayList<SummariesMonthly> getByDuration(String dateStart, String dateEnd) {
        ArrayList<SummariesMonthly> out = new ArrayList<>();
        String[] args = {dateStart + "-01", dateEnd + "-01"};
        try (Cursor rows =
                     getResolver().query(
                             getContentUri("summaries_monthly"), null,
                             SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DATE[0] + " >= ? AND " +
                                     SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DATE[0] + " <= ?",
                             args, SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DATE[0] + " DESC")) {
            // An empty result leaves the cursor after the last row, so the loop does not run.
            rows.moveToFirst();
            while (!rows.isAfterLast()) {
                SummariesMonthly item = cursorToItem(rows);
                out.add(item);
                rows.moveToNext();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Monthly Summaries by duration: " + dateStart + " " + dateEnd);
            Logger.e(TAG, e);
        }
        return out;
    }

    /**
     * Unfiltered read of every stored month, newest first, using the same loop as getByDuration.
     */
    public static ArrayList<SummariesMonthly> all() {
        ArrayList<SummariesMonthly> out = new ArrayList<>();
        try (Cursor rows = getResolver()
                .query(getContentUri("summaries_monthly"),
                        null, null, null, SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DATE[0] + " DESC")) {
            rows.moveToFirst();
            while (!rows.isAfterLast()) {
                SummariesMonthly item = cursorToItem(rows);
                out.add(item);
                rows.moveToNext();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Monthly Summaries");
            Logger.e(TAG, e);
        }
        return out;
    }

    /**
     * Writes the same eight columns that cursorToItem reads back.
     */
    public static ContentValues toContentValues(SummariesMonthly item) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_USER_ID[0], item.getUserId());
        values.put(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_VEHICLE_ID[0], item.getVehicleId());
        values.put(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DATE[0], item.getDate());
        values.put(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_SCORE[0], item.getScore());
        values.put(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_TRIPS[0], item.getTrips());
        values.put(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS[0], item.getSafeTrips());
        values.put(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DURATION[0], item.getDuration());
        values.put(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DISTANCE[0], item.getDistance());
        return values;
    }

    /**
     * Reads the cursor's current row, so the caller must position it first. Score comes back as a
     * double and user id as a string, while counts, duration and distance are ints.
     */
    private static SummariesMonthly cursorToItem(Cursor row) {
        SummariesMonthly item = new SummariesMonthly();
        item.setUserId(row.getString(row.getColumnIndex(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_USER_ID[0])));
        item.setVehicleId(row.getInt(row.getColumnIndex(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_VEHICLE_ID[0])));
        item.setDate(row.getString(row.getColumnIndex(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DATE[0])));
        item.setScore(row.getDouble(row.getColumnIndex(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_SCORE[0])));
        item.setTrips(row.getInt(row.getColumnIndex(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_TRIPS[0])));
        item.setSafeTrips(row.getInt(row.getColumnIndex(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS[0])));
        item.setDuration(row.getInt(row.getColumnIndex(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DURATION[0])));
        item.setDistance(row.getInt(row.getColumnIndex(SQLiteHelper.SUMMARY_MONTHLY_COLUMN_DISTANCE[0])));
        return item;
    }

    /**
     * Dropping first deletes every monthly row and lets the schema string create the table afresh.
     */
    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS summaries_monthly");
        getDB().execSQL(SQLiteHelper.CREATE_SUMMARIES_MONTHLY);
    }
}
