/*
 * Stores position samples of trips in the SQLite table "positions" and reads them back, either as
 * model objects or as aggregate figures per trip. cursorToItem and toContentValues map one row to
 * and from a PositionModel, and the list and single-row readers run a query, pass each row through
 * cursorToItem, then close the cursor. The aggregate methods each run one SUM, COUNT, MAX, MIN or
 * AVG query filtered by trip id and read the single result row. When one of these throws, the
 * exception is logged through LogRepository and the method returns its starting value of 0.
 */
package com.alvirix.beaconsdk.repositories;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;
import com.alvirix.beaconsdk.utilities.SQLiteHelper;

import java.util.ArrayList;

/**
 * Typed repository for PositionModel rows, keyed by the trip id column. The column-name constants
 * from SQLiteHelper are arrays, and element [0] is the name used in every query, put and column
 * lookup here.
 */
public class PositionRepository extends BaseRepository<PositionModel> {

    /**
     * Sets the inherited table settings; every query in this class reads tableName.
     */
    public PositionRepository () {
        this.tableCreation = SQLiteHelper.CREATE_POSITIONS;
        this.tableName = "positions";
        this.idField = "id";
    }

    @Override
    protected PositionModel newModel () {
        return new PositionModel();
    }

    /**
     * Convert cursor result set row to PositionModel object
     *
     * @param cursor
     * @return object
     */
    @Override
    protected PositionModel cursorToItem (Cursor cursor) {
        // Reads column 0 as the id, so it relies on id being the first column of the row, which
        // holds for the queries here that pass null for the column list. Every other field is
        // found by column name through getColumnIndex, so the order of those columns does not
        // matter.
        PositionModel position = new PositionModel();
        position.setId(cursor.getLong(0));
        position.setTripId(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_TRIP[0])));
        position.setUuid(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.COLUMN_UUID[0])));
        // Latitude and longitude are read separately and set together as one coordinate.
        position.setCoordinate(
                cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_LATITUDE[0])),
                cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_LONGITUDE[0]))
        );
        position.setAccuracy(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_ACCURACY[0])));
        position.setCourse(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_COURSE[0])));
        position.setAcceleration_x(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_ACCELERATION_X[0])));
        position.setAcceleration_y(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_ACCELERATION_Y[0])));
        position.setAcceleration_z(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_ACCELERATION_Z[0])));
        position.setGyroscope_x(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_GYROSCOPE_X[0])));
        position.setGyroscope_y(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_GYROSCOPE_Y[0])));
        position.setGyroscope_z(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_GYROSCOPE_Z[0])));
        position.setGravity_x(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_GRAVITY_X[0])));
        position.setGravity_y(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_GRAVITY_Y[0])));
        position.setGravity_z(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_GRAVITY_Z[0])));
        position.setGforceGpsAcc(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_GFORCE_GPS_ACC[0])));
        position.setGforceGpsCnr(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_GFORCE_GPS_CNR[0])));
        position.setGforceAcc(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_GFORCE_ACC[0])));
        position.setHarshAccelerate(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_HARSH_ACCELERATE[0])));
        position.setHarshBrake(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_HARSH_BRAKE[0])));
        position.setHarshCorner(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_HARSH_CORNER[0])));
        position.setSpeed(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_SPEED[0])));
        position.setDistance(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_DISTANCE[0])));
        // Duration is written as a double in toContentValues and read back here as a long.
        position.setDuration(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_DURATION[0])));
        position.setGforceGpsAcc(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_GFORCE_GPS_ACC[0])));
        position.setSync(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_SYNC[0])));
        position.setBattery(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_BATTERY[0])));
        position.setSatelliteCount(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.POSITION_COLUMN_SATELLITE[0])));

        return position;
    }

    /**
     * Convert PositionModel object to ContentValues
     *
     * @param item
     * @return object
     */
    @Override
    protected ContentValues toContentValues (PositionModel item) {
        // The id is not put, so these values carry only the data columns. The tracked-at time and
        // the sync flag are written here; getPendingByTrip filters on sync and orders by
        // tracked_at.
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.COLUMN_UUID[0], item.getUuid());
        values.put(SQLiteHelper.POSITION_COLUMN_TRIP[0], item.getTripId());
        values.put(SQLiteHelper.POSITION_COLUMN_LATITUDE[0], item.getLatitude());
        values.put(SQLiteHelper.POSITION_COLUMN_LONGITUDE[0], item.getLongitude());
        values.put(SQLiteHelper.POSITION_COLUMN_ACCURACY[0], item.getAccuracy());
        values.put(SQLiteHelper.POSITION_COLUMN_COURSE[0], item.getCourse());
        values.put(SQLiteHelper.POSITION_COLUMN_ACCELERATION_X[0], item.getAcceleration_x());
        values.put(SQLiteHelper.POSITION_COLUMN_ACCELERATION_Y[0], item.getAcceleration_y());
        values.put(SQLiteHelper.POSITION_COLUMN_ACCELERATION_Z[0], item.getAcceleration_z());
        values.put(SQLiteHelper.POSITION_COLUMN_GYROSCOPE_X[0], item.getGyroscope_x());
        values.put(SQLiteHelper.POSITION_COLUMN_GYROSCOPE_Y[0], item.getGyroscope_y());
        values.put(SQLiteHelper.POSITION_COLUMN_GYROSCOPE_Z[0], item.getGyroscope_z());
        values.put(SQLiteHelper.POSITION_COLUMN_GRAVITY_X[0], item.getGravity_x());
        values.put(SQLiteHelper.POSITION_COLUMN_GRAVITY_Y[0], item.getGravity_y());
        values.put(SQLiteHelper.POSITION_COLUMN_GRAVITY_Z[0], item.getGravity_z());
        values.put(SQLiteHelper.POSITION_COLUMN_GFORCE_GPS_ACC[0], item.getGforceGpsAcc());
        values.put(SQLiteHelper.POSITION_COLUMN_GFORCE_GPS_CNR[0], item.getGforceGpsCnr());
        values.put(SQLiteHelper.POSITION_COLUMN_GFORCE_ACC[0], item.getGforceAcc());
        values.put(SQLiteHelper.POSITION_COLUMN_HARSH_ACCELERATE[0], item.getHarshAccelerate());
        values.put(SQLiteHelper.POSITION_COLUMN_HARSH_BRAKE[0], item.getHarshBrake());
        values.put(SQLiteHelper.POSITION_COLUMN_HARSH_CORNER[0], item.getHarshCorner());
        values.put(SQLiteHelper.POSITION_COLUMN_SPEED[0], item.getSpeed());
        values.put(SQLiteHelper.POSITION_COLUMN_DISTANCE[0], item.getDistance());
        // Duration is widened to double before it is stored.
        values.put(SQLiteHelper.POSITION_COLUMN_DURATION[0], (double) item.getDuration());
        values.put(SQLiteHelper.POSITION_COLUMN_TRACKED_AT[0], item.getTrackedAt());
        values.put(SQLiteHelper.POSITION_COLUMN_SYNC[0], item.getSync());
        values.put(SQLiteHelper.POSITION_COLUMN_BATTERY[0], item.getBattery());
        values.put(SQLiteHelper.POSITION_COLUMN_SATELLITE[0], item.getSatelliteCount());

        return values;
    }

    /**
     * Use to get unsynced location
     *
     * @param item
     * @return list of position object
     */
    public ArrayList<PositionModel> getPendingByTrip (TripModel item) {
        // Returns the oldest unsynced positions of one trip, with sync = 0 marking a row as
        // unsynced. The trip id is bound as a string argument to avoid building the SQL text from
        // it.
        ArrayList<PositionModel> itemList = new ArrayList<>();
        String where = "sync = ? AND trip_id = ?";
        String[] whereArgs = new String[] {"0", String.valueOf(item.getId())};
        String orderBy = "tracked_at ASC";
        // SQLite reads "0, 15" as offset 0 and count 15, so at most the first 15 matching rows
        // come back. With 40 pending rows, the call returns the 15 with the earliest tracked_at.
        String limit = "0, 15";

        Cursor cursor = this.getDB().query(
                this.tableName,
                null,
                where,
                whereArgs,
                null,
                null,
                orderBy,
                limit
        );

        // moveToNext starts before the first row, so an empty result leaves the list empty and
        // skips the loop.
        while (cursor.moveToNext()) {
            itemList.add(cursorToItem(cursor));
        }

        cursor.close();

        return itemList;
    }

    /**
     * Get all position associate to trip id
     *
     * @param tripId
     * @return list of position object
     */
    public ArrayList<PositionModel> getAllByTrip (long tripId) {
        // Returns every position of the trip in the order the database returns them, since no
        // ORDER BY is given. A trip with no positions gives an empty list.
        ArrayList<PositionModel> itemList = new ArrayList<>();
        // The long trip id is put into the where clause as text, not bound as an argument.
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = " + tripId;

        Cursor cursor = this.getDB().query(
                this.tableName,
                null,
                where,
                null,
                null,
                null,
                null
        );

        // moveToFirst returns false on an empty result, so the loop runs only when at least one
        // row exists.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                PositionModel item = cursorToItem(cursor);
                itemList.add(item);
                cursor.moveToNext();
            }
        }

        cursor.close();

        return itemList;
    }

    /**
     * Get position sync status count
     *
     * @return integer array length 2
     */
    public int[] getSyncCounts () {
        // Counts positions grouped by their sync value and returns them as a two-slot array
        // indexed by that value. For example, 12 rows with sync 0 and 30 with sync 1 give {12,
        // 30}.
        SQLiteDatabase db = this.getReadableDB();
        // Both slots start at 0, so a sync state with no rows keeps a count of 0.
        int[] counts = new int[]{0, 0};

        // Column 0 of the result is the sync value and column 1 is the group count, which the
        // reads below depend on.
        Cursor cursor = db.query(
                this.tableName,
                new String[]{"sync", "COUNT(id) as total"},
                null,
                null,
                SQLiteHelper.POSITION_COLUMN_SYNC[0],
                null,
                null
        );

        // At most two groups are read, one per sync state
        if (cursor.moveToFirst() && !cursor.isAfterLast()) {
            // The sync value is used directly as the array index, so this relies on sync only ever
            // being 0 or 1. If only one group exists, only its own slot is filled.
            counts[cursor.getInt(0)] = cursor.getInt(1);
            cursor.moveToNext();
            if (!cursor.isAfterLast()) {
                counts[cursor.getInt(0)] = cursor.getInt(1);
            }
        }

        cursor.close();

        return counts;
    }

    /**
     * Get the starting point of the trip
     *
     * @param trip
     */
    public PositionModel getTripStart (TripModel trip) {
        // Returns the earliest stored position of the trip by id, or null when the trip has no
        // positions.
        SQLiteDatabase db = this.getReadableDB();
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
        String[] whereArgs = new String[]{String.valueOf(trip.getId())};
        // Sorting by id ascending with limit "0, 1" picks the row with the smallest id.
        String orderBy = "id ASC";
        String limit = "0, 1";
        PositionModel item = null;

        Cursor cursor = db.query(
                this.tableName,
                null,
                where,
                whereArgs,
                null,
                null,
                orderBy,
                limit
        );

        if (cursor.moveToFirst()) {
            item = cursorToItem(cursor);
        }

        cursor.close();
        // Unlike the other readers, this method closes the database handle it opened once the
        // cursor is closed.
        db.close();

        return item;
    }

    /**
     * Get the positions of the trip that have a harsh brake, acceleration or corner
     *
     * @param item
     */
    public ArrayList<PositionModel> getTripIncidents (TripModel item) {
        // Collects the trip's positions where any of the harsh brake, harsh accelerate or harsh
        // corner values is above 0.0. A row counts once even if several of them are positive.
        ArrayList<PositionModel> itemList = new ArrayList<>();
        // The parentheses keep the OR group under the trip filter. Without them, AND would bind
        // first and harsh rows from other trips would match.
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ? AND " +
                " (" + SQLiteHelper.POSITION_COLUMN_HARSH_BRAKE[0] + " > 0.0 OR " +
                SQLiteHelper.POSITION_COLUMN_HARSH_ACCELERATE[0] + " > 0.0 OR " +
                SQLiteHelper.POSITION_COLUMN_HARSH_CORNER[0] + " > 0.0" +
                ") ";
        String[] whereArgs = new String[]{String.valueOf(item.getId())};

        try (Cursor cursor = this.getDB().query(
                this.tableName,
                null,
                where,
                whereArgs,
                null,
                null,
                null
        )) {
            // try-with-resources also closes the cursor when the block exits.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    itemList.add(cursorToItem(cursor));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            // On failure the error is logged and the list is returned as it stands, holding any
            // rows added before the exception.
            LogRepository.e(this.getClass().getSimpleName(), "Failed to get trip incidents. Trip ID: " + item.getId());
            LogRepository.e(this.getClass().getSimpleName(), e);
        }

        return itemList;
    }

    /**
     * Delete the positions of a trip with a uuid above the given one
     *
     * @param tripId
     * @param uuid
     * @return affected rows
     */
    public int deleteLastRecordsByTrip (long tripId, long uuid) {
        // Deletes the trip's positions whose uuid is strictly greater than the given one and
        // returns the number of rows removed. For example, uuid 100 removes rows with uuid 101 and
        // 102 but keeps 100.
        SQLiteDatabase db = this.getDB();
        // Rows of other trips are never touched, even if their uuid is greater.
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ? AND uuid > ? ";
        String[] whereArgs = new String[]{String.valueOf(tripId), String.valueOf(uuid)};

        return db.delete(this.tableName, where, whereArgs);
    }

    /**
     * Use to delete positions on associate trips
     *
     * @param tripId
     * @return affected rows
     */
    public int deleteByTrip (long tripId) {
        // Deletes every position of the trip and returns the row count; a trip with no positions
        // gives 0.
        SQLiteDatabase db = this.getDB();
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
        String[] whereArgs = new String[]{String.valueOf(tripId)};

        return db.delete(this.tableName, where, whereArgs);
    }

    /**
     * Get total positions count of trip
     *
     * @param tripId
     * @return position count
     */
    public int countByTrip (long tripId) {
        // COUNT always yields one row, so a trip with no positions reads 0.
        String[] whereArgs = new String[]{String.valueOf(tripId)};
        int rowCount = 0;
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
        SQLiteDatabase db = this.getReadableDB();

        try {
            try (Cursor cursor = db.query(
                    this.tableName,
                    new String[]{"COUNT(id) as total"},
                    where,
                    whereArgs,
                    null,
                    null,
                    null)) {
                // If the query throws, rowCount stays 0, so callers cannot tell a failed count
                // from an empty trip.
                if (cursor.moveToNext()) {
                    rowCount = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the caller gets 0.
            LogRepository.e(this.getClass().getSimpleName(), "Failed to count ping by trip. Trip ID: " + tripId);
            LogRepository.e(this.getClass().getSimpleName(), e);
        }

        return rowCount;
    }

    /**
     * Get total duration of a trip
     *
     * @param tripId
     * @return total duration
     */
    public double getDurationByTrip (long tripId) {
        // Sums the duration column over the trip's rows. For example, three rows with 5, 10 and 15
        // give 30.0.
        String[] whereArgs = new String[]{String.valueOf(tripId)};
        double rowCount = 0;
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
        SQLiteDatabase db = this.getReadableDB();

        try {
            // An aggregate with no matching rows still returns one row, but its value is NULL and
            // not a number.
            try (Cursor cursor = db.query(
                    this.tableName,
                    new String[]{"SUM(" + SQLiteHelper.POSITION_COLUMN_DURATION[0] + ") as total"},
                    where,
                    whereArgs,
                    null,
                    null,
                    null)) {
                // The result is read as a double, and the initial 0 is kept if the query throws.
                if (cursor.moveToNext()) {
                    rowCount = cursor.getDouble(0);
                }
            }
        } catch (Exception e) {
            LogRepository.e(this.getClass().getSimpleName(), "Failed to count duration by trip. Trip ID: " + tripId);
            LogRepository.e(this.getClass().getSimpleName(), e);
        }

        return rowCount;
    }

    /**
     * Get total distance of a trip
     *
     * @param tripId
     * @return total distance
     */
    public double getDistanceByTrip (long tripId) {
        // Sums the distance column of the trip's rows the same way getDurationByTrip sums
        // duration, returning 0 if the query throws.
        String[] whereArgs = new String[]{String.valueOf(tripId)};
        double rowCount = 0;
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
        SQLiteDatabase db = this.getReadableDB();

        try {
            try (Cursor cursor = db.query(
                    this.tableName,
                    new String[]{"SUM(" + SQLiteHelper.POSITION_COLUMN_DISTANCE[0] + ") as total"},
                    where,
                    whereArgs,
                    null,
                    null,
                    null)) {
                if (cursor.moveToNext()) {
                    rowCount = cursor.getDouble(0);
                }
            }
        } catch (Exception e) {
            LogRepository.e(this.getClass().getSimpleName(), "Failed to count distance by trip. Trip ID: " + tripId);
            LogRepository.e(this.getClass().getSimpleName(), e);
        }

        return rowCount;
    }

    /**
     * Get max speed from a trip
     *
     * @param tripId
     * @return max speed
     */
    public double getMaxSpeedByTrip (long tripId) {
        // Returns the largest speed stored for the trip, or 0 if the query throws.
        String[] whereArgs = new String[]{String.valueOf(tripId)};
        double speed = 0;
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
        SQLiteDatabase db = this.getReadableDB();

        try {
            try (Cursor cursor = db.query(
                    this.tableName,
                    new String[]{"MAX(" + SQLiteHelper.POSITION_COLUMN_SPEED[0] + ") as total"},
                    where,
                    whereArgs,
                    null,
                    null,
                    null)) {
                if (cursor.moveToNext()) {
                    speed = cursor.getDouble(0);
                }
            }
        } catch (Exception e) {
            LogRepository.e(this.getClass().getSimpleName(), "Failed to get max speed by trip. Trip ID: " + tripId);
            LogRepository.e(this.getClass().getSimpleName(), e);
        }

        return speed;
    }

    /**
     * Get average satellite count from a trip
     * @param tripId
     * @return average satellite count
     */
    public float getAvgSatelliteCountByTrip (long tripId) {
        // Averages the satellite count over the trip's rows. For example, counts of 6, 7 and 8
        // give 7.0, which is returned as a float.
        String[] whereArgs = new String[]{String.valueOf(tripId)};
        float count = 0;
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
        SQLiteDatabase db = this.getReadableDB();

        try {
            try (Cursor cursor = db.query(
                    this.tableName,
                    new String[]{"AVG(" + SQLiteHelper.POSITION_COLUMN_SATELLITE[0] + ") as total"},
                    where,
                    whereArgs,
                    null,
                    null,
                    null)) {
                if (cursor.moveToNext()) {
                    // The average is kept with its fractional part because it is read as a float.
                    count = cursor.getFloat(0);
                }
            }
        } catch (Exception e) {
            LogRepository.e(this.getClass().getSimpleName(), "Failed to get average satellite count by trip. Trip ID: " + tripId);
            LogRepository.e(this.getClass().getSimpleName(), e);
        }

        return count;
    }

    /**
     * Get the highest GPS lock value from a trip
     * @param tripId
     * @return gps lock value
     */
    public int getGpsLock (long tripId) {
        // Returns the highest value of the GPS-locked column for the trip, read as an int, or 0 if
        // the query throws.
        String[] whereArgs = new String[]{String.valueOf(tripId)};
        int speed = 0;
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
        SQLiteDatabase db = this.getReadableDB();

        try {
            try (Cursor cursor = db.query(
                    this.tableName,
                    new String[]{"MAX(" + SQLiteHelper.POSITION_COLUMN_GPS_LOCKED[0] + ") as total"},
                    where,
                    whereArgs,
                    null,
                    null,
                    null)) {
                if (cursor.moveToNext()) {
                    speed = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            LogRepository.e(this.getClass().getSimpleName(), "Failed to get gps lock by trip. Trip ID: " + tripId);
            LogRepository.e(this.getClass().getSimpleName(), e);
        }

        return speed;
    }

    /**
     * Get best gps accuracy metrics for a trip
     * @param tripId
     * @return best accuracy value
     */
    public int getBestAccuracyByTrip (long tripId) {
        // Takes the lowest stored accuracy value for the trip as the best one.
        String[] whereArgs = new String[]{String.valueOf(tripId)};
        int accuracy = 0;
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
        SQLiteDatabase db = this.getReadableDB();

        try {
            try (Cursor cursor = db.query(
                    this.tableName,
                    new String[]{"MIN(" + SQLiteHelper.POSITION_COLUMN_ACCURACY[0] + ") as total"},
                    where,
                    whereArgs,
                    null,
                    null,
                    null)) {
                if (cursor.moveToNext()) {
                    // The value is read as an int, so a fractional accuracy loses its fractional
                    // part, for example 3.8 becomes 3.
                    accuracy = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            LogRepository.e(this.getClass().getSimpleName(), "Failed to get best accuracy by trip. Trip ID: " + tripId);
            LogRepository.e(this.getClass().getSimpleName(), e);
        }

        return accuracy;
    }

    /**
     * Get average gps accuracy metrics for a trip
     * @param tripId
     * @return average accuracy value
     */
    public int getAvgAccuracyByTrip (long tripId) {
        // Averages the accuracy column over the trip's rows. The result is returned as an int, or
        // 0 if the query throws.
        String[] whereArgs = new String[]{String.valueOf(tripId)};
        int accuracy = 0;
        String where = SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
        SQLiteDatabase db = this.getReadableDB();

        try {
            try (Cursor cursor = db.query(
                    this.tableName,
                    new String[]{"AVG(" + SQLiteHelper.POSITION_COLUMN_ACCURACY[0] + ") as total"},
                    where,
                    whereArgs,
                    null,
                    null,
                    null)) {
                if (cursor.moveToNext()) {
                    // The average is read as an int, so its fraction is dropped: accuracies of 4
                    // and 5 average 4.5 but return 4.
                    accuracy = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            LogRepository.e(this.getClass().getSimpleName(), "Failed to get best accuracy by trip. Trip ID: " + tripId);
            LogRepository.e(this.getClass().getSimpleName(), e);
        }

        return accuracy;
    }
}
