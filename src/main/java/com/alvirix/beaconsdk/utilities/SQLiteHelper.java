/*
 * Defines the SQLite schema for five tables (positions, trips, settings, logs, vehicles) and
 * creates or migrates the on-device database through Android's SQLiteOpenHelper. Each column is a
 * two-element array of name and SQL type, and static strings join these into CREATE statements.
 * The trips, positions and vehicles definitions are split into a parenthesized column list and a
 * "create table" prefix, so the same list can also build a temporary table. SQLiteOpenHelper calls
 * onCreate on a database with no schema and onUpgrade when the stored version is lower than
 * DATABASE_VERSION. onUpgrade runs each newer version's step in order, and each step rebuilds one
 * table by copying its rows through a temporary table inside a transaction.
 */
package com.alvirix.beaconsdk.utilities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Callers construct it with a Context and get databases through the inherited getWritableDatabase
 * or getReadableDatabase, which trigger onCreate or onUpgrade on first open. The table and column
 * constants are public, so queries elsewhere can use the same names.
 */
public class SQLiteHelper extends SQLiteOpenHelper
{
    /**
     * Log tag built from the fully qualified class name, used by the upgrade log lines.
     */
    private static final String TAG = SQLiteHelper.class.getName();

    /**
     * Name of the database file. Changing it makes the helper open or create a different file,
     * leaving existing rows in the old one.
     */
    private static final String DATABASE_NAME = "beacon-sdk";
    /**
     * Stored in the database file. When a device's stored version is lower, SQLiteOpenHelper calls
     * onUpgrade with this as newVersion, so raising it needs a matching case in onUpgrade's
     * switch.
     */
    private static final int DATABASE_VERSION = 3;

    // Positions table
    public static final String TABLE_POSITIONS = "positions";

    // Trips Table
    public static final String TABLE_TRIPS = "trips";

    // Settings table
    public static final String TABLE_SETTINGS = "settings";

    // Logs table
    public static final String TABLE_LOGS = "logs";

    // Vehicle Table
    public static final String TABLE_VEHICLES = "vehicles";

    /**
     * Shared primary key name for positions, trips, settings and logs; vehicles uses vehicleId
     * instead. It is a bare string because its type, INTEGER PRIMARY KEY AUTOINCREMENT, is written
     * into each CREATE statement.
     */
    public static final String COLUMN_ID = "id";
    /**
     * Each column constant is {name, type and constraints}. Index 0 goes into column lists and
     * queries, index 1 only into CREATE statements. This one is shared by the positions and logs
     * tables.
     */
    public static final String[] COLUMN_UUID = {"uuid", "INTEGER NOT NULL"};

