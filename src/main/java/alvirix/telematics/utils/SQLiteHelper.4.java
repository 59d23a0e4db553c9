package alvirix.telematics.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Database helper for the local drivemark database. The upgrade steps rebuild
 * tables by copying rows through a temporary table where columns change.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String TAG;

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, so each bump
     * needs a matching case in onUpgrade. Fresh installs never run the upgrade steps and get the
     * schema from onCreate alone.
     */
    private static final int    DATABASE_VERSION = 54;
    private static final String DB_NAME          = "drivemark";

    public static final String[] USER_COLUMN_CREATED_AT;
    public static final String[] USER_COLUMN_USERDATA_NAME;
    public static final String[] USER_COLUMN_USERDATA_GENDER;
    public static final String[] USER_COLUMN_USERDATA_PHONE_NUMBER;
    public static final String[] USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE;
    public static final String[] USER_COLUMN_USERDATA_BIRTHDAY;
    public static final String[] USER_COLUMN_USERDATA_EMAIL;
    public static final String[] USER_COLUMN_USERDATA_POSTCODE;
    public static final String[] USER_COLUMN_USERDATA_STATE;
    public static final String[] USER_COLUMN_USERDATA_COUNTRY;
    public static final String[] USER_COLUMN_PHOTO_FULL;
    public static final String[] USER_COLUMN_PHOTO_MARKER;
    public static final String[] USER_COLUMN_PHOTO_THUMB;
    public static final String[] USER_COLUMN_LOCATION_LATITUDE;
    public static final String[] USER_COLUMN_LOCATION_LONGITUDE;
    public static final String[] USER_COLUMN_LOCATION_TRACKED_AT;
    public static final String[] USER_COLUMN_DRIVEMARK_SCORE;
    public static final String[] USER_COLUMN_DRIVEMARK_HARSH_BRAKE;
    public static final String[] USER_COLUMN_DRIVEMARK_HARSH_CORNER;
    public static final String[] USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE;
    public static final String[] USER_COLUMN_DRIVEMARK_SPEED;
    public static final String[] VEHICLE_COLUMN_USER_ID;
    public static final String[] VEHICLE_COLUMN_VEHICLE_ID;
    public static final String[] VEHICLE_COLUMN_IMEI;
    public static final String[] VEHICLE_COLUMN_PASSWORD;
    public static final String[] VEHICLE_COLUMN_ODOMETER;
    public static final String[] VEHICLE_COLUMN_ENDPOINT;
    public static final String[] VEHICLE_COLUMN_LOCATION_LATITUDE;
    public static final String[] VEHICLE_COLUMN_LOCATION_LONGITUDE;
    public static final String[] VEHICLE_COLUMN_LOCATION_TRACKED_AT;
    public static final String[] VEHICLE_COLUMN_DRIVEMARK_SCORE;
    public static final String[] VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE;
    public static final String[] VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER;
    public static final String[] VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE;
    public static final String[] VEHICLE_COLUMN_DRIVEMARK_SPEED;
    public static final String[] VEHICLE_COLUMN_PROFILE_PLATE;
    public static final String[] VEHICLE_COLUMN_PROFILE_MAKER;
    public static final String[] VEHICLE_COLUMN_PROFILE_MODEL;
    public static final String CREATE_TRIPS;
    public static final String CREATE_POSITIONS;
    public static final String CREATE_SETTINGS;
    public static final String CREATE_LOGS;
    /**
     * This holds only the part after the table name, because the upgrade steps prepend "CREATE
     * TABLE <temp name> " to it. It must match CREATE_USERS column for column and in the same
     * order, or copying rows back by position puts values in the wrong columns.
     */
    private static final String CREATE_USERS_TABLE;
    public static final String CREATE_USERS;
    public static final String CREATE_CIRCLES;
    public static final String CREATE_CIRCLE_MEMBERS;
    public static final String CREATE_CIRCLE_CHECKPOINTS;
    public static final String CREATE_CIRCLE_SHARES;
    public static final String CREATE_CIRCLE_CHECKPOINTS_SUBSCRIPTION;
    public static final String CREATE_ACTIVITIES;
    /**
     * This holds only the part after the table name, like CREATE_USERS_TABLE. It must keep the
     * same column order as CREATE_VEHICLES, because the copy back into vehicles uses SELECT * and
     * matches columns by position.
     */
    public static final String CREATE_VEHICLES_TABLE;
    public static final String CREATE_VEHICLES;
    public static final String CREATE_SUMMARIES;
    public static final String CREATE_TRAVELS_SUMMARIES;
    public static final String CREATE_TRAVELS;
    public static final String CREATE_TRAVELS_POSITIONS;
    public static final String CREATE_ADDRESSES;
    public static final String CREATE_PLATFORM_VEHICLES;
    public static final String CREATE_INSURERS;
    public static final String CREATE_CAR_MAKERS;
    public static final String CREATE_CAR_MODELS;
    public static final String CREATE_FRIENDS;
    public static final String CREATE_SCOREBOARD_COUNTRY;
    public static final String CREATE_SCOREBOARD_FRIENDS;
    public static final String CREATE_SCOREBOARD_DISTRIBUTION_COUNTRY;
    public static final String CREATE_SCOREBOARD_DISTRIBUTION_FRIENDS;
    public static final String CREATE_KNOWLEDGEBASE;
    public static final String CREATE_ARTICLE;
    public static final String CREATE_SUMMARIES_MONTHLY;
    public static final String CREATE_DEVICE_INFO;
    public static final String CREATE_STORY;
    public static final String CREATE_PERSONAL_ACCIDENTS;

    public SQLiteHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds the latest schema in one pass. Every table that an upgrade step creates must also be
     * created here, or new installs will lack it.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        Log.d(TAG, "onCreate");

        database.execSQL(CREATE_POSITIONS);
        database.execSQL(CREATE_TRIPS);
        database.execSQL(CREATE_SETTINGS);
        database.execSQL(CREATE_LOGS);
        database.execSQL(CREATE_USERS);
        database.execSQL(CREATE_CIRCLES);
        database.execSQL(CREATE_CIRCLE_MEMBERS);
        database.execSQL(CREATE_CIRCLE_CHECKPOINTS);
        database.execSQL(CREATE_CIRCLE_SHARES);
        database.execSQL(CREATE_ACTIVITIES);
        database.execSQL(CREATE_VEHICLES);
        database.execSQL(CREATE_SUMMARIES);
        database.execSQL(CREATE_TRAVELS_SUMMARIES);
        database.execSQL(CREATE_TRAVELS);
        database.execSQL(CREATE_TRAVELS_POSITIONS);
        database.execSQL(CREATE_ADDRESSES);
        database.execSQL(CREATE_PLATFORM_VEHICLES);
        database.execSQL(CREATE_INSURERS);
        database.execSQL(CREATE_CAR_MAKERS);
        database.execSQL(CREATE_CAR_MODELS);
        database.execSQL(CREATE_CIRCLE_CHECKPOINTS_SUBSCRIPTION);
        database.execSQL(CREATE_FRIENDS);
        database.execSQL(CREATE_SCOREBOARD_COUNTRY);
        database.execSQL(CREATE_SCOREBOARD_FRIENDS);
        database.execSQL(CREATE_SCOREBOARD_DISTRIBUTION_COUNTRY);
        database.execSQL(CREATE_SCOREBOARD_DISTRIBUTION_FRIENDS);
        database.execSQL(CREATE_KNOWLEDGEBASE);
        database.execSQL(CREATE_ARTICLE);
        database.execSQL(CREATE_SUMMARIES_MONTHLY);
        database.execSQL(CREATE_DEVICE_INFO);
        database.execSQL(CREATE_STORY);
        database.execSQL(CREATE_PERSONAL_ACCIDENTS);
    }

    /**
     * Runs each step from oldVersion + 1 to newVersion, in ascending order, so every step sees the
     * schema the previous step left behind. For example, going from 35 to 54 runs version36
     * through version54. Versions with no case, such as anything up to 30, do nothing. An install
     * at version 20 therefore only gets steps 31 and up, applied to whatever tables it already
     * has.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);

        for (int it = oldVersion+1; it <= newVersion; ++it) {
            switch (it) {
                case 31: version31(database); break;
                case 32: version32(database); break;
                case 33: version33(database); break;
                case 34: version34(database); break;
                case 35: version35(database); break;
                case 36: version36(database); break;
                case 37: version37(database); break;
                case 38: version38(database); break;
                case 39: version39(database); break;
                case 40: version40(database); break;
                case 41: version41(database); break;
                case 42: version42(database); break;
                case 43: version43(database); break;
                case 44: version44(database); break;
                case 45: version45(database); break;
                case 46: version46(database); break;
                case 47: version47(database); break;
                case 48: version48(database); break;
                case 49: version49(database); break;
                case 50: version50(database); break;
                case 51: version51(database); break;
                case 52: version52(database); break;
                case 53: version53(database); break;
                case 54: version54(database); break;
            }
        }
    }

    /**
     * Drops and recreates travels and travels_summaries, so every row in them is lost. The tables
     * are filled again only by whatever code writes to them later.
     */
    public void version31(SQLiteDatabase database) {
        Log.d(TAG, "version31");

        database.execSQL("DROP TABLE IF EXISTS travels");
        database.execSQL("DROP TABLE IF EXISTS travels_summaries");

        database.execSQL(CREATE_TRAVELS);
        database.execSQL(CREATE_TRAVELS_SUMMARIES);
    }

    /**
     * Rebuilds users without losing its rows: copy into users_temp, drop users, recreate it from
     * CREATE_USERS, copy back, then drop the temp table. The whole sequence runs in one
     * transaction, so if any statement throws, the transaction ends without being marked
     * successful and is rolled back. The original users table then stays as it was.
     */
    public void version32(SQLiteDatabase database) {
        Log.d(TAG, "version32");

        database.beginTransaction();
        try {
            String tempTableName = "users_temp";
            // Clears a users_temp table that may have been left behind, so the following CREATE
            // TABLE does not fail because the name is already taken.
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            database.execSQL("CREATE TABLE " + tempTableName + " " + CREATE_USERS_TABLE);
            // SELECT * maps the old columns by position, so at this version the old users table
            // must have exactly these 22 columns in this order. An extra or missing column makes
            // the insert fail, and the transaction is then rolled back.
            database.execSQL("INSERT INTO " + tempTableName + " (" +
                    "_id, " +
                    USER_COLUMN_CREATED_AT[0] + ", " +
                    USER_COLUMN_USERDATA_NAME[0] + ", " +
                    USER_COLUMN_USERDATA_GENDER[0] + ", " +
                    USER_COLUMN_USERDATA_PHONE_NUMBER[0] + ", " +
                    USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0] + ", " +
                    USER_COLUMN_USERDATA_BIRTHDAY[0] + ", " +
                    USER_COLUMN_USERDATA_EMAIL[0] + ", " +
                    USER_COLUMN_USERDATA_POSTCODE[0] + ", " +
                    USER_COLUMN_USERDATA_STATE[0] + ", " +
                    USER_COLUMN_USERDATA_COUNTRY[0] + ", " +
                    USER_COLUMN_PHOTO_FULL[0] + ", " +
                    USER_COLUMN_PHOTO_MARKER[0] + ", " +
                    USER_COLUMN_PHOTO_THUMB[0] + ", " +
                    USER_COLUMN_LOCATION_LATITUDE[0] + ", " +
                    USER_COLUMN_LOCATION_LONGITUDE[0] + ", " +
                    USER_COLUMN_LOCATION_TRACKED_AT[0] + ", " +
                    USER_COLUMN_DRIVEMARK_SCORE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_CORNER[0] + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_SPEED[0] +
                    ") SELECT * FROM users");

            database.execSQL("DROP TABLE IF EXISTS users");
            database.execSQL(CREATE_USERS);

            // SELECT * copies by position again, which only works while CREATE_USERS and
            // CREATE_USERS_TABLE list the same columns in the same order.
            database.execSQL("INSERT INTO users SELECT * FROM " + tempTableName);
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            // Without this call, endTransaction rolls back every statement above.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Drops and recreates addresses, which discards all of its rows.
     */
    public void version33(SQLiteDatabase database) {
        Log.d(TAG, "version33");

        database.execSQL("DROP TABLE IF EXISTS addresses");
        database.execSQL(CREATE_ADDRESSES);
    }

    /**
     * Rebuilds vehicles through vehicles_temp in one transaction, following the same pattern as
     * version32. If any statement fails, the rollback leaves the old vehicles table in place.
     */
    public void version34(SQLiteDatabase database) {
        Log.d(TAG, "version34");

        database.beginTransaction();
        try {
            String tempTableName = "vehicles_temp";
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            database.execSQL("CREATE TABLE " + tempTableName + " " + CREATE_VEHICLES_TABLE);
            // The 20 target columns are filled by position from SELECT *, so at this version the
            // old vehicles table must have exactly 20 columns in this order.
            database.execSQL("INSERT INTO " + tempTableName + " (" +
                    "_id, " +
                    VEHICLE_COLUMN_USER_ID[0] + ", " +
                    VEHICLE_COLUMN_VEHICLE_ID[0] + ", " +
                    VEHICLE_COLUMN_IMEI[0] + ", " +
                    VEHICLE_COLUMN_PASSWORD[0] + ", " +
                    VEHICLE_COLUMN_ODOMETER[0] + ", " +
                    VEHICLE_COLUMN_ENDPOINT[0] + ", " +
                    VEHICLE_COLUMN_LOCATION_LATITUDE[0] + ", " +
                    VEHICLE_COLUMN_LOCATION_LONGITUDE[0] + ", " +
                    VEHICLE_COLUMN_LOCATION_TRACKED_AT[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_SCORE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_SPEED[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_PLATE[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_MAKER[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_MODEL[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_INSURER[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_EXPIRY[0] +
                    ") SELECT * FROM vehicles");

            database.execSQL("DROP TABLE IF EXISTS vehicles");
            database.execSQL(CREATE_VEHICLES);

            // The copy back is positional, so CREATE_VEHICLES must keep the same column order as
            // CREATE_VEHICLES_TABLE.
            database.execSQL("INSERT INTO vehicles SELECT * FROM " + tempTableName);
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Drops and recreates friends, which discards all of its rows.
     */
    public void version35(SQLiteDatabase database) {
        Log.d(TAG, "version35");

        database.execSQL("DROP TABLE IF EXISTS friends");
        database.execSQL(CREATE_FRIENDS);
    }

    /**
     * Rebuilds users the same way as version32, but the rows are copied by column name rather than
     * by position. Each name in the SELECT list must therefore exist in the users table at this
     * version, or the statement throws and the rebuild is rolled back.
     */
    public void version36(SQLiteDatabase database) {
        Log.d(TAG, "version36");

        database.beginTransaction();
        try {
            String tempTableName = "users_temp";
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            database.execSQL("CREATE TABLE " + tempTableName + " " + CREATE_USERS_TABLE);
            database.execSQL("INSERT INTO " + tempTableName + " (" +
                    "_id, " +
                    USER_COLUMN_CREATED_AT[0] + ", " +
                    USER_COLUMN_USERDATA_NAME[0] + ", " +
                    USER_COLUMN_USERDATA_GENDER[0] + ", " +
                    USER_COLUMN_USERDATA_PHONE_NUMBER[0] + ", " +
                    USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0] + ", " +
                    USER_COLUMN_USERDATA_BIRTHDAY[0] + ", " +
                    USER_COLUMN_USERDATA_EMAIL[0] + ", " +
                    USER_COLUMN_USERDATA_POSTCODE[0] + ", " +
                    USER_COLUMN_USERDATA_STATE[0] + ", " +
                    USER_COLUMN_USERDATA_COUNTRY[0] + ", " +
                    USER_COLUMN_PHOTO_FULL[0] + ", " +
                    USER_COLUMN_PHOTO_MARKER[0] + ", " +
                    USER_COLUMN_PHOTO_THUMB[0] + ", " +
                    USER_COLUMN_LOCATION_LATITUDE[0] + ", " +
                    USER_COLUMN_LOCATION_LONGITUDE[0] + ", " +
                    USER_COLUMN_LOCATION_TRACKED_AT[0] + ", " +
                    USER_COLUMN_DRIVEMARK_SCORE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_CORNER[0] + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_SPEED[0] + ", " +
                    USER_COLUMN_USERDATA_CARD_MESRA_CARD[0] +
                    ") SELECT " +
                    "_id, " +
                    USER_COLUMN_CREATED_AT[0] + ", " +
                    USER_COLUMN_USERDATA_NAME[0] + ", " +
                    USER_COLUMN_USERDATA_GENDER[0] + ", " +
                    USER_COLUMN_USERDATA_PHONE_NUMBER[0] + ", " +
                    USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0] + ", " +
                    USER_COLUMN_USERDATA_BIRTHDAY[0] + ", " +
                    USER_COLUMN_USERDATA_EMAIL[0] + ", " +
                    USER_COLUMN_USERDATA_POSTCODE[0] + ", " +
                    USER_COLUMN_USERDATA_STATE[0] + ", " +
                    USER_COLUMN_USERDATA_COUNTRY[0] + ", " +
                    USER_COLUMN_PHOTO_FULL[0] + ", " +
                    USER_COLUMN_PHOTO_MARKER[0] + ", " +
                    USER_COLUMN_PHOTO_THUMB[0] + ", " +
                    USER_COLUMN_LOCATION_LATITUDE[0] + ", " +
                    USER_COLUMN_LOCATION_LONGITUDE[0] + ", " +
                    USER_COLUMN_LOCATION_TRACKED_AT[0] + ", " +
                    USER_COLUMN_DRIVEMARK_SCORE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_CORNER[0] + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_SPEED[0] + ", " +
                    USER_COLUMN_USERDATA_CARD_MESRA_CARD[0] +
                    " FROM users");

            // Dropping users is only done once the temp copy has succeeded. Because this runs
            // inside the transaction, a failure here or later restores the table.
            database.execSQL("DROP TABLE IF EXISTS users");
            database.execSQL(CREATE_USERS);

            database.execSQL("INSERT INTO users SELECT * FROM " + tempTableName);
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Drops and recreates travels_summaries, so its rows are discarded a second time after the
     * same step in version31.
     */
    public void version37(SQLiteDatabase database) {
        Log.d(TAG, "version37");

        database.execSQL("DROP TABLE IF EXISTS travels_summaries");
        database.execSQL(CREATE_TRAVELS_SUMMARIES);
    }

    /**
     * Rebuilds vehicles with the rows copied by column name, in one transaction. All 24 names in
     * the SELECT list must exist in vehicles at this version, or the step throws and rolls back.
     */
    public void version38(SQLiteDatabase database) {
        Log.d(TAG, "version38");

        database.beginTransaction();
        try {
            String tempTableName = "vehicles_temp";
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            database.execSQL("CREATE TABLE " + tempTableName + " " + CREATE_VEHICLES_TABLE);
            database.execSQL("INSERT INTO " + tempTableName + " (" +
                    "_id, " +
                    VEHICLE_COLUMN_USER_ID[0] + ", " +
                    VEHICLE_COLUMN_VEHICLE_ID[0] + ", " +
                    VEHICLE_COLUMN_IMEI[0] + ", " +
                    VEHICLE_COLUMN_PASSWORD[0] + ", " +
                    VEHICLE_COLUMN_ODOMETER[0] + ", " +
                    VEHICLE_COLUMN_ENDPOINT[0] + ", " +
                    VEHICLE_COLUMN_LOCATION_LATITUDE[0] + ", " +
                    VEHICLE_COLUMN_LOCATION_LONGITUDE[0] + ", " +
                    VEHICLE_COLUMN_LOCATION_TRACKED_AT[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_SCORE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_SPEED[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_PLATE[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_MAKER[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_MODEL[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_INSURER[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_EXPIRY[0] + ", " +
                    VEHICLE_COLUMN_STATS_DISTANCE[0] + ", " +
                    VEHICLE_COLUMN_STATS_DURATION[0] + ", " +
                    VEHICLE_COLUMN_STATS_TOTAL_TRIPS[0] + ", " +
                    VEHICLE_COLUMN_STATS_SAFE_TRIPS[0] +
                    ") SELECT " +
                    "_id, " +
                    VEHICLE_COLUMN_USER_ID[0] + ", " +
                    VEHICLE_COLUMN_VEHICLE_ID[0] + ", " +
                    VEHICLE_COLUMN_IMEI[0] + ", " +
                    VEHICLE_COLUMN_PASSWORD[0] + ", " +
                    VEHICLE_COLUMN_ODOMETER[0] + ", " +
                    VEHICLE_COLUMN_ENDPOINT[0] + ", " +
                    VEHICLE_COLUMN_LOCATION_LATITUDE[0] + ", " +
                    VEHICLE_COLUMN_LOCATION_LONGITUDE[0] + ", " +
                    VEHICLE_COLUMN_LOCATION_TRACKED_AT[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_SCORE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_SPEED[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_PLATE[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_MAKER[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_MODEL[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_INSURER[0] + ", " +
                    VEHICLE_COLUMN_PROFILE_EXPIRY[0] + ", " +
                    VEHICLE_COLUMN_STATS_DISTANCE[0] + ", " +
                    VEHICLE_COLUMN_STATS_DURATION[0] + ", " +
                    VEHICLE_COLUMN_STATS_TOTAL_TRIPS[0] + ", " +
                    VEHICLE_COLUMN_STATS_SAFE_TRIPS[0] +
                    " FROM vehicles");

            database.execSQL("DROP TABLE IF EXISTS vehicles");
            database.execSQL(CREATE_VEHICLES);

            // This copy is positional, so CREATE_VEHICLES and CREATE_VEHICLES_TABLE must still
            // agree on column order.
            database.execSQL("INSERT INTO vehicles SELECT * FROM " + tempTableName);
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

}
