/*
 * Stores GPS positions in the local "travels_positions" table and reads back those a vehicle
 * recorded within a time window. Writes flatten a Position and its optional Harsh event into one
 * row. Reads query by vehicle and tracked-at range and rebuild each row with cursorToItem.
 * TravelsDataSource calls getByDate with a trip's start and end times to fill that trip's
 * histories.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Harsh;
import alvirix.telematics.Drivemark.Model.Position;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class TravelsPositionsDataSource extends BaseDataSource {

    private static String TAG = TravelsPositionsDataSource.class.getSimpleName();

    /**
     * Create item.
     *
     * @param item Position
     * @return Position
     */
    public static Position create(Position item) {
        getResolver().insert(
            BaseDataSource.getContentUri("travels_positions"),
            TravelsPositionsDataSource.toContentValues(item)
        );
        return item;
    }

    /**
     * Both bounds are exclusive and are compared with the stored tracked-at values exactly as
     * given, so callers must pass them in the format the rows were written with. An empty or
     * failed query yields an empty or partial list, never null.
     */
    public static ArrayList<Position> getByDate(int vehicleId,
                                                String SQLformattedStartDateTime,
                                                String SQLformattedEndDateTime) {
        ArrayList<Position> items = new ArrayList<>();

        String[] selectionArgs = {
            String.valueOf(vehicleId),
            SQLformattedStartDateTime,
            SQLformattedEndDateTime
        };

        try (Cursor cursor = getResolver().query(
            BaseDataSource.getContentUri("travels_positions"),
            null,
            SQLiteHelper.TRAVELS_POSITION_COLUMN_VEHICLE_ID[0] + " = ? AND " +
                SQLiteHelper.TRAVELS_POSITION_COLUMN_TRACKED_AT[0] + " > ? AND " +
                SQLiteHelper.TRAVELS_POSITION_COLUMN_TRACKED_AT[0] + " < ?",
            selectionArgs,
            null)
        ) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Position item = TravelsPositionsDataSource.cursorToItem(cursor);
                items.add(item);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // The error is logged with the window and swallowed, so a failed read looks like a
            // trip with fewer positions or none.
            Logger.e(TAG, "Failed to get Travel Histories by date. Date: " +
                SQLformattedStartDateTime + " " +
                SQLformattedEndDateTime);

            Logger.e(TAG, e);
        }

        return items;
    }

    /**
     * Map Position to ContentValues.
     *
     * @param item Position
     * @return ContentValues
     */
    public static ContentValues toContentValues(Position item) {
        ContentValues values = new ContentValues();
        // The position's own id is written as the row key _id, so inserting the same position
        // twice targets the same key.
        values.put("_id", item.getId());
        values.put(SQLiteHelper.TRAVELS_POSITION_COLUMN_VEHICLE_ID[0], item.getVehicleId());
        values.put(SQLiteHelper.TRAVELS_POSITION_COLUMN_LATITUDE[0], item.getLatitude());
        values.put(SQLiteHelper.TRAVELS_POSITION_COLUMN_LONGITUDE[0], item.getLongitude());
        values.put(SQLiteHelper.TRAVELS_POSITION_COLUMN_TRACKED_AT[0], item.getTrackedAt());
        values.put(SQLiteHelper.TRAVELS_POSITION_COLUMN_SPEED[0], item.getSpeed());

        Harsh harsh = item.getHarsh();
        // Harsh columns are written only when the position has a harsh event.
        if (harsh != null) {
            values.put(SQLiteHelper.TRAVELS_POSITION_COLUMN_HARSH_TYPE[0], harsh.getType());
            values.put(SQLiteHelper.TRAVELS_POSITION_COLUMN_HARSH_VELOCITY[0], harsh.getVelocity());
        }
        return values;
    }

    /**
     * Map Cursor to Position.
     *
     * @param cursor Cursor
     * @return Position
     */
    private static Position cursorToItem(Cursor cursor) {
        Position item = new Position();
        item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        item.setVehicleId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_POSITION_COLUMN_VEHICLE_ID[0])));
        item.setLatitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVELS_POSITION_COLUMN_LATITUDE[0])));
        item.setLongitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVELS_POSITION_COLUMN_LONGITUDE[0])));
        item.setTrackedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.TRAVELS_POSITION_COLUMN_TRACKED_AT[0])));
        item.setSpeed(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.TRAVELS_POSITION_COLUMN_SPEED[0])));

        // A null harsh type marks a position without a harsh event. The velocity is read either
        // way but is used only when the type is present.
        String harshType = cursor.getString(cursor.getColumnIndex(SQLiteHelper.TRAVELS_POSITION_COLUMN_HARSH_TYPE[0]));
        Integer harshVelocity = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.TRAVELS_POSITION_COLUMN_HARSH_VELOCITY[0]));
        if (harshType != null) {
            item.setHarsh(new Harsh(harshType, harshVelocity));
        }
        return item;
    }

    /**
     * Empties the table by dropping and recreating it on the database directly, bypassing the
     * content resolver.
     */
    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS travels_positions");
        getDB().execSQL(SQLiteHelper.CREATE_TRAVELS_POSITIONS);
    }
}