    /**
     * Columns marked NOT NULL must get a value on every insert, including the migration copies.
     * Those copies list only some columns, which works only because every column they leave out is
     * nullable and so is stored as NULL.
     */
    public static final String[] POSITION_COLUMN_TRIP = {"trip_id", "INTEGER NOT NULL"};
    public static final String[] POSITION_COLUMN_LATITUDE = {"latitude", "TEXT NOT NULL"};
    public static final String[] POSITION_COLUMN_LONGITUDE = {"longitude", "TEXT NOT NULL"};
    public static final String[] POSITION_COLUMN_ACCURACY = {"accuracy", "TEXT NOT NULL"};
    public static final String[] POSITION_COLUMN_COURSE = {"course", "TEXT NOT NULL"};
    public static final String[] POSITION_COLUMN_ACCELERATION_X = {"acceleration_x", "TEXT"};
    public static final String[] POSITION_COLUMN_ACCELERATION_Y = {"acceleration_y", "TEXT"};
    public static final String[] POSITION_COLUMN_ACCELERATION_Z = {"acceleration_z", "TEXT"};
    public static final String[] POSITION_COLUMN_GYROSCOPE_X = {"gyroscope_x", "TEXT"};
    public static final String[] POSITION_COLUMN_GYROSCOPE_Y = {"gyroscope_y", "TEXT"};
    public static final String[] POSITION_COLUMN_GYROSCOPE_Z = {"gyroscope_z", "TEXT"};
    public static final String[] POSITION_COLUMN_GRAVITY_X = {"gravity_x", "TEXT"};
    public static final String[] POSITION_COLUMN_GRAVITY_Y = {"gravity_y", "TEXT"};
    public static final String[] POSITION_COLUMN_GRAVITY_Z = {"gravity_z", "TEXT"};
    public static final String[] POSITION_COLUMN_SPEED = {"speed", "TEXT NOT NULL"};
    public static final String[] POSITION_COLUMN_DISTANCE = {"distance", "TEXT NOT NULL"};
    public static final String[] POSITION_COLUMN_DURATION = {"duration", "TEXT NOT NULL"};
    public static final String[] POSITION_COLUMN_GFORCE_GPS_ACC = {"gforce_gps_acc", "TEXT"};
    public static final String[] POSITION_COLUMN_GFORCE_GPS_CNR = {"gforce_gps_cnr", "TEXT"};
    public static final String[] POSITION_COLUMN_GFORCE_ACC = {"gforce_acc", "TEXT"};
    public static final String[] POSITION_COLUMN_HARSH_ACCELERATE = {"harsh_accelerate", "TEXT"};
    public static final String[] POSITION_COLUMN_HARSH_BRAKE = {"harsh_brake", "TEXT"};
    public static final String[] POSITION_COLUMN_HARSH_CORNER = {"harsh_corner", "TEXT"};
    public static final String[] POSITION_COLUMN_TRACKED_AT = {"tracked_at", "TEXT NOT NULL"};
    public static final String[] POSITION_COLUMN_SYNC = {"sync", "TEXT NOT NULL"};
    /**
     * satellite, gps_locked and battery are nullable, which version3 relies on: it copies rows
     * without these three, so they stay NULL in migrated rows.
     */
    public static final String[] POSITION_COLUMN_SATELLITE = {"satellite", "INTEGER"};
    public static final String[] POSITION_COLUMN_GPS_LOCKED = {"gps_locked", "INTEGER"};
    public static final String[] POSITION_COLUMN_BATTERY = {"battery", "TEXT"};

    /**
     * The key column has no UNIQUE constraint, so the table itself does not stop two rows with the
     * same key.
     */
    public static final String[] SETTING_COLUMN_KEY = {"key", "TEXT NOT NULL"};
    public static final String[] SETTING_COLUMN_VALUE = {"value", "TEXT NOT NULL"};

    public static final String[] LOGS_COLUMN_LEVEL = {"level", "TEXT NOT NULL"};
    public static final String[] LOGS_COLUMN_TAG = {"tag", "TEXT NOT NULL"};
    public static final String[] LOGS_COLUMN_MESSAGE = {"message", "TEXT NOT NULL"};
    public static final String[] LOGS_COLUMN_CREATED_AT = {"created_at", "TEXT NOT NULL"};

    /**
     * Besides id, only running, started_at and sync are NOT NULL in trips. The last four trip
     * columns are nullable, which version2 relies on when it leaves them empty in copied rows.
     */
    public static final String[] TRIP_COLUMN_RUNNING = {"running", "INTEGER NOT NULL"};
    public static final String[] TRIP_COLUMN_START_LATITUDE = {"start_latitude", "TEXT"};
    public static final String[] TRIP_COLUMN_START_LONGITUDE = {"start_longitude", "TEXT"};
    public static final String[] TRIP_COLUMN_STARTED_AT = {"started_at", "TEXT NOT NULL"};
    public static final String[] TRIP_COLUMN_END_LATITUDE = {"end_latitude", "TEXT"};
    public static final String[] TRIP_COLUMN_END_LONGITUDE = {"end_longitude", "TEXT"};
    public static final String[] TRIP_COLUMN_ENDED_AT = {"ended_at", "TEXT"};
    /**
     * Same column name as the positions distance column; they live in different tables, so they do
     * not clash.
     */
    public static final String[] TRIP_COLUMN_DISTANCE = {"distance", "TEXT"};
    public static final String[] TRIP_COLUMN_DURATION = {"duration", "TEXT"};
    public static final String[] TRIP_COLUMN_MAX_SPEED = {"max_speed", "TEXT"};
    public static final String[] TRIP_COLUMN_SYNC = {"sync", "TEXT NOT NULL"};
    public static final String[] TRIP_COLUMN_AVG_SATELLITE_COUNT = {"avg_satellite_count", "TEXT"};
    public static final String[] TRIP_COLUMN_GPS_HAS_LOCK = {"gps_has_lock", "INTEGER"};
    public static final String[] TRIP_COLUMN_BATTERY_START = {"battery_start", "TEXT"};
    public static final String[] TRIP_COLUMN_BATTERY_END = {"battery_end", "TEXT"};

