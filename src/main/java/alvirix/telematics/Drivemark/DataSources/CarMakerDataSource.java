/*
 * Persists Insurance records in the car_makers table through the app content provider. Name,
 * pinned flag, creator, creation time and id are mapped in both directions. Reads catch and log
 * any failure instead of throwing, so callers always get a list or an object back. truncate
 * rebuilds the table on the raw database.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class CarMakerDataSource extends BaseDataSource {

    private static String TAG = "CarMakerDataSource";

    public static Insurance create(Insurance car) {
        ContentValues values = toContentValues(car);
        getResolver().insert(getContentUri("car_makers"), values);
        return car;
    }

    public static ArrayList<Insurance> all() {
        ArrayList<Insurance> CarMakers = new ArrayList<>();
        try (Cursor cursor = getResolver()
                .query(getContentUri("car_makers"), null, null, null, null);) {
            // An empty result leaves the cursor after the last row, so the loop is skipped. An
            // exception midway keeps the rows already added, and those are returned.
            cursor.moveToFirst();

            // Extract the results and save in array.
            while (!cursor.isAfterLast()) {
                CarMakers.add(cursorToItem(cursor));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get car maker");
            Logger.e(TAG, e);
        }

        return CarMakers;
    }

    public static Insurance get(long id) {
        // Starts as a blank Insurance, so a missing id or a failed query returns this object
        // rather than null.
        Insurance car = new Insurance();
        String[] filter = new String[]{String.valueOf(id)};
        // Filters on the literal column name id rather than a SQLiteHelper constant.
        try (Cursor cursor = getResolver().query(getContentUri("car_makers"), null, "`id` = ?", filter, null);) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                car = cursorToItem(cursor);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get car maker. Car Maker id: " + id);
            Logger.e(TAG, e);
        }

        return car;
    }

    public static ContentValues toContentValues(Insurance car) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.CAR_MAKERS_COLUMN_NAME[0], car.getName());
        values.put(SQLiteHelper.CAR_MAKERS_COLUMN_PINNED[0], car.getPinned());
        values.put(SQLiteHelper.CAR_MAKERS_COLUMN_CREATED_BY[0], car.getCreatedBy());
        values.put(SQLiteHelper.CAR_MAKERS_COLUMN_CREATED_AT[0], car.getCreatedAt());
        // The id is written explicitly, so a stored record keeps the id it came with.
        values.put(SQLiteHelper.CAR_MAKERS_COLUMN_ID[0], car.getId());
        return values;
    }

    private static Insurance cursorToItem(Cursor cursor) {
        Insurance car = new Insurance();
        car.setName(cursor.getString(cursor.getColumnIndex(SQLiteHelper.CAR_MAKERS_COLUMN_NAME[0])));
        car.setPinned(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.CAR_MAKERS_COLUMN_PINNED[0])));
        car.setCreatedBy(cursor.getString(cursor.getColumnIndex(SQLiteHelper.CAR_MAKERS_COLUMN_CREATED_BY[0])));
        car.setCreatedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.CAR_MAKERS_COLUMN_CREATED_AT[0])));
        car.setId(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.CAR_MAKERS_COLUMN_ID[0])));
        return car;
    }

    /**
     * Goes straight to the database, opening it through getDB if needed, and recreates the table
     * from CREATE_CAR_MAKERS.
     */
    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS car_makers");
        getDB().execSQL(SQLiteHelper.CREATE_CAR_MAKERS);
    }

}
