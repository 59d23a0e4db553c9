/*
 * Keeps knowledgebase entries (id, name and description) in local storage. create and all go
 * through the content resolver from BaseDataSource at the "knowledgebase" URI, while truncate
 * works on the database from getDB directly. Writes map an item to columns with toContentValues,
 * and reads map each cursor row back with cursorToItem, so the two must use the same SQLiteHelper
 * column names.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.Knowledgebase;
import alvirix.telematics.utils.SQLiteHelper;

public class KnowledgebaseDataSource extends BaseDataSource {

    public static Knowledgebase create(Knowledgebase knowledgebase) {
        ContentValues values = toContentValues(knowledgebase);
        // The Uri returned by the insert is not used; the method hands back the same object it was
        // given.
        getResolver().insert(getContentUri("knowledgebase"), values);
        return knowledgebase;
    }

    public static ArrayList<Knowledgebase> all() {
        ArrayList<Knowledgebase> comments = new ArrayList<>();
        Cursor cursor = getResolver().query(getContentUri("knowledgebase"), null, null, null, null);
        if (cursor != null) {
            // On an empty cursor moveToFirst leaves it after the last row, so the loop never runs
            // and an empty list is returned; a null cursor also gives an empty list.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Knowledgebase comment = cursorToItem(cursor);
                comments.add(comment);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return comments;
    }

    public static ContentValues toContentValues(Knowledgebase item) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.KNOWLEDGEBASE_COLUMN_ID[0], item.getId());
        values.put(SQLiteHelper.KNOWLEDGEBASE_COLUMN_NAME[0], item.getName());
        values.put(SQLiteHelper.KNOWLEDGEBASE_COLUMN_DESCRIPTION[0], item.getDescription());
        return values;
    }

    private static Knowledgebase cursorToItem(Cursor cursor) {
        Knowledgebase knowledgebase = new Knowledgebase();
        knowledgebase.setId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.KNOWLEDGEBASE_COLUMN_ID[0])));
        knowledgebase.setName(cursor.getString(cursor.getColumnIndex(SQLiteHelper.KNOWLEDGEBASE_COLUMN_NAME[0])));
        knowledgebase.setDescription(cursor.getString(cursor.getColumnIndex(SQLiteHelper.KNOWLEDGEBASE_COLUMN_DESCRIPTION[0])));
        return knowledgebase;
    }

    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS knowledgebase");
        // Dropping and then recreating from SQLiteHelper's create statement empties the table;
        // without the second call, later inserts and reads would find no table.
        getDB().execSQL(SQLiteHelper.CREATE_KNOWLEDGEBASE);
    }
}