    /**
     * vehicleId is INTEGER PRIMARY KEY without AUTOINCREMENT, so in SQLite it is the rowid. An
     * insert without it gets a generated value, which may reuse the number of a deleted highest
     * row.
     */
    public static final String[] VEHICLE_COLUMN_VEHICLE_ID = {"vehicleId", "INTEGER PRIMARY KEY"};
    public static final String[] VEHICLE_COLUMN_IMEI = {"imei", "TEXT NOT NULL"};
    public static final String[] VEHICLE_COLUMN_PASSWORD = {"password", "TEXT NOT NULL"};
    public static final String[] VEHICLE_COLUMN_ENDPOINT = {"endpoint", "TEXT"};

    /**
     * Only the parenthesized column list, without the table name, so CREATE_TRIPS and version2's
     * trips_temp get identical columns in identical order. That order matters because version2
     * copies back with SELECT *, which matches columns by position. Example: both tables run id,
     * running, start_latitude and on through battery_end, sixteen columns, so the first value of
     * each temp row lands in id.
     */
    public static final String CREATE_TRIPS_TABLE =
            "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + TRIP_COLUMN_RUNNING[0] + " " + TRIP_COLUMN_RUNNING[1] + ", "
                    + TRIP_COLUMN_START_LATITUDE[0] + " " + TRIP_COLUMN_START_LATITUDE[1] + ", "
                    + TRIP_COLUMN_START_LONGITUDE[0] + " " + TRIP_COLUMN_START_LONGITUDE[1] + ", "
                    + TRIP_COLUMN_STARTED_AT[0] + " " + TRIP_COLUMN_STARTED_AT[1] + ", "
                    + TRIP_COLUMN_END_LATITUDE[0] + " " + TRIP_COLUMN_END_LATITUDE[1] + ", "
                    + TRIP_COLUMN_END_LONGITUDE[0] + " " + TRIP_COLUMN_END_LONGITUDE[1] + ", "
                    + TRIP_COLUMN_ENDED_AT[0] + " " + TRIP_COLUMN_ENDED_AT[1] + ", "
                    + TRIP_COLUMN_DISTANCE[0] + " " + TRIP_COLUMN_DISTANCE[1] + ", "
                    + TRIP_COLUMN_DURATION[0] + " " + TRIP_COLUMN_DURATION[1] + ", "
                    + TRIP_COLUMN_MAX_SPEED[0] + " " + TRIP_COLUMN_MAX_SPEED[1] + ","
                    + TRIP_COLUMN_SYNC[0] + " " + TRIP_COLUMN_SYNC[1] + "," +
                    TRIP_COLUMN_AVG_SATELLITE_COUNT[0] + " " + TRIP_COLUMN_AVG_SATELLITE_COUNT[1] + ","
                    + TRIP_COLUMN_GPS_HAS_LOCK[0] + " " + TRIP_COLUMN_GPS_HAS_LOCK[1] + ","
                    + TRIP_COLUMN_BATTERY_START[0] + " " + TRIP_COLUMN_BATTERY_START[1] + "," +
                    TRIP_COLUMN_BATTERY_END[0] + " " + TRIP_COLUMN_BATTERY_END[1] + ");";

    // Create trip tabel
    public static final String CREATE_TRIPS = "create table "
            + TABLE_TRIPS + CREATE_TRIPS_TABLE;

