/*
 * Stores string key/value settings in the local "settings" table through the content resolver.
 * Rows are looked up by their key, while update and delete target the row's _ID, so a Setting
 * should come from get or all, which fill in its id. toContentValues writes only the key and
 * value, and cursorToPosition reads the id back together with them.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Local.Setting;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class SettingsDataSource extends BaseDataSource
{
    private static String TAG = "SettingsDataSource";

    /**
     * The id of the inserted row is not copied back, so the returned object cannot be passed to
     * update or delete until it has been read again.
     */
    public static Setting create(Setting object)
    {
        ContentValues values = toContentValues(object);

        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("settings");

        resolver.insert(uri, values);

        return object;
    }

    /**
     * Never returns null: when there is no matching row or the query fails, the result is a new
     * Setting whose fields were not filled from any row.
     */
    public static Setting get(String key)
    {
        Setting object = new Setting();
        // The column name is quoted so that `key` is read as an identifier and not as the SQL
        // keyword.
        String selection = "`key` = ?";
        String[] args = new String[]{key};

        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("settings");

        try (Cursor cursor = resolver.query(uri, null, selection, args, null))
        {
            if (cursor != null)
            {
                if(cursor.getCount() > 0)
                {
                    cursor.moveToFirst();

                    // Set setting data
                    object.setId(cursor.getLong(cursor.getColumnIndex(BaseColumns._ID)));
                    object.setKey(cursor.getString(cursor.getColumnIndex(SQLiteHelper.SETTING_COLUMN_KEY[0])));
                    object.setValue(cursor.getString(cursor.getColumnIndex(SQLiteHelper.SETTING_COLUMN_VALUE[0])));
                }
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "Failed to get Setting. Key: " + key);
            Logger.e(TAG, e);
        }
        return object;
    }

    /**
     * Matches only on _ID, so the key and value on the object play no part in which row is
     * removed.
     */
    public static void delete(Setting object)
    {
        String[] args = new String[]{String.valueOf(object.getId())};

        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("settings");

        resolver.delete(uri, BaseColumns._ID + " = ?", args);
    }

    public static void update(Setting object)
    {
        String[] args = new String[]{String.valueOf(object.getId())};

        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("settings");

        // Rewrites both key and value of the row with this id; _ID is not in the values, so the
        // row keeps its id.
        resolver.update(uri, toContentValues(object), BaseColumns._ID + " = ?", args);
    }

    public static ArrayList<Setting> all()
    {
        ArrayList<Setting> objects = new ArrayList<>();
        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("settings");

        try (Cursor cursor = resolver.query(uri, null, null, null, null))
        {
            // A null cursor makes this call throw; the catch logs it and the list comes back
            // empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                objects.add(cursorToPosition(cursor));
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "Failed to get Setting");
            Logger.e(TAG, e);
        }

        return objects;
    }

    private static ContentValues toContentValues(Setting object)
    {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.SETTING_COLUMN_KEY[0], object.getKey());
        values.put(SQLiteHelper.SETTING_COLUMN_VALUE[0], object.getValue());

        return values;
    }

    private static Setting cursorToPosition(Cursor cursor)
    {
        Setting object = new Setting();
        object.setId(cursor.getLong(cursor.getColumnIndex(BaseColumns._ID)));
        object.setKey(cursor.getString(cursor.getColumnIndex(SQLiteHelper.SETTING_COLUMN_KEY[0])));
        object.setValue(cursor.getString(cursor.getColumnIndex(SQLiteHelper.SETTING_COLUMN_VALUE[0])));
        return object;
    }

    /**
     * Drops the table and recreates it from SQLiteHelper's schema, going to the database directly
     * rather than through the resolver.
     */
    public static void truncate()
    {
        getDB().execSQL("DROP TABLE IF EXISTS settings");
        getDB().execSQL(SQLiteHelper.CREATE_SETTINGS);
    }
}
