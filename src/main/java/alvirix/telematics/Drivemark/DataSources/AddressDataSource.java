/*
 * Caches resolved addresses keyed by latitude and longitude in the addresses table. Inserts and
 * reads go through the app content provider, and the raw database is used only to reset the table.
 * toContentValues and cursorToItem map the same five columns in both directions, so a stored
 * LocalAddress reads back field for field.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import alvirix.telematics.Drivemark.Model.Local.LocalAddress;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class AddressDataSource extends BaseDataSource {

    private static String TAG = "AddressDataSource";

    /**
     * Returns the same object it was given; the URI of the inserted row is discarded.
     */
    public static LocalAddress create(LocalAddress Address) {
        ContentValues values = toContentValues(Address);
        getResolver().insert(getContentUri("addresses"), values);
        return Address;
    }

    public static LocalAddress get(double latitude, double longitude) {
        LocalAddress address = null;
        // Coordinates are bound as their Java string form. For example, get(45.5, 9.19) binds
        // "45.5" and "9.19", so a lookup only hits when the same doubles were stored.
        String[] filter = new String[]{String.valueOf(latitude), String.valueOf(longitude)};
        try (Cursor cursor = getResolver()
                .query(getContentUri("addresses"), null, SQLiteHelper.ADDRESS_COLUMN_LATITUDE[0] + " = ? AND " + SQLiteHelper.ADDRESS_COLUMN_LONGITUDE[0] + " = ?", filter, null);) {
            cursor.moveToFirst();

            // Only the first matching row is read. When nothing matches, or the query throws and
            // the exception is logged, the result stays null.
            if (cursor.getCount() > 0) {
                address = cursorToItem(cursor);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get address");
            Logger.e(TAG, e);
        }

        return address;
    }

    public static ContentValues toContentValues(LocalAddress address) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.ADDRESS_COLUMN_LATITUDE[0], address.getLatitude());
        values.put(SQLiteHelper.ADDRESS_COLUMN_LONGITUDE[0], address.getLongitude());
        values.put(SQLiteHelper.ADDRESS_COLUMN_ADDRESS[0], address.getAddress());
        values.put(SQLiteHelper.ADDRESS_COLUMN_ADDRESS_SHORT[0], address.getAddressShort());
        values.put(SQLiteHelper.ADDRESS_COLUMN_TIMESTAMP[0], address.getTimestamp());
        return values;
    }

    private static LocalAddress cursorToItem(Cursor cursor) {
        LocalAddress address = new LocalAddress();
        address.setLatitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.ADDRESS_COLUMN_LATITUDE[0])));
        address.setLongitude(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.ADDRESS_COLUMN_LONGITUDE[0])));
        address.setAddress(cursor.getString(cursor.getColumnIndex(SQLiteHelper.ADDRESS_COLUMN_ADDRESS[0])));
        address.setAddressShort(cursor.getString(cursor.getColumnIndex(SQLiteHelper.ADDRESS_COLUMN_ADDRESS_SHORT[0])));
        address.setTimestamp(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.ADDRESS_COLUMN_TIMESTAMP[0])));
        return address;
    }

    /**
     * Drops and recreates the table through getDB(), which opens the database first if it is
     * closed.
     */
    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS addresses");
        getDB().execSQL(SQLiteHelper.CREATE_ADDRESSES);
    }
}