    /**
     * The column order here ends with satellite, battery, gps_locked, unlike the declaration order
     * of the constants. What counts is that positions and positions_temp both come from this one
     * string, because version3 copies back by position with SELECT * across all thirty columns.
     */
    public static final String CREATE_POSITIONS_TABLE = "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_UUID[0] + " " + COLUMN_UUID[1] +", "
            + POSITION_COLUMN_TRIP[0] + " " + POSITION_COLUMN_TRIP[1] +", "
            + POSITION_COLUMN_LATITUDE[0] + " " + POSITION_COLUMN_LATITUDE[1] + ", "
            + POSITION_COLUMN_LONGITUDE[0] + " " + POSITION_COLUMN_LONGITUDE[1] + ", "
            + POSITION_COLUMN_ACCURACY[0] + " " + POSITION_COLUMN_ACCURACY[1] + ", "
            + POSITION_COLUMN_COURSE[0] + " " + POSITION_COLUMN_COURSE[1] + ", "
            + POSITION_COLUMN_ACCELERATION_X[0] + " " + POSITION_COLUMN_ACCELERATION_X[1] + ", "
            + POSITION_COLUMN_ACCELERATION_Y[0] + " " + POSITION_COLUMN_ACCELERATION_Y[1] + ", "
            + POSITION_COLUMN_ACCELERATION_Z[0] + " " + POSITION_COLUMN_ACCELERATION_Z[1] + ", "
            + POSITION_COLUMN_GYROSCOPE_X[0] + " " + POSITION_COLUMN_GYROSCOPE_X[1] + ", "
            + POSITION_COLUMN_GYROSCOPE_Y[0] + " " + POSITION_COLUMN_GYROSCOPE_Y[1] + ", "
            + POSITION_COLUMN_GYROSCOPE_Z[0] + " " + POSITION_COLUMN_GYROSCOPE_Z[1] + ", "
            + POSITION_COLUMN_GRAVITY_X[0] + " " + POSITION_COLUMN_GRAVITY_X[1] + ", "
            + POSITION_COLUMN_GRAVITY_Y[0] + " " + POSITION_COLUMN_GRAVITY_Y[1] + ", "
            + POSITION_COLUMN_GRAVITY_Z[0] + " " + POSITION_COLUMN_GRAVITY_Z[1] + ", "
            + POSITION_COLUMN_SPEED[0] + " " + POSITION_COLUMN_SPEED[1] + ","
            + POSITION_COLUMN_DISTANCE[0] + " " + POSITION_COLUMN_DISTANCE[1] + ","
            + POSITION_COLUMN_DURATION[0] + " " + POSITION_COLUMN_DURATION[1] + ","
            + POSITION_COLUMN_GFORCE_GPS_ACC[0] + " " + POSITION_COLUMN_GFORCE_GPS_ACC[1] + ","
            + POSITION_COLUMN_GFORCE_GPS_CNR[0] + " " + POSITION_COLUMN_GFORCE_GPS_CNR[1] + ","
            + POSITION_COLUMN_GFORCE_ACC[0] + " " + POSITION_COLUMN_GFORCE_ACC[1] + ","
            + POSITION_COLUMN_HARSH_ACCELERATE[0] + " " + POSITION_COLUMN_HARSH_ACCELERATE[1] + ","
            + POSITION_COLUMN_HARSH_BRAKE[0] + " " + POSITION_COLUMN_HARSH_BRAKE[1] + ","
            + POSITION_COLUMN_HARSH_CORNER[0] + " " + POSITION_COLUMN_HARSH_CORNER[1] + ","
            + POSITION_COLUMN_TRACKED_AT[0] + " " + POSITION_COLUMN_TRACKED_AT[1] + ", "
            + POSITION_COLUMN_SYNC[0] + " " + POSITION_COLUMN_SYNC[1] + ", "
            + POSITION_COLUMN_SATELLITE[0] + " " + POSITION_COLUMN_SATELLITE[1] + ", "
            + POSITION_COLUMN_BATTERY[0] + " " + POSITION_COLUMN_BATTERY[1] + ", "
            + POSITION_COLUMN_GPS_LOCKED[0] + " " + POSITION_COLUMN_GPS_LOCKED[1] + ");";

    // Create position table
    public static final String CREATE_POSITIONS = "create table "
            + TABLE_POSITIONS + CREATE_POSITIONS_TABLE;

