/*
 * Generic SQLite persistence for model types. Each subclass supplies a table name, an id column
 * and a creation statement, plus conversions between its model and ContentValues or a Cursor row.
 * In return it inherits insert, lookup by id, update, full listing, delete and table reset. One
 * static helper and one writable database handle are shared by every repository instance, so init
 * must run before any query, and close affects all repositories at once. Queries go through getDB,
 * which reopens the handle on demand after close.
 */
package com.alvirix.beaconsdk.repositories;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.alvirix.beaconsdk.models.BaseModel;
import com.alvirix.beaconsdk.utilities.SQLiteHelper;

import java.util.ArrayList;

abstract public class BaseRepository<Model extends BaseModel> {
    /**
     * Set only by init; while it is null, open does nothing, so getDB returns null and
     * getReadableDB fails.
     */
    private static SQLiteHelper dbHelper;
    private static SQLiteDatabase database;

    String tableCreation = "";
    String tableName = "";
    String idField = "";

    public static void init(Context context) {
        dbHelper = new SQLiteHelper(context);
    }

    public static void open() throws SQLException {
        // An open handle is reused; only a missing or closed one is replaced.
        if(dbHelper != null && (database == null || !database.isOpen())) {
            database = dbHelper.getWritableDatabase();
        }
    }

    public static void close() {
        if(database == null) {
            return;
        }

        database.close();
        // Cleared so that getDB knows to reopen on its next call.
        database = null;
    }

    public static SQLiteDatabase getDB() {
        if(database == null || !database.isOpen()) {
            open();
        }

        return database;
    }

    public static SQLiteDatabase getReadableDB() {
        return dbHelper.getReadableDatabase();
    }

    /**
     * Drops and recreates the tables of these five repositories, in this order, through each one's
     * truncate.
     */
    public static void truncateAll() {
        SettingRepository settingRepository = new SettingRepository();
        VehicleRepository vehicleRepository = new VehicleRepository();
        PositionRepository positionRepository = new PositionRepository();
        TripRepository tripRepository = new TripRepository();
        LogRepository logRepository = new LogRepository();

        settingRepository.truncate();
        vehicleRepository.truncate();
        positionRepository.truncate();
        tripRepository.truncate();
        logRepository.truncate();
    }

    protected abstract Model newModel();

    protected abstract ContentValues toContentValues(Model model);

    protected abstract Model cursorToItem(Cursor cursor);

    //region Resources
    public Model create(Model model) {
        // insert returns the new row id, or -1 on failure, and either value is stored on the model
        // as its id.
        long insertId = getDB().insert(this.tableName, null, toContentValues(model));
        model.setId(insertId);

        return model;
    }

    public Model get(long itemId) {
        // When no row has the given id, this fresh model is returned instead of null.
        Model model = newModel();
        String[] whereArgs = new String[]{String.valueOf(itemId)};

        Cursor cursor = getDB().query(this.tableName, null, this.idField + " = ?", whereArgs, null, null, null);

        if(cursor.moveToFirst()) {
            model = cursorToItem(cursor);
        }

        cursor.close();

        return model;
    }

    public void update(Model model) {
        String[] args = new String[]{String.valueOf(model.getId())};
        getDB().update(this.tableName, toContentValues(model), this.idField + " = ?", args);
    }

    public ArrayList<Model> all() {
        ArrayList<Model> models = new ArrayList<>();

        // Rows come back in ascending id order.
        Cursor cursor = getDB().query(this.tableName, null, null, null, null, null, this.idField + " ASC");

        // Move to first record before looping.
        if (cursor.moveToFirst()) {
            // Loop to assign into array.
            while(!cursor.isAfterLast()) {
                models.add(cursorToItem(cursor));
                cursor.moveToNext();
            }
        }

        cursor.close();

        return models;
    }

    public void delete(Model model) {
        String[] args = new String[]{String.valueOf(model.getId())};
        getDB().delete(this.tableName, this.idField + " = ?", args);
    }

    public void truncate() {
        // Dropping and then running tableCreation empties the table, so each subclass must set
        // tableCreation to the statement that creates tableName.
        getDB().execSQL("DROP TABLE IF EXISTS " + tableName);
        getDB().execSQL(tableCreation);
    }
    //endregion
}
