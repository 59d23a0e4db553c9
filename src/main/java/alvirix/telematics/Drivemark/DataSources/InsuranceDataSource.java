/*
 * Keeps insurer records under the "insurers" content URI of the app's resolver, converting between
 * Insurance objects and rows with toContentValues and cursorToItem, which both use the first entry
 * of each SQLiteHelper column array as the key. Reads are always filtered by country code: all()
 * by the caller's code, and get() by both id and the fixed code "MY". truncate rebuilds the table
 * on the database directly.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Insurance;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class InsuranceDataSource extends BaseDataSource {

    private static String TAG = "InsuranceDataSource";

    /**
     * Inserts the row and returns the given item unchanged; the result of insert is discarded.
     */
    public static Insurance create(Insurance item) {

        getResolver().insert(getContentUri("insurers"), toContentValues(item));
        return item;
    }

    /**
     * Returns insurers whose country column exactly equals countryCode. Errors, including a null
     * cursor, are logged and yield the rows gathered so far or an empty list.
     */
    public static ArrayList<Insurance> all(String countryCode) {
        ArrayList<Insurance> items = new ArrayList<Insurance>();

        String[] args = { countryCode };

        try (Cursor cursor = getResolver().query(getContentUri("insurers"),
                    null, SQLiteHelper.INSURERS_COLUMN_COUNTRY[0] + " = ?", args, null)) {

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Insurance item = cursorToItem(cursor);
                items.add(item);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Insurer list by country. Country code: " + countryCode);
            Logger.e(TAG, e);
        }
        return items;
    }

    /**
     * A miss or an error returns a fresh empty Insurance rather than null, so callers cannot
     * detect a missing insurer with a null check.
     */
    public static Insurance get(long id) {
        Insurance newItem = new Insurance();

        // Lookup is always restricted to the "MY" country code
        String [] args = { String.valueOf(id), "MY" };
        try (Cursor cursor = getResolver().query(getContentUri("insurers"),
                    null, SQLiteHelper.INSURERS_COLUMN_ID[0]
                            + " = ? AND " + SQLiteHelper.INSURERS_COLUMN_COUNTRY[0] + " = ?", args, null)) {
            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    newItem = cursorToItem(cursor);
                }
            }

        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Insurer. Insurer id: " + id +
                    " Country code: MY");
            Logger.e(TAG, e);
        }

        return newItem;
    }

    /**
     * The id and country code are written along with the other fields, so a stored row keeps the
     * id the caller set and can later be found by get() and all().
     */
    public static ContentValues toContentValues(Insurance item) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.INSURERS_COLUMN_NAME[0], item.getName());
        values.put(SQLiteHelper.INSURERS_COLUMN_PINNED[0], item.getPinned());
        values.put(SQLiteHelper.INSURERS_COLUMN_HAS_PA[0], item.getPA());
        values.put(SQLiteHelper.INSURERS_COLUMN_CREATED_BY[0], item.getCreatedBy());
        values.put(SQLiteHelper.INSURERS_COLUMN_CREATED_AT[0], item.getCreatedAt());
        values.put(SQLiteHelper.INSURERS_COLUMN_ID[0], item.getId());
        values.put(SQLiteHelper.INSURERS_COLUMN_COUNTRY[0], item.getCountryCode());
        return values;
    }

    /**
     * Reads the current row; pinned and has-PA come back as ints and the id as a long.
     */
    private static Insurance cursorToItem(Cursor cursor) {
        Insurance item = new Insurance();
        item.setName(cursor.getString(cursor.getColumnIndex(SQLiteHelper.INSURERS_COLUMN_NAME[0])));
        item.setPinned(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.INSURERS_COLUMN_PINNED[0])));
        item.setHasPA(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.INSURERS_COLUMN_HAS_PA[0])));
        item.setCreatedBy(cursor.getString(cursor.getColumnIndex(SQLiteHelper.INSURERS_COLUMN_CREATED_BY[0])));
        item.setCreatedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.INSURERS_COLUMN_CREATED_AT[0])));
        item.setId(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.INSURERS_COLUMN_ID[0])));
        item.setCountryCode( cursor.getString(cursor.getColumnIndex(SQLiteHelper.INSURERS_COLUMN_COUNTRY[0])));
        return item;
    }

    /**
     * Drops the table and recreates it from SQLiteHelper.CREATE_INSURERS, which removes the
     * insurers of every country, not just one.
     */
    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS insurers");
        getDB().execSQL(SQLiteHelper.CREATE_INSURERS);
    }
}