    // Create setting table
    public static final String CREATE_SETTINGS = "create table " + TABLE_SETTINGS + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            SETTING_COLUMN_KEY[0] + " " + SETTING_COLUMN_KEY[1] + "," +
            SETTING_COLUMN_VALUE[0] + " " + SETTING_COLUMN_VALUE[1] +
            ");";

    // Create logs table
    public static final String CREATE_LOGS = "create table " + TABLE_LOGS + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_UUID[0] + " " + COLUMN_UUID[1] + "," +
            LOGS_COLUMN_LEVEL[0] + " " + LOGS_COLUMN_LEVEL[1] + "," +
            LOGS_COLUMN_TAG[0] + " " + LOGS_COLUMN_TAG[1] + "," +
            LOGS_COLUMN_MESSAGE[0] + " " + LOGS_COLUMN_MESSAGE[1] + "," +
            LOGS_COLUMN_CREATED_AT[0] + " " + LOGS_COLUMN_CREATED_AT[1] +
            ");";

    /**
     * Built as a separate list like trips and positions, although no upgrade step rebuilds this
     * table. It keys on vehicleId and has no id column.
     */
    public static final String CREATE_VEHICLES_TABLE = "("
            + VEHICLE_COLUMN_VEHICLE_ID[0] + " " + VEHICLE_COLUMN_VEHICLE_ID[1] + ","
            + VEHICLE_COLUMN_IMEI[0] + " " + VEHICLE_COLUMN_IMEI[1] + ","
            + VEHICLE_COLUMN_PASSWORD[0] + " " + VEHICLE_COLUMN_PASSWORD[1] + ","
            + VEHICLE_COLUMN_ENDPOINT[0] + " " + VEHICLE_COLUMN_ENDPOINT[1] +
        ");";

    // Create vehicle table
    public static final String CREATE_VEHICLES = "create table "
            + TABLE_VEHICLES + CREATE_VEHICLES_TABLE;

    /**
     * Only stores the name and version; the database is opened when one is first requested, not
     * here.
     */
    public SQLiteHelper(Context context)
    {
        // A null CursorFactory makes queries use the default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the database file has no schema yet. DROP TABLE IF EXISTS does nothing for a
     * missing table, and for an existing one it clears the way for the plain "create table"
     * statements, which have no IF NOT EXISTS and would otherwise fail.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_POSITIONS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRIPS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SETTINGS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VEHICLES);

        // Creation order is free because no table declares a reference to another.
        db.execSQL(CREATE_POSITIONS);
        db.execSQL(CREATE_TRIPS);
        db.execSQL(CREATE_SETTINGS);
        db.execSQL(CREATE_LOGS);
        db.execSQL(CREATE_VEHICLES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Logs at warning level with both version numbers before any step runs.
        Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                + newVersion);

