/*
 * Stores a vehicle's trips in the local "travels" table through the content resolver and reads
 * them back as Travels objects. Writes go through toContentValues, which flattens the start and
 * end points, trip statistics and optional Drivemark scores into one row. Reads run a query and
 * turn each row into a Travels with cursorToItem. Both readers then ask TravelsPositionsDataSource
 * for the positions recorded between the trip's start and end times, so that table must be filled
 * for histories to appear. truncate empties the table by dropping and recreating it directly on
 * the database.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.DrivemarkComponent;
import alvirix.telematics.Drivemark.Model.DrivemarkTrip;
import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.Drivemark.Model.Platform.TravelsRoot;
import alvirix.telematics.utils.DateFormatter;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TravelsDataSource extends BaseDataSource {

    /**
     * Log tag for the error messages written by both readers.
     */
    private static final String TAG = TravelsDataSource.class.getSimpleName();

    /**
     * Create item.
     *
     * @param item Travels
     * @return Travels
     */
    public static Travels create(Travels item) {
        // Inserts the flattened row under the "travels" content URI and returns the object it was
        // given, so the caller gets no row id back.
        getResolver().insert(
            BaseDataSource.getContentUri("travels"),
            TravelsDataSource.toContentValues(item)
        );
        return item;
    }

    /**
     * Returns only trips of this vehicle that both start after the day's first midnight and end
     * before the next one. A trip that crosses either boundary, or starts exactly at midnight, is
     * left out.
     */
    public static TravelsRoot getByDate(int vehicleId, int year, int month, int date) {
        ArrayList<Travels> items = new ArrayList<>();

        // Month runs 1 to 12 as Joda-Time expects. The day is built in the device's default zone
        // and only then shown in UTC, so the bounds are local midnights: in a zone two hours ahead
        // of UTC, local midnight becomes 22:00 UTC of the previous day.
        DateTime start = (new DateTime(year, month, date, 0, 0, 0)).withZone(DateTimeZone.UTC);
        DateTime end = start.plusDays(1);

        // The bounds are passed as server-formatted strings, so the stored tracked-at values must
        // use the same format for the range test to hold.
        String[] selectionArgs = {
            String.valueOf(vehicleId),
            DateFormatter.toServerDateTime(start),
            DateFormatter.toServerDateTime(end)
        };

        try (Cursor cursor = getResolver().query(
            BaseDataSource.getContentUri("travels"),
            null,
            SQLiteHelper.TRAVEL_COLUMN_VEHICLE_ID[0] + " = ? AND " +
                SQLiteHelper.TRAVEL_COLUMN_START_TRACKED_AT[0] + " > ? AND " +
                SQLiteHelper.TRAVEL_COLUMN_END_TRACKED_AT[0] + " < ?",
            selectionArgs,
            null)
        ) {
                // On an empty result moveToFirst leaves the cursor past the end, so the loop never
                // runs and an empty TravelsRoot is returned. A null cursor fails on this call and
                // ends in the catch block.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Travels item = TravelsDataSource.cursorToItem(cursor);
                    // Each trip runs its own positions query, bounded by its own start and end
                    // times. Positions stamped exactly at those times are excluded by the strict
                    // bounds there.
                    item.setHistories(TravelsPositionsDataSource.getByDate(
                        vehicleId,
                        item.getStart().getTrackedAt(),
                        item.getEnd().getTrackedAt()
                    ));

                    items.add(item);
                    cursor.moveToNext();
                }
            } catch (Exception e) {
            Logger.e(TAG, "Failed to get Travels by date. Date: " +
                DateFormatter.toServerDateTime(start) + " " +
                DateFormatter.toServerDateTime(end));
            Logger.e(TAG, e);
        }

        return new TravelsRoot(items);
    }

    /**
     * Get travels by vehicle id and trip id.
     *
     * @param tripId int
     * @return Travels
     */
    public static Travels getByTripId(int vehicleId, int tripId) {
        // Stays null when no row matches or the query fails, so callers must check the result for
        // null.
        Travels items = null;

        String[] selectionArgs = {
            String.valueOf(vehicleId),
            String.valueOf(tripId)
        };

        try (Cursor cursor = getResolver().query(
            BaseDataSource.getContentUri("travels"),
            null,
            SQLiteHelper.TRAVEL_COLUMN_VEHICLE_ID[0] + " = ? AND " +
                SQLiteHelper.TRAVEL_COLUMN_TRAVEL_ID[0] + " = ? ",
            selectionArgs,
            null)
        ) {
            cursor.moveToFirst();
            // If several rows share the vehicle and trip id, each one is mapped and loaded with
            // positions, but only the last one is kept.
            while (!cursor.isAfterLast()) {
                Travels item = cursorToItem(cursor);
                item.setHistories(TravelsPositionsDataSource.getByDate(
                    vehicleId,
                    item.getStart().getTrackedAt(),
                    item.getEnd().getTrackedAt()
                ));

                items = item;
                cursor.moveToNext();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Travels by trip id. Trip id: " + tripId);
            Logger.e(TAG, e);
        }

        return items;
    }

    /**
     * Map Travels to ContentValues.
     *
     * @param item Travels
     * @return ContentValues
     */
    public static ContentValues toContentValues(Travels item) {
        // Builds a single row per trip, with the start and end points spread over their own column
        // groups rather than stored as child rows.
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.TRAVEL_COLUMN_VEHICLE_ID[0], item.getVehicleId());
        values.put(SQLiteHelper.TRAVEL_COLUMN_TRAVEL_ID[0], item.getId());
        values.put(SQLiteHelper.TRAVEL_COLUMN_START_ID[0], item.getStart().getId());
        values.put(SQLiteHelper.TRAVEL_COLUMN_START_LATITUDE[0], item.getStart().getLatitude());
        values.put(SQLiteHelper.TRAVEL_COLUMN_START_LONGITUDE[0], item.getStart().getLongitude());
        values.put(SQLiteHelper.TRAVEL_COLUMN_START_TRACKED_AT[0], item.getStart().getTrackedAt());

        values.put(SQLiteHelper.TRAVEL_COLUMN_END_ID[0], item.getEnd().getId());
        values.put(SQLiteHelper.TRAVEL_COLUMN_END_LATITUDE[0], item.getEnd().getLatitude());
        values.put(SQLiteHelper.TRAVEL_COLUMN_END_LONGITUDE[0], item.getEnd().getLongitude());
        values.put(SQLiteHelper.TRAVEL_COLUMN_END_TRACKED_AT[0], item.getEnd().getTrackedAt());

        values.put(SQLiteHelper.TRAVEL_COLUMN_DISTANCE[0], item.getDistance());
        values.put(SQLiteHelper.TRAVEL_COLUMN_DURATION[0], item.getDuration());
        values.put(SQLiteHelper.TRAVEL_COLUMN_IDLE_DURATION[0], item.getIdleDuration());
        values.put(SQLiteHelper.TRAVEL_COLUMN_AVERAGE_SPEED[0], item.getAverageSpeed());
        values.put(SQLiteHelper.TRAVEL_COLUMN_MAX_SPEED[0], item.getMaxSpeed());

        //check if contains drivemark
        DrivemarkTrip drivemark = item.getDrivemark();
        // Without a Drivemark, no score or component columns are put into the insert. cursorToItem
        // later takes a null score column to mean the trip has no Drivemark.
        if (drivemark != null) {
            values.put(SQLiteHelper.TRAVEL_COLUMN_SCORE[0], item.getScore());

            DrivemarkComponent harshBrake = drivemark.getHarshBrake();
            // Each component is optional on its own; a missing one only leaves out its occurrence
            // and score columns.
            if (harshBrake != null) {
                values.put(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_OCCURRENCE[0],
                    harshBrake.getCount().getOccurrence());
                values.put(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE[0],
                    harshBrake.getScore());
            }

            DrivemarkComponent harshCorner = drivemark.getHarshCorner();
            if (harshCorner != null) {
                values.put(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_OCCURRENCE[0],
                    harshCorner.getCount().getOccurrence());
                values.put(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE[0],
                    harshCorner.getScore());
            }

            DrivemarkComponent harshAccelerate = drivemark.getHarshAccelerate();
            if (harshAccelerate != null) {
                values.put(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_OCCURRENCE[0],
                    harshAccelerate.getCount().getOccurrence());
                values.put(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE[0],
                    harshAccelerate.getScore());
            }

            DrivemarkComponent speed = drivemark.getSpeed();
            // The speed component stores one extra value, the speed from its count, next to its
            // occurrence and score.
            if (speed != null) {
                values.put(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_SPEED_OCCURRENCE[0],
                    speed.getCount().getOccurrence());

                values.put(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_SPEED_SPEED[0],
                    speed.getCount().getSpeed());

                values.put(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_SPEED_SCORE[0],
                    speed.getScore());
            }
        }

        return values;
    }

    /**
     * Map Cursor to Travels.
     *
     * @param cursor Cursor
     * @return Travels
     */
    private static Travels cursorToItem(Cursor cursor) {
        // Sets fields directly on the start, end and Drivemark objects that a new Travels holds,
        // so it depends on the Travels constructor creating them.
        Travels item = new Travels();
        item.setVehicleId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_VEHICLE_ID[0])));
        item.setId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_TRAVEL_ID[0])));
        item.getStart().setId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_START_ID[0])));
        item.getStart().setLatitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_START_LATITUDE[0])));
        item.getStart().setLongitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_START_LONGITUDE[0])));
        item.getStart().setTrackedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_START_TRACKED_AT[0])));

        item.getEnd().setId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_END_ID[0])));
        item.getEnd().setLatitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_END_LATITUDE[0])));
        item.getEnd().setLongitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_END_LONGITUDE[0])));
        item.getEnd().setTrackedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_END_TRACKED_AT[0])));

        item.setDistance(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_END_ID[0])));
        item.setDistance(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_END_LATITUDE[0])));
        item.setDistance(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_END_LONGITUDE[0])));
        item.setDistance(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_END_TRACKED_AT[0])));

        item.setDistance(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DISTANCE[0])));
        item.setDuration(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DURATION[0])));
        item.setIdleDuration(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_IDLE_DURATION[0])));
        item.setAverageSpeed(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_AVERAGE_SPEED[0])));
        item.setMaxSpeed(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_MAX_SPEED[0])));

        //check if contains drivemark
        if (!cursor.isNull(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_SCORE[0]))) {
            item.setScore(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_SCORE[0])));

            item.getDrivemark().getHarshBrake().getCount()
                .setOccurrence(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_OCCURRENCE[0])));
            item.getDrivemark().getHarshBrake()
                .setScore(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE[0])));

            item.getDrivemark().getHarshCorner().getCount()
                .setOccurrence(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_OCCURRENCE[0])));
            item.getDrivemark().getHarshCorner()
                .setScore(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE[0])));

            item.getDrivemark().getHarshAccelerate().getCount()
                .setOccurrence(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_OCCURRENCE[0])));
            item.getDrivemark().getHarshAccelerate()
                .setScore(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE[0])));

            item.getDrivemark().getSpeed().getCount()
                .setOccurrence(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_SPEED_OCCURRENCE[0])));
            item.getDrivemark().getSpeed().getCount()
                .setSpeed(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_SPEED_SPEED[0])));
            item.getDrivemark().getSpeed()
                .setScore(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVEL_COLUMN_DRIVEMARK_SPEED_SCORE[0])));
        } else {
            // A trip without a score comes back with both score and Drivemark set to null,
            // matching the rows written with no Drivemark.
            item.setScore(null);
            item.setDrivemark(null);
        }


        return item;
    }

    /**
     * Clears all trips by dropping the table and rebuilding it from SQLiteHelper's create
     * statement. It runs on the database directly, not through the content resolver, and the drop
     * comes first so the create runs on a missing table.
     */
    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS travels");
        getDB().execSQL(SQLiteHelper.CREATE_TRAVELS);
    }
}
