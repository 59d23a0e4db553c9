/*
 * Stores a platform vehicle (a device with its odometer, today's maximum speed and driving-score
 * breakdown) through the content resolver at the "platform_vehicles" URI. create flattens the
 * device with toContentValues, and getCurrent reads back only the first row through cursorToItem.
 * truncate clears the table on the database directly.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import alvirix.telematics.Drivemark.Model.DrivemarkBreakdown;
import alvirix.telematics.Drivemark.Model.Platform.Device;
import alvirix.telematics.Drivemark.Model.Platform.PlatformVehicle;
import alvirix.telematics.utils.SQLiteHelper;

public class PlatformVehicleDataSource extends BaseDataSource {

    public static PlatformVehicle create(PlatformVehicle vehicle) {
        getResolver().insert(getContentUri("platform_vehicles"), toContentValues(vehicle));
        return vehicle;
    }

    public static PlatformVehicle getCurrent() {
        // Unlike the getters of the other data sources, the result stays null when the cursor is
        // null or the table is empty, so callers must check for null.
        PlatformVehicle vehicle = null;
        Cursor cursor = getResolver().query(getContentUri("platform_vehicles"), null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            vehicle = cursorToItem(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return vehicle;
    }

    public static ContentValues toContentValues(PlatformVehicle item) {
        ContentValues values = new ContentValues();
        // The device id becomes the row's _id, so item.getDevice() must not be null; every column
        // here comes from the device.
        values.put("_id", item.getDevice().getId());
        values.put(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_IMEI[0], item.getDevice().getImei());
        values.put(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_DESCRIPTION[0], item.getDevice().getDescription());
        values.put(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_VEHICLE_NUMBER[0], item.getDevice().getVehicleNumber());
        values.put(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_TODAY_MAX_SPEED[0], item.getDevice().getTodayMaxSpeed());
        values.put(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_ODOMETER[0], item.getDevice().getOdometer());
        DrivemarkBreakdown drivemark = item.getDevice().getDrivemark();
        // Score and the four breakdown scores are written only when the device has a breakdown, so
        // the score depends on the breakdown even though it is read from the device.
        if (drivemark != null) {
            values.put(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_SCORE[0], item.getDevice().getScore());
            values.put(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE[0], drivemark.getHarshBrake());
            values.put(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE[0], drivemark.getHarshCorner());
            values.put(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE[0], drivemark.getHarshAccelerate());
            values.put(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_DRIVEMARK_SPEED_SCORE[0], drivemark.getSpeed());
        }
        return values;
    }

    private static PlatformVehicle cursorToItem(Cursor cursor) {
        PlatformVehicle vehicle = new PlatformVehicle();

        Device device = new Device();
        device.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        device.setImei(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_IMEI[0])));
        device.setDescription(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_DESCRIPTION[0])));
        device.setVehicleNumber(cursor.getString(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_VEHICLE_NUMBER[0])));
        device.setTodayMaxSpeed(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_TODAY_MAX_SPEED[0])));
        device.setOdometer(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_ODOMETER[0])));
        // Score is set only when its column is not null, so a row written without a breakdown
        // leaves the device's score at its default value.
        if (!cursor.isNull(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_SCORE[0]))) {
            device.setScore(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_SCORE[0])));
        }

        // A breakdown is attached on every read, even when its columns were never written.
        DrivemarkBreakdown drivemark = new DrivemarkBreakdown();
        drivemark.setHarshBrake(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE[0])));
        drivemark.setHarshCorner(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE[0])));
        drivemark.setHarshAccelerate(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE[0])));
        drivemark.setSpeed(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.PLATFORM_VEHICLE_COLUMN_DRIVEMARK_SPEED_SCORE[0])));
        device.setDrivemark(drivemark);

        vehicle.setDevice(device);

        return vehicle;
    }

    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS platform_vehicles");
        // Recreates the table from SQLiteHelper.CREATE_PLATFORM_VEHICLES after dropping it, so
        // getCurrent returns null until the next create.
        getDB().execSQL(SQLiteHelper.CREATE_PLATFORM_VEHICLES);
    }
}