        // Runs one step for each version above the stored one, in ascending order, so each step
        // sees the schema its predecessor left. Example: oldVersion 1 and newVersion 3 give i = 2
        // then 3, running version2 then version3; oldVersion 2 runs only version3.
        for (int i = (oldVersion + 1); i <= newVersion; i++) {
            // A version number with no case here matches nothing, and that iteration runs no step.
            switch (i) {
                case 2:
                    version2(db);
                    break;
                case 3:
                    version3(db);
                    break;
            }
        }
    }

    /**
     * Rebuilds trips with the current CREATE_TRIPS_TABLE columns while keeping its existing rows
     * and ids.
     */
    private void version2(SQLiteDatabase db)
    {
        // Debug log showing that this step ran.
        Log.d(TAG, "version2");

        // If any statement throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back every statement. A failure part-way therefore cannot leave trips dropped with its
        // rows only in trips_temp.
        db.beginTransaction();
        // The first copy names twelve columns, id through sync, on both sides. It therefore reads
        // only those from the current trips table and keeps each row's id, and it leaves
        // avg_satellite_count, gps_has_lock, battery_start and battery_end NULL. The copy back
        // uses SELECT *, since trips_temp and the rebuilt trips share one column list.
        try {

            // Removes any leftover trips_temp, so the following CREATE TABLE, which has no IF NOT
            // EXISTS, does not fail.
            db.execSQL("DROP TABLE IF EXISTS trips_temp");

            // Create temporary table
            db.execSQL("CREATE TABLE trips_temp "
                    + CREATE_TRIPS_TABLE);

            // Copy data from original to temporary table
            db.execSQL("INSERT INTO trips_temp (" + "id" + ", "
                    + TRIP_COLUMN_RUNNING[0] + ", " + TRIP_COLUMN_START_LATITUDE[0] + ", "
                    + TRIP_COLUMN_START_LONGITUDE[0] + ", " + TRIP_COLUMN_STARTED_AT[0] + ", "
                    + TRIP_COLUMN_END_LATITUDE[0] + ", " + TRIP_COLUMN_END_LONGITUDE[0] + ", "
                    + TRIP_COLUMN_ENDED_AT[0] + ", " + TRIP_COLUMN_DISTANCE[0] + ", "
                    + TRIP_COLUMN_DURATION[0] + ", " + TRIP_COLUMN_MAX_SPEED[0] + ", "
                    + TRIP_COLUMN_SYNC[0] + ") "
                    + "SELECT " + "id" + ", " + TRIP_COLUMN_RUNNING[0] + ", "
                    + TRIP_COLUMN_START_LATITUDE[0] + ", " + TRIP_COLUMN_START_LONGITUDE[0] + ", "
                    + TRIP_COLUMN_STARTED_AT[0] + ", " + TRIP_COLUMN_END_LATITUDE[0] + ", "
                    + TRIP_COLUMN_END_LONGITUDE[0] + ", "
                    + TRIP_COLUMN_ENDED_AT[0] + ", " + TRIP_COLUMN_DISTANCE[0] + ", "
                    + TRIP_COLUMN_DURATION[0] + ", " + TRIP_COLUMN_MAX_SPEED[0] + ", "
                    + TRIP_COLUMN_SYNC[0]
                    + " FROM " + TABLE_TRIPS);

            // Drop original table
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRIPS);

            // Execute create table command
            db.execSQL(CREATE_TRIPS);

            // Copy data from temporary to original table
            db.execSQL("INSERT INTO " + TABLE_TRIPS + " SELECT * FROM trips_temp");

            // Drop temporary table
            db.execSQL("DROP TABLE IF EXISTS trips_temp");

            // Marks the transaction for commit; reached only after every statement above
            // succeeded.
            db.setTransactionSuccessful();
        } finally {
            // Commits if marked successful and otherwise rolls back. Being in finally, it ends the
            // transaction even when an exception propagates to onUpgrade.
            db.endTransaction();
        }
    }

    /**
     * Rebuilds positions with the current CREATE_POSITIONS_TABLE columns while keeping its
     * existing rows and ids. It follows the same drop, copy, recreate and copy-back sequence as
     * version2.
     */
    private void version3(SQLiteDatabase db)
    {
        // Debug log showing that this step ran.
        Log.d(TAG, "version3");

        // Wraps all the statements so a failure rolls back to the untouched positions table
        // instead of leaving it dropped.
        db.beginTransaction();
        // The first copy names twenty-seven columns, id through sync, so it reads only those from
        // the current positions table; satellite, battery and gps_locked are left NULL in each
        // copied row. The copy back uses SELECT *, relying on positions and positions_temp being
        // created from the same column list.
        try {

            // Removes any leftover positions_temp so the CREATE TABLE below cannot fail on an
            // existing table.
            db.execSQL("DROP TABLE IF EXISTS positions_temp");

            // Create temporary table
            db.execSQL("CREATE TABLE positions_temp "
                    + CREATE_POSITIONS_TABLE);

            // Copy data from original to temporary table
            db.execSQL("INSERT INTO positions_temp ("
                    + "id" + ", "
                    + COLUMN_UUID[0] + ", "
                    + POSITION_COLUMN_TRIP[0] + ", "
                    + POSITION_COLUMN_LATITUDE[0] + ", "
                    + POSITION_COLUMN_LONGITUDE[0] + ", "
                    + POSITION_COLUMN_ACCURACY[0] + ", "
                    + POSITION_COLUMN_COURSE[0] + ", "
                    + POSITION_COLUMN_ACCELERATION_X[0] + ", "
                    + POSITION_COLUMN_ACCELERATION_Y[0] + ", "
                    + POSITION_COLUMN_ACCELERATION_Z[0] + ", "
                    + POSITION_COLUMN_GYROSCOPE_X[0] + ", "
                    + POSITION_COLUMN_GYROSCOPE_Y[0] + ", "
                    + POSITION_COLUMN_GYROSCOPE_Z[0] + ", "
                    + POSITION_COLUMN_GRAVITY_X[0] + ", "
                    + POSITION_COLUMN_GRAVITY_Y[0] + ", "
                    + POSITION_COLUMN_GRAVITY_Z[0] + ", "
                    + POSITION_COLUMN_SPEED[0] + ", "
                    + POSITION_COLUMN_DISTANCE[0] + ", "
                    + POSITION_COLUMN_DURATION[0] + ","
                    + POSITION_COLUMN_GFORCE_GPS_ACC[0] + ","
                    + POSITION_COLUMN_GFORCE_GPS_CNR[0] + ","
                    + POSITION_COLUMN_GFORCE_ACC[0] + ","
                    + POSITION_COLUMN_HARSH_ACCELERATE[0] + ","
                    + POSITION_COLUMN_HARSH_BRAKE[0] + ","
                    + POSITION_COLUMN_HARSH_CORNER[0] + ","
                    + POSITION_COLUMN_TRACKED_AT[0] + ", "
                    + POSITION_COLUMN_SYNC[0] + ") "
                    + "SELECT "
                    + "id" + ", "
                    + COLUMN_UUID[0] + ", "
                    + POSITION_COLUMN_TRIP[0] + ", "
                    + POSITION_COLUMN_LATITUDE[0] + ", "
                    + POSITION_COLUMN_LONGITUDE[0] + ", "
                    + POSITION_COLUMN_ACCURACY[0] + ", "
                    + POSITION_COLUMN_COURSE[0] + ", "
                    + POSITION_COLUMN_ACCELERATION_X[0] + ", "
                    + POSITION_COLUMN_ACCELERATION_Y[0] + ", "
                    + POSITION_COLUMN_ACCELERATION_Z[0] + ", "
                    + POSITION_COLUMN_GYROSCOPE_X[0] + ", "
                    + POSITION_COLUMN_GYROSCOPE_Y[0] + ", "
                    + POSITION_COLUMN_GYROSCOPE_Z[0] + ", "
                    + POSITION_COLUMN_GRAVITY_X[0] + ", "
                    + POSITION_COLUMN_GRAVITY_Y[0] + ", "
                    + POSITION_COLUMN_GRAVITY_Z[0] + ", "
                    + POSITION_COLUMN_SPEED[0] + ", "
                    + POSITION_COLUMN_DISTANCE[0] + ", "
                    + POSITION_COLUMN_DURATION[0] + ","
                    + POSITION_COLUMN_GFORCE_GPS_ACC[0] + ","
                    + POSITION_COLUMN_GFORCE_GPS_CNR[0] + ","
                    + POSITION_COLUMN_GFORCE_ACC[0] + ","
                    + POSITION_COLUMN_HARSH_ACCELERATE[0] + ","
                    + POSITION_COLUMN_HARSH_BRAKE[0] + ","
                    + POSITION_COLUMN_HARSH_CORNER[0] + ","
                    + POSITION_COLUMN_TRACKED_AT[0] + ", "
                    + POSITION_COLUMN_SYNC[0]
                    + " FROM " + TABLE_POSITIONS);

            // Drop original table
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_POSITIONS);

            // Execute create table command
            db.execSQL(CREATE_POSITIONS);

            // Copy data from temporary to original table
            db.execSQL("INSERT INTO " + TABLE_POSITIONS + " SELECT * FROM positions_temp");

            // Drop temporary table
            db.execSQL("DROP TABLE IF EXISTS positions_temp");

            // Reached only when every statement above succeeded; without it, endTransaction
            // discards the rebuild.
            db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back and always ends the transaction, including when an exception
            // is on its way to onUpgrade.
            db.endTransaction();
        }
    }
}
