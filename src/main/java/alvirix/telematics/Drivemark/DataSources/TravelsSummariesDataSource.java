/*
 * Stores and reads travel summaries through a content resolver under the "travels_summaries"
 * content URI, flattening each summary's start and end positions into columns and rebuilding them
 * on read. Each column name is taken from element 0 of a SQLiteHelper column array, and
 * toContentValues and cursorToItem must stay in step on those names. Both readers open a cursor,
 * walk it row by row into new objects and close it, while truncate works on the database directly,
 * bypassing the resolver.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.Model.Position;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class TravelsSummariesDataSource extends BaseDataSource {
    /**
     * Tag passed to every Logger call here, set to the simple class name.
     */
    private static String TAG = TravelsSummariesDataSource.class.getSimpleName();

    /**
     * Returns the same object it was given, with nothing added to it. The URI returned by insert
     * is discarded. A null start or end makes toContentValues throw, and nothing here catches
     * that.
     */
    public static TravelsSummary create(TravelsSummary summary) {
        BaseDataSource.getResolver().insert(BaseDataSource.getContentUri("travels_summaries"), toContentValues(summary));

        return summary;
    }

    public static ArrayList<TravelsSummary> all() {
        ArrayList<TravelsSummary> summaries = new ArrayList<>();

        // The try-with-resources closes the cursor even when reading a row fails. A null cursor
        // makes moveToFirst throw, which the catch below turns into a logged error.
        try (Cursor cursor = BaseDataSource.getResolver()
                .query(getContentUri("travels_summaries"), null, null, null, SQLiteHelper.SUMMARY_COLUMN_DATE[0] + " DESC")) {
            cursor.moveToFirst();

            // On an empty cursor moveToFirst leaves the position past the end, so the loop never
            // runs and an empty list is returned.
            while (!cursor.isAfterLast()) {
                TravelsSummary item = cursorToItem(cursor);

                summaries.add(item);

                cursor.moveToNext();
            }
        } catch (Exception error) {
            Logger.e(TAG, "Failed to get all travel summaries");
            Logger.e(TAG, error);
        }

        return summaries;
    }

    /**
     * Both bounds are inclusive: a row whose date equals fromDate or toDate is kept. The two dates
     * are bound as "?" arguments rather than joined into the SQL text.
     */
    public static ArrayList<TravelsSummary> getByDuration(String fromDate, String toDate) {
        ArrayList<TravelsSummary> summaries = new ArrayList<>();

        String selection = SQLiteHelper.TRAVELS_SUMMARY_COLUMN_DATE[0] + " >= ? AND " + SQLiteHelper.TRAVELS_SUMMARY_COLUMN_DATE[0] + " <= ?";

        String[] selectionArgs = {
                fromDate,
                toDate
        };

        try (Cursor cursor = BaseDataSource.getResolver()
                .query(getContentUri("travels_summaries"), null, selection, selectionArgs, SQLiteHelper.SUMMARY_COLUMN_DATE[0] + " ASC")) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                TravelsSummary item = cursorToItem(cursor);

                summaries.add(item);

                cursor.moveToNext();
            }
        } catch (Exception error) {
            Logger.e(TAG, "Failed to get travel summaries by duration");
            Logger.e(TAG, error);
        }

        return summaries;
    }

    /**
     * Only the id, tracked-at time, latitude and longitude of each position are written, so any
     * other position fields are not kept.
     */
    public static ContentValues toContentValues(TravelsSummary summary) {
        ContentValues values = new ContentValues();

        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_VEHICLE_ID[0], summary.getVehicleId());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_TRAVEL_ID[0], summary.getId());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_START_ID[0], summary.getStart().getId());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_START_TRACKED_AT[0], summary.getStart().getTrackedAt());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_START_LATITUDE[0], summary.getStart().getLatitude());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_START_LONGITUDE[0], summary.getStart().getLongitude());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_END_ID[0], summary.getEnd().getId());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_END_TRACKED_AT[0], summary.getEnd().getTrackedAt());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_END_LATITUDE[0], summary.getEnd().getLatitude());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_END_LONGITUDE[0], summary.getEnd().getLongitude());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_DATE[0], summary.getDate());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_DISTANCE[0], summary.getDistance());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_DURATION[0], summary.getDuration());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_IDLE_DURATION[0], summary.getIdleDuration());
        // Max speed is boxed as a Double here, while cursorToItem reads that column back with
        // getInt.
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_MAX_SPEED[0], Double.valueOf(summary.getMaxSpeed()));
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_TRIP[0], summary.getTrip());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_SCORE[0], summary.getScore());
        values.put(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_TYPE[0], summary.getType());

        return values;
    }

    /**
     * The caller must have moved the cursor onto a valid row; this reads only the current row and
     * does not move the cursor.
     */
    private static TravelsSummary cursorToItem(Cursor cursor) {
        TravelsSummary summary = new TravelsSummary();

        // Fresh positions are attached first so the start and end setters below always have an
        // object to write into, whatever the constructor leaves.
        summary.setStart(new Position());
        summary.setEnd(new Position());

        summary.setVehicleId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_VEHICLE_ID[0])));
        summary.setId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_TRAVEL_ID[0])));
        summary.getStart().setId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_START_ID[0])));
        summary.getStart().setTrackedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_START_TRACKED_AT[0])));
        summary.getStart().setLatitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_START_LATITUDE[0])));
        summary.getStart().setLongitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_START_LONGITUDE[0])));
        summary.getEnd().setId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_END_ID[0])));
        summary.getEnd().setTrackedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_END_TRACKED_AT[0])));
        summary.getEnd().setLatitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_END_LATITUDE[0])));
        summary.getEnd().setLongitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_END_LONGITUDE[0])));
        summary.setDate(cursor.getString(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_DATE[0])));
        summary.setDistance(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_DISTANCE[0])));
        summary.setDuration(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_DURATION[0])));
        summary.setIdleDuration(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_IDLE_DURATION[0])));
        summary.setMaxSpeed(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_MAX_SPEED[0])));
        summary.setTrip(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_TRIP[0])));
        summary.setScore(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_SCORE[0])));
        summary.setType(cursor.getString(cursor.getColumnIndex(SQLiteHelper.TRAVELS_SUMMARY_COLUMN_TYPE[0])));

        return summary;
    }

    /**
     * Clears every row by dropping the table and rebuilding it from SQLiteHelper's create
     * statement, so the schema afterwards is whatever that statement defines.
     */
    public static void truncate() {
        BaseDataSource.getDB().execSQL("DROP TABLE IF EXISTS travels_summaries");
        BaseDataSource.getDB().execSQL(SQLiteHelper.CREATE_TRAVELS_SUMMARIES);
    }
}
