package alvirix.telematics.utils;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

// Database upgrade steps for schema versions 39 to 49: tables are dropped and recreated,
// and for users and vehicles the rows are copied through a temporary table.
public class SQLiteHelper extends SQLiteOpenHelper {
    /**
     * Tag for the debug line each upgrade step logs, so the order in which steps ran shows up in
     * logcat.
     */
    private final static String TAG;

    /**
     * Each column constant is an array, and only element [0] is read here, as the column name in
     * the copy statements. Renaming element [0] changes which column is copied, so the old table
     * must still have a column by that name.
     */
    public static final String[] USER_COLUMN_CREATED_AT;

    public static final String[] USER_COLUMN_USERDATA_NAME;
    public static final String[] USER_COLUMN_USERDATA_FIRST_NAME;
    public static final String[] USER_COLUMN_USERDATA_LAST_NAME;
    public static final String[] USER_COLUMN_USERDATA_GENDER;
    public static final String[] USER_COLUMN_USERDATA_PHONE_NUMBER;
    public static final String[] USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE;
    public static final String[] USER_COLUMN_USERDATA_BIRTHDAY;
    public static final String[] USER_COLUMN_USERDATA_EMAIL;
    public static final String[] USER_COLUMN_USERDATA_POSTCODE;
    public static final String[] USER_COLUMN_USERDATA_CITY;
    public static final String[] USER_COLUMN_USERDATA_STATE;
    public static final String[] USER_COLUMN_USERDATA_COUNTRY;
    public static final String[] USER_COLUMN_USERDATA_CARD_MESRA_CARD;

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

    public static final String[] USER_COLUMN_STATS_DISTANCE;
    public static final String[] USER_COLUMN_STATS_DURATION;
    public static final String[] USER_COLUMN_STATS_TOTAL_TRIPS;
    public static final String[] USER_COLUMN_STATS_SAFE_TRIPS;

    /**
     * The vehicle copy in version47 reads element [0] of every VEHICLE_COLUMN_ array from the old
     * vehicles table. A name missing from the old table makes that step fail.
     */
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
    public static final String[] VEHICLE_COLUMN_PROFILE_YEAR;
    public static final String[] VEHICLE_COLUMN_PROFILE_MAKER;
    public static final String[] VEHICLE_COLUMN_PROFILE_MODEL;
    public static final String[] VEHICLE_COLUMN_PROFILE_INSURER;
    public static final String[] VEHICLE_COLUMN_PROFILE_EXPIRY;

    public static final String[] VEHICLE_COLUMN_STATS_DISTANCE;
    public static final String[] VEHICLE_COLUMN_STATS_DURATION;
    public static final String[] VEHICLE_COLUMN_STATS_TOTAL_TRIPS;
    /**
     * The CREATE_ strings are full statements passed straight to execSQL after a DROP TABLE IF
     * EXISTS of the matching table. Each one must create the table the DROP just removed, or the
     * next upgrade step works on the wrong table.
     */
    public static final String   CREATE_TRAVELS_SUMMARIES;
    public static final String   CREATE_INSURERS;
    public static final String   CREATE_CAR_MAKERS;
    public static final String   CREATE_CAR_MODELS;
    public static final String   CREATE_FRIENDS;
    public static final String   CREATE_SCOREBOARD_COUNTRY;
    public static final String   CREATE_SCOREBOARD_FRIENDS;
    public static final String   CREATE_SCOREBOARD_DISTRIBUTION_COUNTRY;
    public static final String   CREATE_SCOREBOARD_DISTRIBUTION_FRIENDS;
    public static final String   CREATE_KNOWLEDGEBASE;
    public static final String   CREATE_ARTICLE;
    public static final String   CREATE_SUMMARIES_MONTHLY;
    public static final String   CREATE_DEVICE_INFO;

