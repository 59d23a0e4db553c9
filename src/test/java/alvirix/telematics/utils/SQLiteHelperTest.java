/*
 * Checks SQLiteHelper's schema on a fresh install and its upgrade to version 54. The first test
 * lists the tables the helper creates; the second inserts a user row, sets the database version
 * back to 53 and reopens it, so the helper's upgrade runs on real data before the row is read
 * back.
 */
package alvirix.telematics.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's local database, as the reassembled helper creates and upgrades it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SQLiteHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallCreatesEveryTable() {
        SQLiteDatabase db = new SQLiteHelper(app).getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // android_metadata and sqlite_sequence are made by Android and SQLite, not by the helper,
        // so they are excluded from the count.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'sqlite_sequence')", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        assertEquals(32, tables.size());
        assertTrue(tables.contains(SQLiteHelper.TABLE_LOGS));
        assertTrue(tables.contains(SQLiteHelper.TABLE_PERSONAL_ACCIDENTS));
        db.close();
    }

    @Test
    public void upgradeTo54RebuildsUsersAndKeepsTheirRows() {
        SQLiteDatabase db = new SQLiteHelper(app).getWritableDatabase();
        // The column constants are arrays, and element 0 is taken as the column name.
        ContentValues user = new ContentValues();
        user.put("_id", "uid-1");
        user.put(SQLiteHelper.USER_COLUMN_USERDATA_FULL_NAME[0], "Aina Rahman");
        user.put(SQLiteHelper.USER_COLUMN_USERDATA_CARD_TOUCHNGO[0], "TNG-42");
        db.insertOrThrow(SQLiteHelper.TABLE_USERS, null, user);
        // Lowering the stored version to 53 makes the next open run the helper's upgrade from 53,
        // and closing first makes the next helper reopen the file.
        db.setVersion(53);
        db.close();

        db = new SQLiteHelper(app).getWritableDatabase();
        // Version 54 here shows that the upgrade ran through to the helper's current version.
        assertEquals(54, db.getVersion());
        try (Cursor c = db.query(SQLiteHelper.TABLE_USERS, null, null, null, null, null, null)) {
            // Exactly one row proves that the rebuilt users table kept the old row and added none.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("uid-1", c.getString(c.getColumnIndexOrThrow("_id")));
            assertEquals("Aina Rahman", c.getString(c.getColumnIndexOrThrow(SQLiteHelper.USER_COLUMN_USERDATA_FULL_NAME[0])));
            assertEquals("TNG-42", c.getString(c.getColumnIndexOrThrow(SQLiteHelper.USER_COLUMN_USERDATA_CARD_TOUCHNGO[0])));
        }
        db.close();
    }
}
