/*
 * Persists trips in the trips table and builds trip summaries from the position rows that
 * PositionRepository links to each trip. Loading a trip by id recomputes distance, duration,
 * maximum and average speed from its positions, and deleting a trip also deletes those positions.
 * getRunningStats takes the newest running trip whose sync column is 0 and fills its totals with
 * an SQL aggregate over the positions table. It then fills the start from
 * PositionRepository.getTripStart and the histories from getTripIncidents. getLast, getAllPending
 * and getRunningStats read through the readable database handle rather than the shared writable
 * one.
 */
package com.alvirix.beaconsdk.repositories;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alvirix.beaconsdk.models.PositionModel;
import com.alvirix.beaconsdk.models.TripModel;
import com.alvirix.beaconsdk.utilities.SQLiteHelper;

import java.util.ArrayList;

public class TripRepository extends BaseRepository<TripModel> {
    public TripRepository() {
        this.tableCreation = SQLiteHelper.CREATE_TRIPS;
        this.tableName = "trips";
        this.idField = "id";
    }

    @Override
    protected TripModel newModel() {
        return new TripModel();
    }

    @Override
    protected ContentValues toContentValues(TripModel model) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.TRIP_COLUMN_RUNNING[0], model.getRunning());
        values.put(SQLiteHelper.TRIP_COLUMN_START_LATITUDE[0], model.getStartLatitude());
        values.put(SQLiteHelper.TRIP_COLUMN_START_LONGITUDE[0], model.getStartLongitude());
        values.put(SQLiteHelper.TRIP_COLUMN_STARTED_AT[0], model.getStartedAt());
        values.put(SQLiteHelper.TRIP_COLUMN_END_LATITUDE[0], model.getEndLatitude());
        values.put(SQLiteHelper.TRIP_COLUMN_END_LONGITUDE[0], model.getEndLongitude());
        values.put(SQLiteHelper.TRIP_COLUMN_ENDED_AT[0], model.getEndedAt());
        values.put(SQLiteHelper.TRIP_COLUMN_DISTANCE[0], model.getDistance());
        values.put(SQLiteHelper.TRIP_COLUMN_DURATION[0], model.getDuration());
        values.put(SQLiteHelper.TRIP_COLUMN_MAX_SPEED[0], model.getMaxSpeed());
        values.put(SQLiteHelper.TRIP_COLUMN_SYNC[0], model.getSync());
        values.put(SQLiteHelper.TRIP_COLUMN_BATTERY_START[0], model.getBatteryStart());
        values.put(SQLiteHelper.TRIP_COLUMN_BATTERY_END[0], model.getBatteryEnd());
        values.put(SQLiteHelper.TRIP_COLUMN_AVG_SATELLITE_COUNT[0], model.getAvgSatteliteCount());
        values.put(SQLiteHelper.TRIP_COLUMN_GPS_HAS_LOCK[0], model.getGpsLock());

        return values;
    }

    @Override
    protected TripModel cursorToItem(Cursor cursor) {
        TripModel model = new TripModel();
        // The id is read by position 0, so the table's first column must be its id.
        model.setId(cursor.getLong(0));
        model.setRunning(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_RUNNING[0])));
        model.setStartLatitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_START_LATITUDE[0])));
        model.setStartLongitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_START_LONGITUDE[0])));
        model.setStartedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_STARTED_AT[0])));
        model.setEndLatitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_END_LATITUDE[0])));
        model.setEndLongitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_END_LONGITUDE[0])));
        model.setEndedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_ENDED_AT[0])));
        model.setDistance(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_DISTANCE[0])));
        model.setDuration(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_DURATION[0])));
        model.setMaxSpeed(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_MAX_SPEED[0])));
        model.setSync(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_SYNC[0])));
        model.setBatteryStart(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_BATTERY_START[0])));
        model.setBatteryEnd(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_BATTERY_END[0])));
        model.setAvgSatteliteCount(cursor.getFloat(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_AVG_SATELLITE_COUNT[0])));
        model.setGpsLock(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRIP_COLUMN_GPS_HAS_LOCK[0])));

        return model;
    }

    @Override
    public TripModel get(long itemId) {
        TripModel trip = super.get(itemId);

        PositionRepository positionRepository =  new PositionRepository();
        ArrayList<PositionModel> positions = positionRepository.getAllByTrip(trip.getId());

        // With no positions, the distance, duration and max speed stored on the row are kept, and
        // no histories or average speed are set.
        if(positions.size() > 0) {
            double distance = 0.0;
            double duration = 0;
            double maxSpeed = 0.0;
            double total = 0;

            // Sums distance and duration, tracks the largest speed and totals the speeds for a
            // plain mean; e.g. speeds of 10, 20 and 30 give a max of 30 and an average of 60 / 3 =
            // 20.
            for(PositionModel position : positions) {
                distance += position.getDistance();
                duration += position.getDuration();
                maxSpeed = Math.max(maxSpeed, position.getSpeed());
                total += position.getSpeed();
            }

            trip.setHistories(positions);
            trip.setDistance(distance);
            trip.setDuration(duration);
            trip.setMaxSpeed(maxSpeed);
            // positions.size() is at least 1 inside this branch, so the divisor is never zero.
            trip.setAverageSpeed(total / positions.size());
        }

        return trip;
    }

    @Override
    public void delete(TripModel trip) {
        // The trip row is removed first, then every position carrying this trip id.
        super.delete(trip);

        PositionRepository positionRepository =  new PositionRepository();
        positionRepository.deleteByTrip(trip.getId());
    }

    public TripModel getLast() {
        SQLiteDatabase db = getReadableDB();
        String orderBy = "id DESC";
        // The limit "0, 1" means offset 0 and one row, so with id DESC this yields the highest id,
        // or null when the table is empty.
        Cursor cursor = db.query(this.tableName, null, null, null, null, null, orderBy, "0, 1");

        TripModel model = null;
        if(cursor.moveToFirst()) {
            model = cursorToItem(cursor);
        }
        cursor.close();

        return model;
    }


    public ArrayList<TripModel> getAllPending() {
        ArrayList<TripModel> models = new ArrayList<>();

        String where = SQLiteHelper.TRIP_COLUMN_SYNC[0] + " = ?";
        String[] whereArgs = new String[]{"0"};

        SQLiteDatabase db = getReadableDB();
        Cursor cursor = db.query(this.tableName, null, where, whereArgs, null, null, null);

        if(cursor != null) {
            // On an empty result moveToFirst fails and isAfterLast is true, so the loop is skipped
            // and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                models.add(cursorToItem(cursor));
                cursor.moveToNext();
            }
            // always close the cursor
            cursor.close();
        }

        return models;
    }

    public TripModel getRunningStats() {
        SQLiteDatabase db = getReadableDB();
        // Matches trips whose sync is 0 and running is 1; with id DESC, only the first row, the
        // one with the highest id, is used.
        String where = SQLiteHelper.TRIP_COLUMN_SYNC[0] + "= ? AND " + SQLiteHelper.TRIP_COLUMN_RUNNING[0] + " = ?";
        String[] whereArgs = new String[]{"0", "1"};
        String orderBy = "id DESC";
        Cursor cursor = db.query(this.tableName, null, where, whereArgs, null, null, orderBy);

        if(cursor.moveToFirst()) {
            TripModel trip = cursorToItem(cursor);
            // Closed early because the variable is reused for the aggregate query below.
            cursor.close();

            String[] args = new String[]{String.valueOf(trip.getId())};

            String sumDistance = "SUM(" + SQLiteHelper.POSITION_COLUMN_DISTANCE[0] + ") AS " + SQLiteHelper.TRIP_COLUMN_DISTANCE[0];
            String sumDuration = "SUM(" + SQLiteHelper.POSITION_COLUMN_DURATION[0] + ") AS " + SQLiteHelper.TRIP_COLUMN_DURATION[0];
            String maxSpeed = "MAX(" + SQLiteHelper.POSITION_COLUMN_SPEED[0] + ") AS " + SQLiteHelper.TRIP_COLUMN_MAX_SPEED[0];
            // The SELECT lists the distance sum, the duration sum and the max speed in that order,
            // matching indexes 0, 1 and 2 read below; grouped by the trip column with one trip id
            // bound, it returns at most one row.
            String query = "SELECT " + sumDistance + ", " + sumDuration + ", " + maxSpeed;
            query += " FROM positions WHERE " + SQLiteHelper.POSITION_COLUMN_TRIP[0] + " = ?";
            query += " GROUP BY " + SQLiteHelper.POSITION_COLUMN_TRIP[0];

            cursor = db.rawQuery(query, args);

            // With no positions for the trip there is no row, so the values from the trip row
            // stay.
            if(cursor.moveToFirst()) {
                trip.setDistance(cursor.getDouble(0));
                trip.setDuration(cursor.getDouble(1));
                trip.setMaxSpeed(cursor.getDouble(2));
            }
            cursor.close();

            PositionRepository positionRepository = new PositionRepository();
            PositionModel startPosition = positionRepository.getTripStart(trip);

            // The start coordinates and time from the start position override those stored on the
            // trip row.
            if(startPosition != null) {
                trip.setStartLatitude(startPosition.getLatitude());
                trip.setStartLongitude(startPosition.getLongitude());
                trip.setStartedAt(startPosition.getTrackedAt());
            }

            ArrayList<PositionModel> positions = positionRepository.getTripIncidents(trip);

            // Unlike get, the histories here hold only what getTripIncidents returns, and no
            // average speed is set.
            trip.setHistories(positions);

            return trip;
        }
        // Reached when no running trip with sync 0 exists; the first cursor is closed and null is
        // returned.
        cursor.close();

        return null;
    }
}
