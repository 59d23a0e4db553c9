/*
 * Exposes the app's SQLite database through a content provider in which the URI path names the
 * table. Each operation maps directly onto the matching SQLiteDatabase call for that table.
 */
package alvirix.telematics.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class DBContentProvider extends ContentProvider {

    public static final String AUTHORITY = "alvirix.telematics.provider.db";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    SQLiteHelper dbHelper;

    @Override
    public boolean onCreate() {
        // Only the helper is created here; the database is opened on first use by each operation.
        dbHelper = new SQLiteHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        String db = getTableName(uri);
        return dbHelper.getWritableDatabase().delete(db, s, strings);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String db = getTableName(uri);
        // Conflicting rows are replaced rather than rejected; the new row id is appended to
        // CONTENT_URI, and a failed insert yields -1 there.
        long _id = dbHelper.getWritableDatabase().insertWithOnConflict(db, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return Uri.withAppendedPath(CONTENT_URI, String.valueOf(_id));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String db = getTableName(uri);
        return dbHelper.getReadableDatabase().query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String db = getTableName(uri);
        return dbHelper.getWritableDatabase().update(db, values, selection, selectionArgs);
    }

    public static String getTableName(Uri uri) {
        // Removes every slash, so the path /trips gives trips and a nested path /a/b gives ab.
        return uri.getPath().replace("/", "");
    }
}