    /**
     * Drops and recreates the two scoreboard tables. Any rows in them are thrown away, not
     * migrated. Because of IF EXISTS, this also works when a table was never created.
     */
    public void version39(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version39");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_country");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_friends");
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_COUNTRY);
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_FRIENDS);
    }
    /**
     * Same drop-and-recreate pattern for the two scoreboard distribution tables. Their rows are
     * discarded.
     */
    public void version40(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version40");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_distribution_country");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_distribution_friends");
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_DISTRIBUTION_COUNTRY);
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_DISTRIBUTION_FRIENDS);
    }
    /**
     * Rebuilds knowledgebase and article from their current definitions. Existing rows are
     * discarded.
     */
    public void version41(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version41");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS knowledgebase");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS article");
        sqLiteDatabase.execSQL(CREATE_KNOWLEDGEBASE);
        sqLiteDatabase.execSQL(CREATE_ARTICLE);
    }
    /**
     * Rebuilds the lookup tables for car makers, car models and insurers. They are empty
     * afterwards until they are filled again.
     */
    public void version42(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version42");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS car_makers");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS car_models");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS insurers");
        sqLiteDatabase.execSQL(CREATE_CAR_MAKERS);
        sqLiteDatabase.execSQL(CREATE_CAR_MODELS);
        sqLiteDatabase.execSQL(CREATE_INSURERS);
    }
    /**
     * Rebuilds the monthly and travel summary tables. Stored summaries are discarded.
     */
    public void version43(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version43");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS summaries_monthly");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS travels_summaries");
        sqLiteDatabase.execSQL(CREATE_SUMMARIES_MONTHLY);
        sqLiteDatabase.execSQL(CREATE_TRAVELS_SUMMARIES);
    }
    /**
     * Rebuilds device_info. Its previous contents are lost.
     */
    public void version44(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version44");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS device_info");
        sqLiteDatabase.execSQL(CREATE_DEVICE_INFO);
    }
    /**
     * Same statements as version39. A database that goes through both steps is rebuilt twice and
     * ends up with whatever CREATE_SCOREBOARD_COUNTRY and CREATE_SCOREBOARD_FRIENDS define at the
     * time this runs.
     */
    public void version45(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version45");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_country");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_friends");
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_COUNTRY);
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_FRIENDS);
    }
    /**
     * Rebuilds friends. Stored friend rows are discarded.
     */
    public void version46(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version46");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS friends");
        sqLiteDatabase.execSQL(CREATE_FRIENDS);
    }
    /**
     * Changes the schema of users and vehicles while keeping their rows. Each table is copied into
     * a _temp table, dropped, recreated from CREATE_USERS or CREATE_VEHICLES, and refilled from
     * the copy. The two tables run in separate transactions, so if the vehicles part fails, the
     * users change stays committed.
     */
    public void version47(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version47");
        // Without the transaction, a failure after DROP TABLE users would leave the database with
        // no users table. With it, endTransaction rolls back every statement in the block unless
        // setTransactionSuccessful was reached.
        sqLiteDatabase.beginTransaction();
        try {
            // Removes a users_temp left over from an earlier run, so that CREATE TABLE does not
            // fail because the table already exists.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users_temp");
            // CREATE_USERS_TABLE is appended after the table name, so it must hold only the column
            // definition part of the statement.
            sqLiteDatabase.execSQL("CREATE TABLE users_temp " + CREATE_USERS_TABLE);

            // The explicit column list copies only these columns. Columns of the old users table
            // not named here are dropped. Columns of users_temp not named here get their defaults.
            // The list before SELECT and the list after it must stay in the same order, because
            // values are matched by position.
            sqLiteDatabase.execSQL("INSERT INTO users_temp (_id, " +
                    USER_COLUMN_CREATED_AT[0]                 + ", " +
                    USER_COLUMN_USERDATA_NAME[0]              + ", " +
                    USER_COLUMN_USERDATA_FIRST_NAME[0]        + ", " +
                    USER_COLUMN_USERDATA_LAST_NAME[0]         + ", " +
                    USER_COLUMN_USERDATA_GENDER[0]            + ", " +
                    USER_COLUMN_USERDATA_PHONE_NUMBER[0]      + ", " +
                    USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0]+ ", " +
                    USER_COLUMN_USERDATA_BIRTHDAY[0]          + ", " +
                    USER_COLUMN_USERDATA_EMAIL[0]             + ", " +
                    USER_COLUMN_USERDATA_POSTCODE[0]          + ", " +
                    USER_COLUMN_USERDATA_CITY[0]              + ", " +
                    USER_COLUMN_USERDATA_STATE[0]             + ", " +
                    USER_COLUMN_USERDATA_COUNTRY[0]           + ", " +
                    USER_COLUMN_PHOTO_FULL[0]                 + ", " +
                    USER_COLUMN_PHOTO_MARKER[0]               + ", " +
                    USER_COLUMN_PHOTO_THUMB[0]                + ", " +
                    USER_COLUMN_LOCATION_LATITUDE[0]          + ", " +
                    USER_COLUMN_LOCATION_LONGITUDE[0]         + ", " +
                    USER_COLUMN_LOCATION_TRACKED_AT[0]        + ", " +
                    USER_COLUMN_DRIVEMARK_SCORE[0]            + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0]      + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_CORNER[0]     + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_SPEED[0]            + ", " +
                    USER_COLUMN_STATS_DISTANCE[0]             + ", " +
                    USER_COLUMN_STATS_DURATION[0]             + ", " +
                    USER_COLUMN_STATS_TOTAL_TRIPS[0]          + ", " +
                    USER_COLUMN_STATS_SAFE_TRIPS[0]           + ", " +
                    USER_COLUMN_USERDATA_CARD_MESRA_CARD[0]   + ") SELECT _id, " +
                    USER_COLUMN_CREATED_AT[0]                 + ", " +
                    USER_COLUMN_USERDATA_NAME[0]              + ", " +
                    USER_COLUMN_USERDATA_FIRST_NAME[0]        + ", " +
                    USER_COLUMN_USERDATA_LAST_NAME[0]         + ", " +
                    USER_COLUMN_USERDATA_GENDER[0]            + ", " +
                    USER_COLUMN_USERDATA_PHONE_NUMBER[0]      + ", " +
                    USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0]+ ", " +
                    USER_COLUMN_USERDATA_BIRTHDAY[0]          + ", " +
                    USER_COLUMN_USERDATA_EMAIL[0]             + ", " +
                    USER_COLUMN_USERDATA_POSTCODE[0]          + ", " +
                    USER_COLUMN_USERDATA_CITY[0]              + ", " +
                    USER_COLUMN_USERDATA_STATE[0]             + ", " +
                    USER_COLUMN_USERDATA_COUNTRY[0]           + ", " +
                    USER_COLUMN_PHOTO_FULL[0]                 + ", " +
                    USER_COLUMN_PHOTO_MARKER[0]               + ", " +
                    USER_COLUMN_PHOTO_THUMB[0]                + ", " +
                    USER_COLUMN_LOCATION_LATITUDE[0]          + ", " +
                    USER_COLUMN_LOCATION_LONGITUDE[0]         + ", " +
                    USER_COLUMN_LOCATION_TRACKED_AT[0]        + ", " +
                    USER_COLUMN_DRIVEMARK_SCORE[0]            + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0]      + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_CORNER[0]     + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_SPEED[0]            + ", " +
                    USER_COLUMN_STATS_DISTANCE[0]             + ", " +
                    USER_COLUMN_STATS_DURATION[0]             + ", " +
                    USER_COLUMN_STATS_TOTAL_TRIPS[0]          + ", " +
                    USER_COLUMN_STATS_SAFE_TRIPS[0]           + ", " +
                    USER_COLUMN_USERDATA_CARD_MESRA_CARD[0]   + " FROM users");

            // Safe to drop at this point only because every kept value is already in users_temp.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users");
            sqLiteDatabase.execSQL(CREATE_USERS);
            // SELECT * inserts by position, not by name. The column order that CREATE_USERS
            // produces must match the column order of users_temp from CREATE_USERS_TABLE, or
            // values land in the wrong columns, or the insert fails when the counts differ.
            sqLiteDatabase.execSQL("INSERT INTO users SELECT * FROM users_temp");
            // The temp table is removed inside the transaction, so a committed upgrade never
            // leaves users_temp behind.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users_temp");

            // Only reached when every statement above succeeded. Any exception skips it, and
            // endTransaction then rolls back.
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            // Runs whether or not an exception was thrown, so the transaction is always closed. An
            // exception still propagates to the caller after the rollback.
            sqLiteDatabase.endTransaction();
        }

        // Second, independent transaction for vehicles. It follows the same copy, drop, recreate
        // and refill order as the users block.
        sqLiteDatabase.beginTransaction();
        try {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS vehicles_temp");
            // CREATE_VEHICLES_TABLE is the column definition part, placed after the temp table
            // name.
            sqLiteDatabase.execSQL("CREATE TABLE vehicles_temp " + CREATE_VEHICLES_TABLE);

            // Same positional rule as the users copy. The insert list and the SELECT list must
            // name the same columns in the same order.
            sqLiteDatabase.execSQL("INSERT INTO vehicles_temp (_id, " +
                    VEHICLE_COLUMN_USER_ID[0]                    + ", " +
                    VEHICLE_COLUMN_VEHICLE_ID[0]                 + ", " +
                    VEHICLE_COLUMN_IMEI[0]                       + ", " +
                    VEHICLE_COLUMN_PASSWORD[0]                   + ", " +
                    VEHICLE_COLUMN_ODOMETER[0]                   + ", " +
                    VEHICLE_COLUMN_ENDPOINT[0]                   + ", " +
                    VEHICLE_COLUMN_LOCATION_LATITUDE[0]          + ", " +
                    VEHICLE_COLUMN_LOCATION_LONGITUDE[0]         + ", " +
                    VEHICLE_COLUMN_LOCATION_TRACKED_AT[0]        + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_SCORE[0]            + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE[0]      + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER[0]     + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_SPEED[0]            + ", " +
                    VEHICLE_COLUMN_PROFILE_PLATE[0]              + ", " +
                    VEHICLE_COLUMN_PROFILE_YEAR[0]               + ", " +
                    VEHICLE_COLUMN_PROFILE_MAKER[0]              + ", " +
                    VEHICLE_COLUMN_PROFILE_MODEL[0]              + ", " +
                    VEHICLE_COLUMN_PROFILE_INSURER[0]            + ", " +
                    VEHICLE_COLUMN_PROFILE_EXPIRY[0]             + ", " +
                    VEHICLE_COLUMN_STATS_DISTANCE[0]             + ", " +
                    VEHICLE_COLUMN_STATS_DURATION[0]             + ", " +
                    VEHICLE_COLUMN_STATS_TOTAL_TRIPS[0]          + ", " +
                    VEHICLE_COLUMN_STATS_SAFE_TRIPS[0]           + ") SELECT _id, " +
                    VEHICLE_COLUMN_USER_ID[0]                    + ", " +
                    VEHICLE_COLUMN_VEHICLE_ID[0]                 + ", " +
                    VEHICLE_COLUMN_IMEI[0]                       + ", " +
                    VEHICLE_COLUMN_PASSWORD[0]                   + ", " +
                    VEHICLE_COLUMN_ODOMETER[0]                   + ", " +
                    VEHICLE_COLUMN_ENDPOINT[0]                   + ", " +
                    VEHICLE_COLUMN_LOCATION_LATITUDE[0]          + ", " +
                    VEHICLE_COLUMN_LOCATION_LONGITUDE[0]         + ", " +
                    VEHICLE_COLUMN_LOCATION_TRACKED_AT[0]        + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_SCORE[0]            + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE[0]      + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER[0]     + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    VEHICLE_COLUMN_DRIVEMARK_SPEED[0]            + ", " +
                    VEHICLE_COLUMN_PROFILE_PLATE[0]              + ", " +
                    VEHICLE_COLUMN_PROFILE_YEAR[0]               + ", " +
                    VEHICLE_COLUMN_PROFILE_MAKER[0]              + ", " +
                    VEHICLE_COLUMN_PROFILE_MODEL[0]              + ", " +
                    VEHICLE_COLUMN_PROFILE_INSURER[0]            + ", " +
                    VEHICLE_COLUMN_PROFILE_EXPIRY[0]             + ", " +
                    VEHICLE_COLUMN_STATS_DISTANCE[0]             + ", " +
                    VEHICLE_COLUMN_STATS_DURATION[0]             + ", " +
                    VEHICLE_COLUMN_STATS_TOTAL_TRIPS[0]          + ", " +
                    VEHICLE_COLUMN_STATS_SAFE_TRIPS[0]           + " FROM vehicles");

            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS vehicles");
            sqLiteDatabase.execSQL(CREATE_VEHICLES);
            // Positional copy again. CREATE_VEHICLES and CREATE_VEHICLES_TABLE must define the
            // columns in the same order.
            sqLiteDatabase.execSQL("INSERT INTO vehicles SELECT * FROM vehicles_temp");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS vehicles_temp");

            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }
    /**
     * Repeats the users migration from version47, so users is rebuilt from the CREATE_USERS
     * definition in effect at this step. Vehicles are not touched.
     */
    public void version48(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version48");
        sqLiteDatabase.beginTransaction();
        try {
            // Clears any leftover users_temp before recreating it.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users_temp");
            sqLiteDatabase.execSQL("CREATE TABLE users_temp " + CREATE_USERS_TABLE);

            // Copies the same column set as version47. Any column added to users since then is
            // only carried over if it is added to both lists here.
            sqLiteDatabase.execSQL("INSERT INTO users_temp (_id, " +
                    USER_COLUMN_CREATED_AT[0]                 + ", " +
                    USER_COLUMN_USERDATA_NAME[0]              + ", " +
                    USER_COLUMN_USERDATA_FIRST_NAME[0]        + ", " +
                    USER_COLUMN_USERDATA_LAST_NAME[0]         + ", " +
                    USER_COLUMN_USERDATA_GENDER[0]            + ", " +
                    USER_COLUMN_USERDATA_PHONE_NUMBER[0]      + ", " +
                    USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0]+ ", " +
                    USER_COLUMN_USERDATA_BIRTHDAY[0]          + ", " +
                    USER_COLUMN_USERDATA_EMAIL[0]             + ", " +
                    USER_COLUMN_USERDATA_POSTCODE[0]          + ", " +
                    USER_COLUMN_USERDATA_CITY[0]              + ", " +
                    USER_COLUMN_USERDATA_STATE[0]             + ", " +
                    USER_COLUMN_USERDATA_COUNTRY[0]           + ", " +
                    USER_COLUMN_PHOTO_FULL[0]                 + ", " +
                    USER_COLUMN_PHOTO_MARKER[0]               + ", " +
                    USER_COLUMN_PHOTO_THUMB[0]                + ", " +
                    USER_COLUMN_LOCATION_LATITUDE[0]          + ", " +
                    USER_COLUMN_LOCATION_LONGITUDE[0]         + ", " +
                    USER_COLUMN_LOCATION_TRACKED_AT[0]        + ", " +
                    USER_COLUMN_DRIVEMARK_SCORE[0]            + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0]      + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_CORNER[0]     + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_SPEED[0]            + ", " +
                    USER_COLUMN_STATS_DISTANCE[0]             + ", " +
                    USER_COLUMN_STATS_DURATION[0]             + ", " +
                    USER_COLUMN_STATS_TOTAL_TRIPS[0]          + ", " +
                    USER_COLUMN_STATS_SAFE_TRIPS[0]           + ", " +
                    USER_COLUMN_USERDATA_CARD_MESRA_CARD[0]   + ") SELECT _id, " +
                    USER_COLUMN_CREATED_AT[0]                 + ", " +
                    USER_COLUMN_USERDATA_NAME[0]              + ", " +
                    USER_COLUMN_USERDATA_FIRST_NAME[0]        + ", " +
                    USER_COLUMN_USERDATA_LAST_NAME[0]         + ", " +
                    USER_COLUMN_USERDATA_GENDER[0]            + ", " +
                    USER_COLUMN_USERDATA_PHONE_NUMBER[0]      + ", " +
                    USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0]+ ", " +
                    USER_COLUMN_USERDATA_BIRTHDAY[0]          + ", " +
                    USER_COLUMN_USERDATA_EMAIL[0]             + ", " +
                    USER_COLUMN_USERDATA_POSTCODE[0]          + ", " +
                    USER_COLUMN_USERDATA_CITY[0]              + ", " +
                    USER_COLUMN_USERDATA_STATE[0]             + ", " +
                    USER_COLUMN_USERDATA_COUNTRY[0]           + ", " +
                    USER_COLUMN_PHOTO_FULL[0]                 + ", " +
                    USER_COLUMN_PHOTO_MARKER[0]               + ", " +
                    USER_COLUMN_PHOTO_THUMB[0]                + ", " +
                    USER_COLUMN_LOCATION_LATITUDE[0]          + ", " +
                    USER_COLUMN_LOCATION_LONGITUDE[0]         + ", " +
                    USER_COLUMN_LOCATION_TRACKED_AT[0]        + ", " +
                    USER_COLUMN_DRIVEMARK_SCORE[0]            + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0]      + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_CORNER[0]     + ", " +
                    USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", " +
                    USER_COLUMN_DRIVEMARK_SPEED[0]            + ", " +
                    USER_COLUMN_STATS_DISTANCE[0]             + ", " +
                    USER_COLUMN_STATS_DURATION[0]             + ", " +
                    USER_COLUMN_STATS_TOTAL_TRIPS[0]          + ", " +
                    USER_COLUMN_STATS_SAFE_TRIPS[0]           + ", " +
                    USER_COLUMN_USERDATA_CARD_MESRA_CARD[0]   + " FROM users");

            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users");
            sqLiteDatabase.execSQL(CREATE_USERS);
            // Relies on the column order of CREATE_USERS matching CREATE_USERS_TABLE, as in
            // version47.
            sqLiteDatabase.execSQL("INSERT INTO users SELECT * FROM users_temp");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users_temp");

            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }
    /**
     * Rebuilds story from CREATE_STORY. Existing story rows are discarded.
     */
    public void version49(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version49");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS story");
        sqLiteDatabase.execSQL(CREATE_STORY);
    }
}
