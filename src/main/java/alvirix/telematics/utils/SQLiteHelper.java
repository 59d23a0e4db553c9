/*
 * Defines the local SQLite schema as pairs of column name and SQL type, joins those pairs into
 * CREATE TABLE statements in the static initializer, and hands the database name and version to
 * SQLiteOpenHelper. The helper calls onCreate on a database that has no stored version, and
 * onUpgrade when the stored version is below 54. onCreate runs every full CREATE statement.
 * onUpgrade steps through each version number above the stored one and runs the matching versionN
 * method. Each step either drops a table and recreates it empty, or rebuilds users or vehicles by
 * copying chosen columns through a temporary table. Every step builds its tables from the same
 * present-day strings that onCreate uses, so changing one definition changes what new installs and
 * every upgrade step that uses it will produce.
 */
package alvirix.telematics.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLiteHelper extends SQLiteOpenHelper {
    /**
     * Log tag for every Log call in this class. It is a blank final that gets its value at the top
     * of the static block, and all Log calls run from instance methods, which only execute after
     * class initialization has finished.
     */
    private static final String TAG;


    private static final String DATABASE_NAME = "drivemark";
    /**
     * Schema version handed to SQLiteOpenHelper. A database stored at a lower version gets
     * onUpgrade(db, stored, 54), and the loop there runs one step per number up to this value. The
     * highest switch case, 54, is therefore reached only while this value is at least 54. A new
     * install does not go through onUpgrade: onCreate builds it directly at this version.
     */
    private static final int DATABASE_VERSION = 54;
    /**
     * Database name that the constructor passes to SQLiteOpenHelper, which opens or creates the
     * database under this name. A different name here would give a new empty database built by
     * onCreate, and the database under the old name would be left untouched.
     */
    private static final String DB_NAME = "drivemark";

    /**
     * Public table names for code outside this helper. The CREATE, DROP and INSERT statements here
     * write each table name as its own literal and do not read these constants. Renaming a table
     * therefore means changing the constant, the matching CREATE string, and every DROP or INSERT
     * that names the table.
     */
    public static final String TABLE_VEHICLES = "vehicles";
    public static final String TABLE_CAR_MAKERS = "car_makers";
    public static final String TABLE_CAR_MODELS = "car_models";
    public static final String TABLE_ARTICLE = "article";
    public static final String TABLE_CIRCLES = "circles";
    public static final String TABLE_CIRCLE_CHECKPOINTS = "circle_checkpoints";
    public static final String TABLE_CIRCLE_CHECKPOINTS_SUBSCRIPTION = "circle_checkpoints_subscription";
    public static final String TABLE_CIRCLE_MEMBERS = "circle_members";
    public static final String TABLE_CIRCLE_SHARES = "circle_shares";
    public static final String TABLE_ACTIVITIES = "activities";
    public static final String TABLE_SUMMARIES = "summaries";
    public static final String TABLE_SUMMARIES_MONTHLY = "summaries_monthly";
    public static final String TABLE_TRIPS = "trips";
    public static final String TABLE_POSITIONS = "positions";
    public static final String TABLE_TRAVELS = "travels";
    public static final String TABLE_TRAVELS_POSITIONS = "travels_positions";
    public static final String TABLE_TRAVELS_SUMMARIES = "travels_summaries";
    public static final String TABLE_ADDRESSES = "addresses";
    public static final String TABLE_PLATFORM_VEHICLES = "platform_vehicles";
    public static final String TABLE_SETTINGS = "settings";
    /**
     * The value "lgos" is the same literal that CREATE_LOGS uses as the table name, so queries
     * that use this constant reach the table onCreate makes. The two strings have to change
     * together.
     */
    public static final String TABLE_LOGS = "lgos";
    public static final String TABLE_MOVEMENTS = "movements";
    public static final String TABLE_PERSONAL_ACCIDENTS = "personal_accidents";
    public static final String TABLE_SCOREBOARD_FRIENDS = "scoreboard_friends";
    public static final String TABLE_SCOREBOARD_COUNTRY = "scoreboard_country";
    public static final String TABLE_SCOREBOARD_DISTRIBUTION_FRIENDS = "scoreboard_distribution_friends";
    public static final String TABLE_SCOREBOARD_DISTRIBUTION_COUNTRY = "scoreboard_distribution_country";
    public static final String TABLE_KNOWLEDGEBASE = "knowledgebase";
    public static final String TABLE_INSURERS = "insurers";
    public static final String TABLE_DEVICE_INFO = "device_info";
    public static final String TABLE_USERS = "users";
    public static final String TABLE_FRIENDS = "friends";
    public static final String TABLE_STORY = "story";
    /**
     * _id plays a different role in each table. It is an AUTOINCREMENT integer key in trips,
     * positions, settings and lgos, and a TEXT key in users. It is a plain INTEGER PRIMARY KEY in
     * circles, circle_checkpoints, circle_checkpoints_subscription and platform_vehicles. It is
     * one half of a composite key in circle_members, circle_shares, activities, vehicles and
     * travels_positions. The remaining tables have no _id at all.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Name/type pair for the "_uuid" column. Among the statements in this class only CREATE_LOGS
     * uses it, where it is a NOT NULL INTEGER, so every insert into lgos must supply it.
     */
    public static final String[] COLUMN_UUID;

    /**
     * In every String[] pair below, index 0 holds the column name and index 1 its SQL type. The
     * CREATE strings join each pair as name, space, type, and the upgrade steps use index 0 alone
     * in their column lists. CREATE_POSITIONS declares all 26 positions pairs NOT NULL, so an
     * insert that leaves any of them out fails.
     */
    public static final String[] POSITION_COLUMN_UUID;
    public static final String[] POSITION_COLUMN_TRIP;
    public static final String[] POSITION_COLUMN_LATITUDE;
    public static final String[] POSITION_COLUMN_LONGITUDE;
    public static final String[] POSITION_COLUMN_ACCURACY;
    public static final String[] POSITION_COLUMN_COURSE;
    public static final String[] POSITION_COLUMN_ACCELERATION_X;
    public static final String[] POSITION_COLUMN_ACCELERATION_Y;
    public static final String[] POSITION_COLUMN_ACCELERATION_Z;
    public static final String[] POSITION_COLUMN_GYROSCOPE_X;
    public static final String[] POSITION_COLUMN_GYROSCOPE_Y;
    public static final String[] POSITION_COLUMN_GYROSCOPE_Z;
    public static final String[] POSITION_COLUMN_GRAVITY_X;
    public static final String[] POSITION_COLUMN_GRAVITY_Y;
    public static final String[] POSITION_COLUMN_GRAVITY_Z;
    public static final String[] POSITION_COLUMN_SPEED;
    public static final String[] POSITION_COLUMN_DISTANCE;
    public static final String[] POSITION_COLUMN_DURATION;
    public static final String[] POSITION_COLUMN_GFORCE_GPS_ACC;
    public static final String[] POSITION_COLUMN_GFORCE_GPS_CNR;
    public static final String[] POSITION_COLUMN_GFORCE_ACC;
    public static final String[] POSITION_COLUMN_HARSH_ACCELERATE;
    public static final String[] POSITION_COLUMN_HARSH_BRAKE;
    public static final String[] POSITION_COLUMN_HARSH_CORNER;
    public static final String[] POSITION_COLUMN_TRACKED_AT;
    public static final String[] POSITION_COLUMN_SYNC;

    /**
     * Settings pairs. key and value are both NOT NULL TEXT, so a setting cannot be stored with a
     * null value. The row itself has to be deleted or given a text value.
     */
    public static final String[] SETTING_COLUMN_KEY;
    public static final String[] SETTING_COLUMN_VALUE;

    /**
     * Pairs for the lgos table. Together with _uuid, all four are NOT NULL columns. created_at is
     * TEXT, so ordering by it follows string comparison rather than numeric order.
     */
    public static final String[] LOGS_COLUMN_LEVEL;
    public static final String[] LOGS_COLUMN_TAG;
    public static final String[] LOGS_COLUMN_MESSAGE;
    public static final String[] LOGS_COLUMN_CREATED_AT;

    /**
     * Trip pairs. In CREATE_TRIPS only running, started_at and sync are NOT NULL. A trip row can
     * therefore be written with just those values and have its end position, end time, distance,
     * duration and maximum speed filled in later by an update.
     */
    public static final String[] TRIP_COLUMN_RUNNING;
    public static final String[] TRIP_COLUMN_START_LATITUDE;
    public static final String[] TRIP_COLUMN_START_LONGITUDE;
    public static final String[] TRIP_COLUMN_STARTED_AT;
    public static final String[] TRIP_COLUMN_END_LATITUDE;
    public static final String[] TRIP_COLUMN_END_LONGITUDE;
    public static final String[] TRIP_COLUMN_ENDED_AT;
    public static final String[] TRIP_COLUMN_DISTANCE;
    public static final String[] TRIP_COLUMN_DURATION;
    public static final String[] TRIP_COLUMN_MAX_SPEED;
    public static final String[] TRIP_COLUMN_SYNC;

    /**
     * User pairs, 43 in all. CREATE_USERS_TABLE places every one of them after a TEXT _id key and
     * marks none of them NOT NULL, so a users row may carry any subset of these values.
     */
    public static final String[] USER_COLUMN_CREATED_AT;
    public static final String[] USER_COLUMN_USERDATA_NAME;
    public static final String[] USER_COLUMN_USERDATA_FIRST_NAME;
    public static final String[] USER_COLUMN_USERDATA_LAST_NAME;
    public static final String[] USER_COLUMN_USERDATA_FULL_NAME;
    public static final String[] USER_COLUMN_USERDATA_IC_NUMBER;
    public static final String[] USER_COLUMN_USERDATA_IC_TYPE;
    public static final String[] USER_COLUMN_USERDATA_GENDER;
    public static final String[] USER_COLUMN_USERDATA_PHONE_NUMBER;
    public static final String[] USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE;
    public static final String[] USER_COLUMN_USERDATA_BIRTHDAY;
    public static final String[] USER_COLUMN_USERDATA_EMAIL;
    public static final String[] USER_COLUMN_USERDATA_POSTCODE;
    public static final String[] USER_COLUMN_USERDATA_CITY;
    public static final String[] USER_COLUMN_USERDATA_STATE;
    public static final String[] USER_COLUMN_USERDATA_COUNTRY;
    public static final String[] USER_COLUMN_USERDATA_LINE_1;
    public static final String[] USER_COLUMN_USERDATA_LINE_2;
    public static final String[] USER_COLUMN_USERDATA_LINE_3;
    public static final String[] USER_COLUMN_USERDATA_REBATES;
    /**
     * The seven card pairs are all TEXT. In CREATE_USERS_TABLE they sit between the speed score
     * and the stats columns, which differs from the declaration order here. INSERT ... SELECT *
     * between users and users_temp depends on the column order in that string, not on the order
     * here.
     */
    public static final String[] USER_COLUMN_USERDATA_CARD_MESRA_CARD;
    public static final String[] USER_COLUMN_USERDATA_CARD_PETRON_MILES;
    public static final String[] USER_COLUMN_USERDATA_CARD_BONUSLINK;
    public static final String[] USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY;
    public static final String[] USER_COLUMN_USERDATA_CARD_BHP_ECARD;
    public static final String[] USER_COLUMN_USERDATA_CARD_SOCSO;
    public static final String[] USER_COLUMN_USERDATA_CARD_TOUCHNGO;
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
    public static final String[] USER_COLUMN_RANKS_LEVEL;

    /**
     * Circle pairs. name, type, total_members and photo_color_id are NOT NULL in CREATE_CIRCLES,
     * while the three photo columns may be null.
     */
    public static final String[] CIRCLE_COLUMN_NAME;
    public static final String[] CIRCLE_COLUMN_TYPE;
    public static final String[] CIRCLE_COLUMN_TOTAL_MEMBERS;
    public static final String[] CIRCLE_COLUMN_PHOTO_COLOR_ID;
    public static final String[] CIRCLE_COLUMN_PHOTO_FULL;
    public static final String[] CIRCLE_COLUMN_PHOTO_MARKER;
    public static final String[] CIRCLE_COLUMN_PHOTO_THUMB;
    /**
     * Circle member pairs. circle_members is keyed by (_id, circle_id), so the same _id value may
     * appear once in each circle.
     */
    public static final String[] CIRCLE_MEMBER_COLUMN_MEMBER_ID;
    public static final String[] CIRCLE_MEMBER_COLUMN_USER_ID;
    public static final String[] CIRCLE_MEMBER_COLUMN_CIRCLE_ID;
    public static final String[] CIRCLE_MEMBER_COLUMN_ADMIN;
    public static final String[] CIRCLE_MEMBER_COLUMN_JOINED;
    public static final String[] CIRCLE_MEMBER_COLUMN_BROADCAST;
    public static final String[] CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_TRIP_START;
    public static final String[] CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_TRIP_END;
    public static final String[] CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_CHECKPOINT_ENTER;
    public static final String[] CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_CHECKPOINT_EXIT;
    /**
     * Checkpoint pairs. Every one of them is NOT NULL, so a checkpoint needs its circle, name,
     * coordinates and radius at insert time.
     */
    public static final String[] CIRCLE_COLUMN_CHECKPOINT_CIRCLE_ID;
    public static final String[] CIRCLE_COLUMN_CHECKPOINT_NAME;
    public static final String[] CIRCLE_COLUMN_CHECKPOINT_LATITUDE;
    public static final String[] CIRCLE_COLUMN_CHECKPOINT_LONGITUDE;
    public static final String[] CIRCLE_COLUMN_CHECKPOINT_RADIUS;
    /**
     * Share pairs use camelCase column names, unlike most tables, and are stored exactly as
     * written. All seven are NOT NULL, and CREATE_CIRCLE_SHARES keys the table on (_id,
     * createdBy).
     */
    public static final String[] CIRCLE_SHARE_COLUMN_CIRCLE_ID;
    public static final String[] CIRCLE_SHARE_COLUMN_CODE;
    public static final String[] CIRCLE_SHARE_COLUMN_URL;
    public static final String[] CIRCLE_SHARE_COLUMN_EXPIRED_AT;
    public static final String[] CIRCLE_SHARE_COLUMN_UPDATED_AT;
    public static final String[] CIRCLE_SHARE_COLUMN_CREATED_AT;
    public static final String[] CIRCLE_SHARE_COLUMN_CREATED_BY;
    public static final String[] CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_ID;
    public static final String[] CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_ENTER;
    public static final String[] CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_EXIT;

    /**
     * Activity pairs. Among these, only checkpoint_id may be null, so an activity row with no
     * checkpoint is accepted.
     */
    public static final String[] ACTIVITY_COLUMN_ACTIVITY;
    public static final String[] ACTIVITY_COLUMN_CIRCLE_ID;
    public static final String[] ACTIVITY_COLUMN_CHECKPOINT_ID;
    public static final String[] ACTIVITY_COLUMN_LATITUDE;
    public static final String[] ACTIVITY_COLUMN_LONGITUDE;
    public static final String[] ACTIVITY_COLUMN_CREATED_BY;
    public static final String[] ACTIVITY_COLUMN_CREATED_AT;

    /**
     * Vehicle pairs, 26 in all. CREATE_VEHICLES_TABLE requires userId, vehicleId, imei and
     * password and uses (_id, userId) as the key, so one _id value can be stored once for each
     * userId.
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
    public static final String[] VEHICLE_COLUMN_PROFILE_ENGINE_NUMBER;
    public static final String[] VEHICLE_COLUMN_PROFILE_CHASSIS_NUMBER;
    public static final String[] VEHICLE_COLUMN_STATS_DISTANCE;
    public static final String[] VEHICLE_COLUMN_STATS_DURATION;
    public static final String[] VEHICLE_COLUMN_STATS_TOTAL_TRIPS;
    public static final String[] VEHICLE_COLUMN_STATS_SAFE_TRIPS;

    /**
     * Daily summary pairs. summaries has no _id and is keyed by (date, vehicle_id), which gives
     * one row per vehicle per date value. Only score may be null.
     */
    public static final String[] SUMMARY_COLUMN_VEHICLE_ID;
    public static final String[] SUMMARY_COLUMN_DATE;
    public static final String[] SUMMARY_COLUMN_DISTANCE;
    public static final String[] SUMMARY_COLUMN_DURATION;
    public static final String[] SUMMARY_COLUMN_IDLE_DURATION;
    public static final String[] SUMMARY_COLUMN_MAX_SPEED;
    public static final String[] SUMMARY_COLUMN_TRIP;
    public static final String[] SUMMARY_COLUMN_SCORE;

    /**
     * Travel summary pairs. Here start_tracked_at and end_tracked_at are INTEGER, while the same
     * column names in travels are TEXT. The two tables can therefore hold the same moment in
     * different storage forms.
     */
    public static final String[] TRAVELS_SUMMARY_COLUMN_VEHICLE_ID;
    public static final String[] TRAVELS_SUMMARY_COLUMN_TRAVEL_ID;
    public static final String[] TRAVELS_SUMMARY_COLUMN_START_ID;
    public static final String[] TRAVELS_SUMMARY_COLUMN_START_TRACKED_AT;
    public static final String[] TRAVELS_SUMMARY_COLUMN_START_LATITUDE;
    public static final String[] TRAVELS_SUMMARY_COLUMN_START_LONGITUDE;
    public static final String[] TRAVELS_SUMMARY_COLUMN_END_ID;
    public static final String[] TRAVELS_SUMMARY_COLUMN_END_TRACKED_AT;
    public static final String[] TRAVELS_SUMMARY_COLUMN_END_LATITUDE;
    public static final String[] TRAVELS_SUMMARY_COLUMN_END_LONGITUDE;
    public static final String[] TRAVELS_SUMMARY_COLUMN_DATE;
    public static final String[] TRAVELS_SUMMARY_COLUMN_DISTANCE;
    public static final String[] TRAVELS_SUMMARY_COLUMN_DURATION;
    public static final String[] TRAVELS_SUMMARY_COLUMN_IDLE_DURATION;
    public static final String[] TRAVELS_SUMMARY_COLUMN_MAX_SPEED;
    public static final String[] TRAVELS_SUMMARY_COLUMN_TRIP;
    public static final String[] TRAVELS_SUMMARY_COLUMN_SCORE;
    public static final String[] TRAVELS_SUMMARY_COLUMN_TYPE;

    /**
     * Travel pairs. In CREATE_TRAVELS_TABLE, travel_id, score and the nine harsh-event and speed
     * pairs may be null, and every other column is NOT NULL. The key is (vehicle_id, start_id,
     * end_id).
     */
    public static final String[] TRAVEL_COLUMN_VEHICLE_ID;
    public static final String[] TRAVEL_COLUMN_TRAVEL_ID;
    public static final String[] TRAVEL_COLUMN_START_ID;
    public static final String[] TRAVEL_COLUMN_START_LATITUDE;
    public static final String[] TRAVEL_COLUMN_START_LONGITUDE;
    public static final String[] TRAVEL_COLUMN_START_TRACKED_AT;
    public static final String[] TRAVEL_COLUMN_END_ID;
    public static final String[] TRAVEL_COLUMN_END_LATITUDE;
    public static final String[] TRAVEL_COLUMN_END_LONGITUDE;
    public static final String[] TRAVEL_COLUMN_END_TRACKED_AT;
    public static final String[] TRAVEL_COLUMN_DISTANCE;
    public static final String[] TRAVEL_COLUMN_DURATION;
    public static final String[] TRAVEL_COLUMN_IDLE_DURATION;
    public static final String[] TRAVEL_COLUMN_AVERAGE_SPEED;
    public static final String[] TRAVEL_COLUMN_MAX_SPEED;
    public static final String[] TRAVEL_COLUMN_SCORE;
    public static final String[] TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_OCCURRENCE;
    public static final String[] TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE;
    public static final String[] TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_OCCURRENCE;
    public static final String[] TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE;
    public static final String[] TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_OCCURRENCE;
    public static final String[] TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE;
    public static final String[] TRAVEL_COLUMN_DRIVEMARK_SPEED_OCCURRENCE;
    public static final String[] TRAVEL_COLUMN_DRIVEMARK_SPEED_SPEED;
    public static final String[] TRAVEL_COLUMN_DRIVEMARK_SPEED_SCORE;

    /**
     * Travel position pairs. harsh_type and harsh_velocity may be null, so a point can be stored
     * without any harsh data. Rows are keyed by (_id, vehicle_id).
     */
    public static final String[] TRAVELS_POSITION_COLUMN_VEHICLE_ID;
    public static final String[] TRAVELS_POSITION_COLUMN_LATITUDE;
    public static final String[] TRAVELS_POSITION_COLUMN_LONGITUDE;
    public static final String[] TRAVELS_POSITION_COLUMN_TRACKED_AT;
    public static final String[] TRAVELS_POSITION_COLUMN_SPEED;
    public static final String[] TRAVELS_POSITION_COLUMN_HARSH_TYPE;
    public static final String[] TRAVELS_POSITION_COLUMN_HARSH_VELOCITY;

    /**
     * Address pairs. addresses is keyed by the REAL latitude and longitude, so each coordinate
     * pair holds one address. A lookup matches only coordinates that are exactly equal to the
     * stored floating-point values.
     */
    public static final String[] ADDRESS_COLUMN_LATITUDE;
    public static final String[] ADDRESS_COLUMN_LONGITUDE;
    public static final String[] ADDRESS_COLUMN_ADDRESS;
    public static final String[] ADDRESS_COLUMN_ADDRESS_SHORT;
    public static final String[] ADDRESS_COLUMN_TIMESTAMP;

    /**
     * Platform vehicle pairs. imei, description and vehicle_number are NOT NULL, while the speed,
     * odometer and five score columns may be null.
     */
    public static final String[] PLATFORM_VEHICLE_COLUMN_IMEI;
    public static final String[] PLATFORM_VEHICLE_COLUMN_DESCRIPTION;
    public static final String[] PLATFORM_VEHICLE_COLUMN_VEHICLE_NUMBER;
    public static final String[] PLATFORM_VEHICLE_COLUMN_TODAY_MAX_SPEED;
    public static final String[] PLATFORM_VEHICLE_COLUMN_ODOMETER;
    public static final String[] PLATFORM_VEHICLE_COLUMN_SCORE;
    public static final String[] PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE;
    public static final String[] PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE;
    public static final String[] PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE;
    public static final String[] PLATFORM_VEHICLE_COLUMN_DRIVEMARK_SPEED_SCORE;

    /**
     * Insurer pairs. name, pinned, has_pa and id are NOT NULL and id is the key. createdBy,
     * createdAt and country may be null.
     */
    public static final String[] INSURERS_COLUMN_NAME;
    public static final String[] INSURERS_COLUMN_PINNED;
    public static final String[] INSURERS_COLUMN_HAS_PA;
    public static final String[] INSURERS_COLUMN_CREATED_BY;
    public static final String[] INSURERS_COLUMN_CREATED_AT;
    public static final String[] INSURERS_COLUMN_ID;
    public static final String[] INSURERS_COLUMN_COUNTRY;

    /**
     * Car maker pairs. The table is keyed by id, and name, pinned and id are required.
     */
    public static final String[] CAR_MAKERS_COLUMN_NAME;
    public static final String[] CAR_MAKERS_COLUMN_PINNED;
    public static final String[] CAR_MAKERS_COLUMN_CREATED_BY;
    public static final String[] CAR_MAKERS_COLUMN_CREATED_AT;
    public static final String[] CAR_MAKERS_COLUMN_ID;

    /**
     * Car model pairs. makerId is NOT NULL but has no REFERENCES clause, so SQLite does not check
     * it against car_makers.
     */
    public static final String[] CAR_MODELS_COLUMN_NAME;
    public static final String[] CAR_MODELS_COLUMN_PINNED;
    public static final String[] CAR_MODELS_COLUMN_CREATED_BY;
    public static final String[] CAR_MODELS_COLUMN_CREATED_AT;
    public static final String[] CAR_MODELS_COLUMN_MAKER_ID;
    public static final String[] CAR_MODELS_COLUMN_ID;
    public static final String[] CAR_MODELS_COLUMN_COUNTRY;

    /**
     * Friend pairs. The relation fields come first, followed by user_-prefixed copies of the
     * friend's profile, scores, stats and location, all in one flat row. CREATE_FRIENDS keys the
     * table on friendUserId alone, so each friend user id holds a single row.
     */
    public static final String[] FRIENDS_COLUMN_ID;
    public static final String[] FRIENDS_COLUMN_USER_ID;
    public static final String[] FRIENDS_COLUMN_FRIEND_USER_ID;
    public static final String[] FRIENDS_COLUMN_STATUS;
    public static final String[] FRIENDS_COLUMN_UPDATED_AT;
    public static final String[] FRIENDS_COLUMN_CREATED_AT;
    public static final String[] FRIENDS_COLUMN_CREATED_BY;
    public static final String[] FRIENDS_COLUMN_DIRECTION;
    public static final String[] FRIENDS_COLUMN_MUTUAL;
    public static final String[] FRIENDS_COLUMN_USER_USER_ID;
    public static final String[] FRIENDS_COLUMN_USER_FACEBOOK_ID;
    public static final String[] FRIENDS_COLUMN_USER_CREATED_AT;
    public static final String[] FRIENDS_COLUMN_USER_USERDATA_NAME;
    public static final String[] FRIENDS_COLUMN_USER_USERDATA_EMAIL;
    public static final String[] FRIENDS_COLUMN_USER_USERDATA_PHONE;
    public static final String[] FRIENDS_COLUMN_USER_USERDATA_CITY;
    public static final String[] FRIENDS_COLUMN_USER_USERDATA_STATE;
    public static final String[] FRIENDS_COLUMN_USER_USERDATA_COUNTRY;
    public static final String[] FRIENDS_COLUMN_USER_PHOTO_FULL;
    public static final String[] FRIENDS_COLUMN_USER_PHOTO_MARKER;
    public static final String[] FRIENDS_COLUMN_USER_PHOTO_THUMB;
    public static final String[] FRIENDS_COLUMN_USER_DRIVEMARK_SCORE;
    public static final String[] FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_BRAKE;
    public static final String[] FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_CORNER;
    public static final String[] FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE;
    public static final String[] FRIENDS_COLUMN_USER_DRIVEMARK_SPEED;
    public static final String[] FRIENDS_COLUMN_USER_STATS_DISTANCE;
    public static final String[] FRIENDS_COLUMN_USER_STATS_DURATION;
    public static final String[] FRIENDS_COLUMN_USER_STATS_TOTAL_TRIPS;
    public static final String[] FRIENDS_COLUMN_USER_STATS_SAFE_TRIPS;
    public static final String[] FRIENDS_COLUMN_USER_LOCATION_LATITUDE;
    public static final String[] FRIENDS_COLUMN_USER_LOCATION_LONGITUDE;
    public static final String[] FRIENDS_COLUMN_USER_LOCATION_TRACKED_AT;

    /**
     * Country scoreboard pairs. They have the same names and types as the friends scoreboard pairs
     * below. Both tables are keyed by rank, so each rank value holds one row.
     */
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_ID;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_NAME;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_SCORE;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_POINTS;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_RANK;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS;
    public static final String[] SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS;

    /**
     * Friends scoreboard pairs, matching the country set column for column. Only id is NOT NULL in
     * CREATE_SCOREBOARD_FRIENDS.
     */
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_ID;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_NAME;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_SCORE;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_POINTS;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_RANK;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS;
    public static final String[] SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS;

    /**
     * Distribution pairs. score is the key in both distribution tables, so each table holds one
     * count per score value.
     */
    public static final String[] SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE;
    public static final String[] SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT;

    public static final String[] SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE;
    public static final String[] SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT;

    /**
     * Knowledgebase pairs. No column is NOT NULL, and id is the key.
     */
    public static final String[] KNOWLEDGEBASE_COLUMN_ID;
    public static final String[] KNOWLEDGEBASE_COLUMN_NAME;
    public static final String[] KNOWLEDGEBASE_COLUMN_DESCRIPTION;

    /**
     * Article pairs, shaped like knowledgebase but with title and content in place of name and
     * description.
     */
    public static final String[] ARTICLE_COLUMN_ID;
    public static final String[] ARTICLE_COLUMN_TITLE;
    public static final String[] ARTICLE_COLUMN_CONTENT;

    /**
     * Monthly summary pairs. summaries_monthly is keyed by date alone, so user_id and vehicle_id
     * play no part in uniqueness: there is one row per date value.
     */
    public static final String[] SUMMARY_MONTHLY_COLUMN_USER_ID;
    public static final String[] SUMMARY_MONTHLY_COLUMN_VEHICLE_ID;
    public static final String[] SUMMARY_MONTHLY_COLUMN_DATE;
    public static final String[] SUMMARY_MONTHLY_COLUMN_SCORE;
    public static final String[] SUMMARY_MONTHLY_COLUMN_TRIPS;
    public static final String[] SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS;
    public static final String[] SUMMARY_MONTHLY_COLUMN_DISTANCE;
    public static final String[] SUMMARY_MONTHLY_COLUMN_DURATION;

    /**
     * Device info pairs. device_model is the key, so the table holds one row per model string.
     * Every other column is a nullable TEXT or INTEGER value.
     */
    public static final String[] DEVICE_INFO_COLUMN_DEVICE_MODEL;
    public static final String[] DEVICE_INFO_COLUMN_OS_PLATFORM;
    public static final String[] DEVICE_INFO_COLUMN_OS_VERSION;
    public static final String[] DEVICE_INFO_COLUMN_APP_VERSION;
    public static final String[] DEVICE_INFO_COLUMN_TRACKING_ENABLED;
    public static final String[] DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED;
    public static final String[] DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED;
    public static final String[] DEVICE_INFO_COLUMN_GPS_ENABLED;
    public static final String[] DEVICE_INFO_COLUMN_GPS_PERMISSION;
    public static final String[] DEVICE_INFO_COLUMN_NETWORK_NAME;
    public static final String[] DEVICE_INFO_COLUMN_NETWORK_ENABLED;
    public static final String[] DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE;
    public static final String[] DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER;
    public static final String[] DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION;
    public static final String[] DEVICE_INFO_COLUMN_BATTERY_LEVEL;

    /**
     * Story pairs. CREATE_STORY keys the table on category_id rather than id, so a second story
     * with the same category_id conflicts with the first.
     */
    public static final String[] STORY_COLUMN_ID;
    public static final String[] STORY_COLUMN_LINK;
    public static final String[] STORY_COLUMN_TITLE;
    public static final String[] STORY_COLUMN_CONTENT;
    public static final String[] STORY_COLUMN_EXCERPT;
    public static final String[] STORY_COLUMN_CATEGORY_ID;
    public static final String[] STORY_COLUMN_IMAGE;
    public static final String[] STORY_COLUMN_DATETIME;
    public static final String[] STORY_COLUMN_COUNTRY;

    /**
     * Personal accident pairs. They mix snake_case and camelCase names, stored exactly as written.
     * CREATE_PERSONAL_ACCIDENTS keys the table on category.
     */
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_ID;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_USER_ID;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_INSURER_ID;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_START_DATE;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_END_DATE;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_STATUS;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_CREATED_AT;
    public static final String[] PERSONAL_ACCIDENTS_COLUMN_CATEGORY;

    /**
     * Complete CREATE TABLE statements, each built once in the static block. onCreate runs all of
     * them, and the upgrade steps rerun some of them after dropping the matching table.
     */
    public static final String CREATE_TRIPS;
    public static final String CREATE_POSITIONS;
    public static final String CREATE_SETTINGS;
    public static final String CREATE_LOGS;
    /**
     * Column list for users without the "create table" prefix, running from the opening
     * parenthesis through ");". CREATE_USERS adds a prefix to it, and the users rebuild steps use
     * it to create users_temp. Because both tables come from this one string, users_temp and users
     * are identical column for column.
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
     * Column list for vehicles without a table name. CREATE_VEHICLES uses it, and so do the
     * vehicles_temp tables in the vehicles rebuild steps.
     */
    public static final String CREATE_VEHICLES_TABLE;
    public static final String CREATE_VEHICLES;
    public static final String CREATE_SUMMARIES;
    /**
     * Full statement made of the prefix plus the fragment on the next line. onCreate and versions
     * 31, 37 and 43 run it.
     */
    public static final String CREATE_TRAVELS_SUMMARIES;
    /**
     * Column list fragment for travels_summaries. It starts with a space before the parenthesis,
     * so the prefix needs no trailing space.
     */
    public static final String CREATE_TRAVELS_SUMMARIES_TABLE;
    /**
     * Full travels statement, run by onCreate and by version31.
     */
    public static final String CREATE_TRAVELS;
    /**
     * Column list fragment for travels. Like the travels summaries fragment, it starts with a
     * space and ends with the three-column key.
     */
    public static final String CREATE_TRAVELS_TABLE;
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

    static {
        // Assigned first in the block. Java rejects any read of a blank static final by its simple
        // name before that field is assigned. The column pairs below must therefore stay above the
        // CREATE strings that read them, or the class will not compile.
        TAG = "alvirix.telematics.utils.SQLiteHelper";
        // Differs from the positions "uuid" pair assigned next only by the leading underscore. SQL
        // for lgos and SQL for positions must each use their own pair.
        COLUMN_UUID = new String[] { "_uuid", "INTEGER" };

        /** Positions table **/
        POSITION_COLUMN_UUID = new String[] { "uuid", "INTEGER" };
        // trip_id is an INTEGER NOT NULL column with no REFERENCES clause, so SQLite does not
        // check that the trip exists. The link between positions and trips depends only on the
        // value the writer stores.
        POSITION_COLUMN_TRIP = new String[] { "trip_id", "INTEGER" };
        // Coordinates, accuracy, course and the sensor axes are all TEXT. A numeric value bound
        // into a TEXT-affinity column is stored as text, so comparisons and ORDER BY on these
        // columns work on strings: '10.5' sorts before '9.2'.
        POSITION_COLUMN_LATITUDE = new String[] { "latitude", "TEXT" };
        POSITION_COLUMN_LONGITUDE = new String[] { "longitude", "TEXT" };
        POSITION_COLUMN_ACCURACY = new String[] { "accuracy", "TEXT" };
        POSITION_COLUMN_COURSE = new String[] { "course", "TEXT" };
        POSITION_COLUMN_ACCELERATION_X = new String[] { "acceleration_x", "TEXT" };
        POSITION_COLUMN_ACCELERATION_Y = new String[] { "acceleration_y", "TEXT" };
        POSITION_COLUMN_ACCELERATION_Z = new String[] { "acceleration_z", "TEXT" };
        POSITION_COLUMN_GYROSCOPE_X = new String[] { "gyroscope_x", "TEXT" };
        POSITION_COLUMN_GYROSCOPE_Y = new String[] { "gyroscope_y", "TEXT" };
        POSITION_COLUMN_GYROSCOPE_Z = new String[] { "gyroscope_z", "TEXT" };
        POSITION_COLUMN_GRAVITY_X = new String[] { "gravity_x", "TEXT" };
        POSITION_COLUMN_GRAVITY_Y = new String[] { "gravity_y", "TEXT" };
        POSITION_COLUMN_GRAVITY_Z = new String[] { "gravity_z", "TEXT" };
        // Speed, distance and duration are TEXT as well. SUM converts the text back to numbers,
        // but MAX compares the text values, so MAX over '9' and '10' returns '9'.
        POSITION_COLUMN_SPEED = new String[] { "speed", "TEXT" };
        POSITION_COLUMN_DISTANCE = new String[] { "distance", "TEXT" };
        POSITION_COLUMN_DURATION = new String[] { "duration", "TEXT" };
        // The three g-force pairs and the three harsh pairs are TEXT NOT NULL, so a position with
        // no reading still needs a text value in each of them.
        POSITION_COLUMN_GFORCE_GPS_ACC = new String[] { "gforce_gps_acc", "TEXT" };
        POSITION_COLUMN_GFORCE_GPS_CNR = new String[] { "gforce_gps_cnr", "TEXT" };
        POSITION_COLUMN_GFORCE_ACC = new String[] { "gforce_acc", "TEXT" };
        POSITION_COLUMN_HARSH_ACCELERATE = new String[] { "harsh_accelerate", "TEXT" };
        POSITION_COLUMN_HARSH_BRAKE = new String[] { "harsh_brake", "TEXT" };
        POSITION_COLUMN_HARSH_CORNER = new String[] { "harsh_corner", "TEXT" };
        // tracked_at is TEXT NOT NULL. Ordering positions by time works on strings, so the stored
        // format decides whether the order is chronological.
        POSITION_COLUMN_TRACKED_AT = new String[] { "tracked_at", "TEXT" };
        // sync is TEXT NOT NULL in both positions and trips, with the same name and type. SQL that
        // joins the two tables must qualify it to avoid an ambiguous column name.
        POSITION_COLUMN_SYNC = new String[] { "sync", "TEXT" };

        /** Settings table **/
        SETTING_COLUMN_KEY = new String[] { "key", "TEXT" };
        // Nothing in CREATE_SETTINGS makes key unique, so two rows with the same key can exist
        // side by side. Only _id is unique in that table.
        SETTING_COLUMN_VALUE = new String[] { "value", "TEXT" };

        /** Logs table **/
        LOGS_COLUMN_LEVEL = new String[] { "level", "TEXT" };
        // tag, message and created_at are TEXT NOT NULL like level. CREATE_LOGS places _uuid
        // between _id and level.
        LOGS_COLUMN_TAG = new String[] { "tag", "TEXT" };
        LOGS_COLUMN_MESSAGE = new String[] { "message", "TEXT" };
        LOGS_COLUMN_CREATED_AT = new String[] { "created_at", "TEXT" };

        /** Trips table **/
        TRIP_COLUMN_RUNNING = new String[]{"running", "INTEGER"};
        // Start and end coordinates of a trip are TEXT, so, as with positions, they compare as
        // strings.
        TRIP_COLUMN_START_LATITUDE = new String[]{"start_latitude", "TEXT"};
        TRIP_COLUMN_START_LONGITUDE = new String[]{"start_longitude", "TEXT"};
        // started_at is one of the three NOT NULL trip columns, so a trip cannot be inserted
        // without a start time.
        TRIP_COLUMN_STARTED_AT = new String[]{"started_at", "TEXT"};
        TRIP_COLUMN_END_LATITUDE = new String[]{"end_latitude", "TEXT"};
        TRIP_COLUMN_END_LONGITUDE = new String[]{"end_longitude", "TEXT"};
        // ended_at has no NOT NULL, so a row can hold null here until the trip's end is written.
        TRIP_COLUMN_ENDED_AT = new String[]{"ended_at", "TEXT"};
        TRIP_COLUMN_DISTANCE = new String[]{"distance", "TEXT"};
        TRIP_COLUMN_DURATION = new String[]{"duration", "TEXT"};
        // max_speed is nullable TEXT. In CREATE_TRIPS, the comma before sync has no space after
        // it, which SQLite accepts.
        TRIP_COLUMN_MAX_SPEED = new String[]{"max_speed", "TEXT"};
        TRIP_COLUMN_SYNC = new String[]{"sync", "TEXT"};

        /** Users table **/
        USER_COLUMN_CREATED_AT = new String[] { "created_at", "TEXT" };
        // userdata_name sits next to the first, last and full name columns. Versions 32 and 36
        // copy only userdata_name among these, leaving first_name, last_name and full_name null in
        // the rebuilt table.
        USER_COLUMN_USERDATA_NAME = new String[] { "userdata_name", "TEXT" };
        USER_COLUMN_USERDATA_FIRST_NAME = new String[] { "userdata_first_name", "TEXT" };
        USER_COLUMN_USERDATA_LAST_NAME = new String[] { "userdata_last_name", "TEXT" };
        USER_COLUMN_USERDATA_FULL_NAME = new String[] { "userdata_full_name", "TEXT" };
        // userdata_ic_number and userdata_ic_type are copied only by versions 53 and 54. Versions
        // 32, 36, 47 and 48 leave them null in the rebuilt users table.
        USER_COLUMN_USERDATA_IC_NUMBER = new String[] { "userdata_ic_number", "TEXT" };
        USER_COLUMN_USERDATA_IC_TYPE = new String[] { "userdata_ic_type", "TEXT" };
        USER_COLUMN_USERDATA_GENDER = new String[] { "userdata_gender", "TEXT" };
        USER_COLUMN_USERDATA_PHONE_NUMBER = new String[] { "userdata_phone_number", "TEXT" };
        // The phone number and its country code are two separate TEXT columns, and every users
        // rebuild step copies both of them.
        USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE = new String[] { "userdata_phone_country_code", "TEXT" };
        USER_COLUMN_USERDATA_BIRTHDAY = new String[] { "userdata_birthday", "TEXT" };
        USER_COLUMN_USERDATA_EMAIL = new String[] { "userdata_email", "TEXT" };
        USER_COLUMN_USERDATA_POSTCODE = new String[] { "userdata_postcode", "TEXT" };
        // userdata_city is not copied by versions 32 or 36, so those rebuilds leave it null.
        // Versions 47, 48, 53 and 54 carry it over.
        USER_COLUMN_USERDATA_CITY = new String[] { "userdata_city", "TEXT" };
        USER_COLUMN_USERDATA_STATE = new String[] { "userdata_state", "TEXT" };
        USER_COLUMN_USERDATA_COUNTRY = new String[] { "userdata_country", "TEXT" };
        // The three address line columns are copied only by versions 53 and 54. Any earlier users
        // rebuild step leaves them null.
        USER_COLUMN_USERDATA_LINE_1 = new String[] { "userdata_line_1", "TEXT" };
        USER_COLUMN_USERDATA_LINE_2 = new String[] { "userdata_line_2", "TEXT" };
        USER_COLUMN_USERDATA_LINE_3 = new String[] { "userdata_line_3", "TEXT" };
        // userdata_rebates is INTEGER, and none of the rebuild steps list it, so every users
        // rebuild resets it to null. For example, a row holding 5 here reads null after version53.
        USER_COLUMN_USERDATA_REBATES = new String[] { "userdata_rebates", "INTEGER" };
        // The card columns are TEXT. Versions 36, 47 and 48 copy only the first of them; versions
        // 53 and 54 copy all seven.
        USER_COLUMN_USERDATA_CARD_MESRA_CARD = new String[] { "mesra_card", "TEXT" };
        USER_COLUMN_USERDATA_CARD_PETRON_MILES = new String[] { "petron_miles", "TEXT" };
        USER_COLUMN_USERDATA_CARD_BONUSLINK = new String[] { "bonuslink", "TEXT" };
        USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY = new String[] { "caltex_journey", "TEXT" };
        USER_COLUMN_USERDATA_CARD_BHP_ECARD = new String[] { "bhp_ecard", "TEXT" };


        // The last two card pairs are TEXT like the others and close the card block in
        // CREATE_USERS_TABLE. Versions 53 and 54 copy them.
        USER_COLUMN_USERDATA_CARD_SOCSO = new String[] { "socso", "TEXT" };
        USER_COLUMN_USERDATA_CARD_TOUCHNGO = new String[] { "touchngo", "TEXT" };
        // The three photo columns are TEXT, and every users rebuild step copies them.
        USER_COLUMN_PHOTO_FULL = new String[] { "photo_full", "TEXT" };
        USER_COLUMN_PHOTO_MARKER = new String[] { "photo_marker", "TEXT" };
        USER_COLUMN_PHOTO_THUMB = new String[] { "photo_thumb", "TEXT" };
        // Location is stored as REAL here, unlike the TEXT coordinates of positions and trips, so
        // numeric comparisons behave as expected. location_tracked_at stays TEXT.
        USER_COLUMN_LOCATION_LATITUDE = new String[] { "location_latitude", "REAL" };
        USER_COLUMN_LOCATION_LONGITUDE = new String[] { "location_longitude", "REAL" };
        USER_COLUMN_LOCATION_TRACKED_AT = new String[] { "location_tracked_at", "TEXT" };
        // The five score columns are REAL and nullable, and every users rebuild step carries them
        // over.
        USER_COLUMN_DRIVEMARK_SCORE = new String[] { "drivemark_score", "REAL" };
        USER_COLUMN_DRIVEMARK_HARSH_BRAKE = new String[] { "drivemark_harsh_brake", "REAL" };
        USER_COLUMN_DRIVEMARK_HARSH_CORNER = new String[] { "drivemark_harsh_corner", "REAL" };
        USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE = new String[] { "drivemark_harsh_accelerate", "REAL" };
        USER_COLUMN_DRIVEMARK_SPEED = new String[] { "drivemark_speed", "REAL" };
        // The stats columns are INTEGER. Versions 47, 48, 53 and 54 copy them; versions 32 and 36
        // do not.
        USER_COLUMN_STATS_DISTANCE = new String[] { "stats_distance", "INTEGER" };
        USER_COLUMN_STATS_DURATION = new String[] { "stats_duration", "INTEGER" };
        USER_COLUMN_STATS_TOTAL_TRIPS = new String[] { "stats_total_trips", "INTEGER" };
        USER_COLUMN_STATS_SAFE_TRIPS = new String[] { "stats_safe_trips", "INTEGER" };
        // ranks_level appears in no rebuild column list, so every users rebuild step leaves it
        // null.
        USER_COLUMN_RANKS_LEVEL = new String[] { "ranks_level", "INTEGER" };

        /** Circles table **/
        CIRCLE_COLUMN_NAME = new String[] { "name", "TEXT" };
        // type is TEXT NOT NULL in circles, so each circle row must carry a type string.
        CIRCLE_COLUMN_TYPE = new String[] { "type", "TEXT" };
        // total_members is stored as a plain NOT NULL value. The schema does not derive it from
        // circle_members.
        CIRCLE_COLUMN_TOTAL_MEMBERS = new String[] { "total_members", "INTEGER" };
        // photo_color_id is INTEGER NOT NULL, so it must be present even when the three photo
        // columns are null.
        CIRCLE_COLUMN_PHOTO_COLOR_ID = new String[] { "photo_color_id", "INTEGER" };
        CIRCLE_COLUMN_PHOTO_FULL = new String[] { "photo_full", "TEXT" };
        CIRCLE_COLUMN_PHOTO_MARKER = new String[] { "photo_marker", "TEXT" };
        CIRCLE_COLUMN_PHOTO_THUMB = new String[] { "photo_thumb", "TEXT" };

        /** Circle Members table **/
        CIRCLE_MEMBER_COLUMN_MEMBER_ID = new String[] { "member_id", "TEXT" };
        // user_id is TEXT, the same type as users._id, and circle_id is INTEGER, the type of
        // circles._id. No REFERENCES clause ties either of them to those tables.
        CIRCLE_MEMBER_COLUMN_USER_ID = new String[] { "user_id", "TEXT" };
        CIRCLE_MEMBER_COLUMN_CIRCLE_ID = new String[] { "circle_id", "INTEGER" };
        // admin, joined and broadcast are INTEGER NOT NULL. The four subscription pairs below have
        // no NOT NULL and may be left null.
        CIRCLE_MEMBER_COLUMN_ADMIN = new String[] { "admin", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_JOINED = new String[] { "joined", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_BROADCAST = new String[] { "broadcast", "INTEGER" };
        // The subscription columns for trip start, trip end, checkpoint enter and checkpoint exit
        // are nullable INTEGER.
        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_TRIP_START = new String[] { "subscription_trip_start", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_TRIP_END = new String[] { "subscription_trip_end", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_CHECKPOINT_ENTER = new String[] { "subscription_checkpoint_enter", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_CHECKPOINT_EXIT = new String[] { "subscription_checkpoint_exit", "INTEGER" };

        /** Circle Checkpoints table **/
        CIRCLE_COLUMN_CHECKPOINT_CIRCLE_ID = new String[] { "circle_id", "INTEGER" };
        // A checkpoint name is NOT NULL TEXT, and nothing makes it unique within a circle.
        CIRCLE_COLUMN_CHECKPOINT_NAME = new String[] { "name", "TEXT" };
        // Checkpoint coordinates are REAL NOT NULL, unlike the TEXT coordinates in positions.
        CIRCLE_COLUMN_CHECKPOINT_LATITUDE = new String[] { "latitude", "REAL" };
        CIRCLE_COLUMN_CHECKPOINT_LONGITUDE = new String[] { "longitude", "REAL" };
        // radius is REAL NOT NULL, so every checkpoint has a numeric radius.
        CIRCLE_COLUMN_CHECKPOINT_RADIUS = new String[] { "radius", "REAL" };

        /** Circle Shares table **/
        CIRCLE_SHARE_COLUMN_CIRCLE_ID = new String[] { "circleId", "INTEGER" };
        // code and url are NOT NULL TEXT, and neither is part of the share key.
        CIRCLE_SHARE_COLUMN_CODE = new String[] { "code", "TEXT" };
        CIRCLE_SHARE_COLUMN_URL = new String[] { "url", "TEXT" };
        // The three timestamps of a share are NOT NULL TEXT, so a share row needs all of them when
        // it is inserted.
        CIRCLE_SHARE_COLUMN_EXPIRED_AT = new String[] { "expiredAt", "TEXT" };
        CIRCLE_SHARE_COLUMN_UPDATED_AT = new String[] { "updatedAt", "TEXT" };
        CIRCLE_SHARE_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        // createdBy is the second half of the circle_shares key together with _id.
        CIRCLE_SHARE_COLUMN_CREATED_BY = new String[] { "createdBy", "TEXT" };

        CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_ID = new String[] { "checkpoint_enter", "INTEGER" };
        // checkpoint_enter and checkpoint_exit are INTEGER NOT NULL in
        // circle_checkpoints_subscription.
        CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_ENTER = new String[] { "checkpoint_enter", "INTEGER" };
        CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_EXIT = new String[] { "checkpoint_exit", "INTEGER" };

        /** Activities table **/
        ACTIVITY_COLUMN_ACTIVITY = new String[] { "activity", "TEXT" };
        // circle_id is INTEGER NOT NULL and is the second half of the activities key.
        ACTIVITY_COLUMN_CIRCLE_ID = new String[] { "circle_id", "INTEGER" };
        // checkpoint_id is the one nullable activity pair.
        ACTIVITY_COLUMN_CHECKPOINT_ID = new String[] { "checkpoint_id", "INTEGER" };
        // Activity coordinates are REAL NOT NULL.
        ACTIVITY_COLUMN_LATITUDE = new String[] { "latitude", "REAL" };
        ACTIVITY_COLUMN_LONGITUDE = new String[] { "longitude", "REAL" };
        // created_by is NOT NULL TEXT, as is created_at, so an activity row records who created it
        // and when.
        ACTIVITY_COLUMN_CREATED_BY = new String[] { "created_by", "TEXT" };
        ACTIVITY_COLUMN_CREATED_AT = new String[] { "created_at", "TEXT" };

        /** Vehicles table **/
        VEHICLE_COLUMN_USER_ID = new String[] { "userId", "TEXT" };
        // userId is TEXT and part of the vehicles key. vehicleId is INTEGER NOT NULL but not part
        // of the key.
        VEHICLE_COLUMN_VEHICLE_ID = new String[] { "vehicleId", "INTEGER" };
        // imei is TEXT NOT NULL, and nothing makes it unique across vehicles.
        VEHICLE_COLUMN_IMEI = new String[] { "imei", "TEXT" };
        VEHICLE_COLUMN_PASSWORD = new String[] { "password", "TEXT" };
        // odometer is nullable INTEGER.
        VEHICLE_COLUMN_ODOMETER = new String[] { "odometer", "INTEGER" };
        // endpoint is nullable TEXT.
        VEHICLE_COLUMN_ENDPOINT = new String[] { "endpoint", "TEXT" };
        // Vehicle location is REAL, like the user location columns.
        VEHICLE_COLUMN_LOCATION_LATITUDE = new String[] { "location_latitude", "REAL" };
        VEHICLE_COLUMN_LOCATION_LONGITUDE = new String[] { "location_longitude", "REAL" };
        VEHICLE_COLUMN_LOCATION_TRACKED_AT = new String[] { "location_tracked_at", "TEXT" };
        // The five vehicle score columns are nullable REAL.
        VEHICLE_COLUMN_DRIVEMARK_SCORE = new String[] { "drivemark_score", "REAL" };
        VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE = new String[] { "drivemark_harsh_brake", "REAL" };
        VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER = new String[] { "drivemark_harsh_corner", "REAL" };
        VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE = new String[] { "drivemark_harsh_accelerate", "REAL" };
        VEHICLE_COLUMN_DRIVEMARK_SPEED = new String[] { "drivemark_speed", "REAL" };
        // profile_plate is nullable TEXT, and every vehicles rebuild step copies it.
        VEHICLE_COLUMN_PROFILE_PLATE = new String[] { "profile_plate", "TEXT" };
        // profile_year is INTEGER. In CREATE_VEHICLES_TABLE it sits between model and insurer, not
        // after plate. version47 copies it; versions 34 and 38 do not.
        VEHICLE_COLUMN_PROFILE_YEAR = new String[] { "profile_year", "INTEGER" };
        // Maker, model and insurer are nullable INTEGER columns with no REFERENCES clause.
        VEHICLE_COLUMN_PROFILE_MAKER = new String[] { "profile_maker", "INTEGER" };
        VEHICLE_COLUMN_PROFILE_MODEL = new String[] { "profile_model", "INTEGER" };
        VEHICLE_COLUMN_PROFILE_INSURER = new String[] { "profile_insurer", "INTEGER" };
        // profile_expiry is TEXT, so ordering by it depends on the stored string format.
        VEHICLE_COLUMN_PROFILE_EXPIRY = new String[] { "profile_expiry", "TEXT" };
        // profile_engine_number and profile_chassis_number are in no vehicles rebuild list, so
        // versions 34, 38 and 47 leave both null.
        VEHICLE_COLUMN_PROFILE_ENGINE_NUMBER = new String[] { "profile_engine_number", "TEXT" };
        VEHICLE_COLUMN_PROFILE_CHASSIS_NUMBER = new String[] { "profile_chassis_number", "TEXT" };
        // Vehicle stats are INTEGER. Versions 38 and 47 copy them; version34 does not.
        VEHICLE_COLUMN_STATS_DISTANCE = new String[] { "stats_distance", "INTEGER" };
        VEHICLE_COLUMN_STATS_DURATION = new String[] { "stats_duration", "INTEGER" };
        VEHICLE_COLUMN_STATS_TOTAL_TRIPS = new String[] { "stats_total_trips", "INTEGER" };
        VEHICLE_COLUMN_STATS_SAFE_TRIPS = new String[] { "stats_safe_trips", "INTEGER" };

        /** Summaries table **/
        SUMMARY_COLUMN_VEHICLE_ID = new String[] { "vehicle_id", "INTEGER" };
        // date is TEXT NOT NULL and the first half of the summaries key, so two date strings
        // written in different formats count as different days.
        SUMMARY_COLUMN_DATE = new String[] { "date", "TEXT" };
        // distance, duration and idle_duration are INTEGER NOT NULL.
        SUMMARY_COLUMN_DISTANCE = new String[] { "distance", "INTEGER" };
        SUMMARY_COLUMN_DURATION = new String[] { "duration", "INTEGER" };
        SUMMARY_COLUMN_IDLE_DURATION = new String[] { "idle_duration", "INTEGER" };
        // max_speed is REAL NOT NULL.
        SUMMARY_COLUMN_MAX_SPEED = new String[] { "max_speed", "REAL" };
        // trip is INTEGER NOT NULL.
        SUMMARY_COLUMN_TRIP = new String[] { "trip", "INTEGER" };
        // score is INTEGER and the only nullable summary column.
        SUMMARY_COLUMN_SCORE = new String[] { "score", "INTEGER" };

        /** Travels Summaries table **/
        TRAVELS_SUMMARY_COLUMN_VEHICLE_ID = new String[] { "vehicle_id", "INTEGER" };
        // travel_id is NOT NULL here, whereas the same column in travels may be null.
        TRAVELS_SUMMARY_COLUMN_TRAVEL_ID = new String[] { "travel_id", "INTEGER" };
        // start_id and end_id are INTEGER NOT NULL and, together with vehicle_id, form the
        // travels_summaries key.
        TRAVELS_SUMMARY_COLUMN_START_ID = new String[] { "start_id", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_START_TRACKED_AT = new String[] { "start_tracked_at", "INTEGER" };
        // Start and end coordinates are REAL NOT NULL.
        TRAVELS_SUMMARY_COLUMN_START_LATITUDE = new String[] { "start_latitude", "REAL" };
        TRAVELS_SUMMARY_COLUMN_START_LONGITUDE = new String[] { "start_longitude", "REAL" };
        TRAVELS_SUMMARY_COLUMN_END_ID = new String[] { "end_id", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_END_TRACKED_AT = new String[] { "end_tracked_at", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_END_LATITUDE = new String[] { "end_latitude", "REAL" };
        TRAVELS_SUMMARY_COLUMN_END_LONGITUDE = new String[] { "end_longitude", "REAL" };
        // date is TEXT NOT NULL but not part of the key.
        TRAVELS_SUMMARY_COLUMN_DATE = new String[] { "date", "TEXT" };
        TRAVELS_SUMMARY_COLUMN_DISTANCE = new String[] { "distance", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_DURATION = new String[] { "duration", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_IDLE_DURATION = new String[] { "idle_duration", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_MAX_SPEED = new String[] { "max_speed", "REAL" };
        // trip is INTEGER NOT NULL, like the trip column of summaries.
        TRAVELS_SUMMARY_COLUMN_TRIP = new String[] { "trip", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_SCORE = new String[] { "score", "INTEGER" };
        // type is nullable TEXT and the last column before the key clause.
        TRAVELS_SUMMARY_COLUMN_TYPE = new String[] { "type", "TEXT" };

        /** Travels table **/
        TRAVEL_COLUMN_VEHICLE_ID = new String[] { "vehicle_id", "INTEGER" };
        // travel_id is nullable INTEGER in travels.
        TRAVEL_COLUMN_TRAVEL_ID = new String[] { "travel_id", "INTEGER" };
        // start_id is INTEGER NOT NULL and part of the travels key.
        TRAVEL_COLUMN_START_ID = new String[] { "start_id", "INTEGER" };
        // Start coordinates are REAL NOT NULL.
        TRAVEL_COLUMN_START_LATITUDE = new String[] { "start_latitude", "REAL" };
        TRAVEL_COLUMN_START_LONGITUDE = new String[] { "start_longitude", "REAL" };
        // start_tracked_at and end_tracked_at are TEXT here, not INTEGER as in travels_summaries.
        TRAVEL_COLUMN_START_TRACKED_AT = new String[] { "start_tracked_at", "TEXT" };
        TRAVEL_COLUMN_END_ID = new String[] { "end_id", "INTEGER" };
        TRAVEL_COLUMN_END_LATITUDE = new String[] { "end_latitude", "REAL" };
        TRAVEL_COLUMN_END_LONGITUDE = new String[] { "end_longitude", "REAL" };
        TRAVEL_COLUMN_END_TRACKED_AT = new String[] { "end_tracked_at", "TEXT" };
        // distance, duration and idle_duration are INTEGER NOT NULL.
        TRAVEL_COLUMN_DISTANCE = new String[] { "distance", "INTEGER" };
        TRAVEL_COLUMN_DURATION = new String[] { "duration", "INTEGER" };
        TRAVEL_COLUMN_IDLE_DURATION = new String[] { "idle_duration", "INTEGER" };
        // average_speed and max_speed are REAL NOT NULL.
        TRAVEL_COLUMN_AVERAGE_SPEED = new String[] { "average_speed", "REAL" };
        TRAVEL_COLUMN_MAX_SPEED = new String[] { "max_speed", "REAL" };
        // score is nullable INTEGER.
        TRAVEL_COLUMN_SCORE = new String[] { "score", "INTEGER" };
        // Each harsh-event type has an INTEGER occurrence column and a REAL score column, all
        // nullable.
        TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_OCCURRENCE = new String[] { "drivemark_harsh_brake_occurrence", "INTEGER" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE = new String[] { "drivemark_harsh_brake_score", "REAL" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_OCCURRENCE = new String[] { "drivemark_harsh_corner_occurrence", "INTEGER" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE = new String[] { "drivemark_harsh_corner_score", "REAL" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_OCCURRENCE = new String[] { "drivemark_harsh_accelerate_occurrence", "INTEGER" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE = new String[] { "drivemark_harsh_accelerate_score", "REAL" };
        TRAVEL_COLUMN_DRIVEMARK_SPEED_OCCURRENCE = new String[] { "drivemark_speed_occurrence", "INTEGER" };
        // The speed group has an extra REAL column, drivemark_speed_speed, between its occurrence
        // and score columns.
        TRAVEL_COLUMN_DRIVEMARK_SPEED_SPEED = new String[] { "drivemark_speed_speed", "REAL" };
        TRAVEL_COLUMN_DRIVEMARK_SPEED_SCORE = new String[] { "drivemark_speed_score", "REAL" };

        /** Travels Positions table **/
        TRAVELS_POSITION_COLUMN_VEHICLE_ID = new String[] { "vehicle_id", "INTEGER" };
        // Travel position coordinates are REAL NOT NULL.
        TRAVELS_POSITION_COLUMN_LATITUDE = new String[] { "latitude", "REAL" };
        TRAVELS_POSITION_COLUMN_LONGITUDE = new String[] { "longitude", "REAL" };
        // tracked_at is TEXT NOT NULL.
        TRAVELS_POSITION_COLUMN_TRACKED_AT = new String[] { "tracked_at", "TEXT" };
        // speed is REAL NOT NULL.
        TRAVELS_POSITION_COLUMN_SPEED = new String[] { "speed", "REAL" };
        // harsh_type is nullable TEXT.
        TRAVELS_POSITION_COLUMN_HARSH_TYPE = new String[] { "harsh_type", "TEXT" };
        // harsh_velocity is nullable INTEGER.
        TRAVELS_POSITION_COLUMN_HARSH_VELOCITY = new String[] { "harsh_velocity", "INTEGER" };

        /** Addresses table **/
        ADDRESS_COLUMN_LATITUDE = new String[] { "latitude", "REAL" };
        // latitude and longitude are REAL NOT NULL and together form the addresses key.
        ADDRESS_COLUMN_LONGITUDE = new String[] { "longitude", "REAL" };
        // address is TEXT NOT NULL, while address_short may be null.
        ADDRESS_COLUMN_ADDRESS = new String[] { "address", "TEXT" };
        ADDRESS_COLUMN_ADDRESS_SHORT = new String[] { "address_short", "TEXT" };
        // timestamp is INTEGER NOT NULL.
        ADDRESS_COLUMN_TIMESTAMP = new String[] { "timestamp", "INTEGER" };

        /** Platform Vehicle table **/
        PLATFORM_VEHICLE_COLUMN_IMEI = new String[] { "imei", "TEXT" };
        // description and vehicle_number are TEXT NOT NULL, like imei.
        PLATFORM_VEHICLE_COLUMN_DESCRIPTION = new String[] { "description", "TEXT" };
        PLATFORM_VEHICLE_COLUMN_VEHICLE_NUMBER = new String[] { "vehicle_number", "TEXT" };
        // today_max_speed is nullable REAL.
        PLATFORM_VEHICLE_COLUMN_TODAY_MAX_SPEED = new String[] { "today_max_speed", "REAL" };
        // odometer is nullable INTEGER, and score is nullable REAL.
        PLATFORM_VEHICLE_COLUMN_ODOMETER = new String[] { "odometer", "INTEGER" };
        PLATFORM_VEHICLE_COLUMN_SCORE = new String[] { "score", "REAL" };
        // The four platform score columns are nullable REAL.
        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE = new String[] { "drivemark_harsh_brake_score", "REAL" };
        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE = new String[] { "drivemark_harsh_corner_score", "REAL" };
        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE = new String[] { "drivemark_harsh_accelerate_score", "REAL" };
        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_SPEED_SCORE = new String[] { "drivemark_speed_score", "REAL" };

        /** Insurers table **/
        INSURERS_COLUMN_NAME = new String[] { "name", "TEXT" };
        // pinned and has_pa are INTEGER NOT NULL.
        INSURERS_COLUMN_PINNED = new String[] { "pinned", "INTEGER" };
        INSURERS_COLUMN_HAS_PA = new String[] { "has_pa", "INTEGER" };
        // createdBy and createdAt are nullable TEXT.
        INSURERS_COLUMN_CREATED_BY = new String[] { "createdBy", "TEXT" };
        INSURERS_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        // id is INTEGER NOT NULL and the insurers key.
        INSURERS_COLUMN_ID = new String[] { "id", "INTEGER" };
        // country is nullable TEXT.
        INSURERS_COLUMN_COUNTRY = new String[] { "country", "TEXT" };

        /** Car Makers table **/
        CAR_MAKERS_COLUMN_NAME = new String[] { "name", "TEXT" };
        // pinned is INTEGER NOT NULL.
        CAR_MAKERS_COLUMN_PINNED = new String[] { "pinned", "INTEGER" };
        CAR_MAKERS_COLUMN_CREATED_BY = new String[] { "createdBy", "TEXT" };
        CAR_MAKERS_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        // id is INTEGER NOT NULL and the car_makers key.
        CAR_MAKERS_COLUMN_ID = new String[] { "id", "INTEGER" };

        /** Car Models table **/
        CAR_MODELS_COLUMN_NAME = new String[] { "name", "TEXT" };
        // pinned is INTEGER NOT NULL.
        CAR_MODELS_COLUMN_PINNED = new String[] { "pinned", "INTEGER" };
        CAR_MODELS_COLUMN_CREATED_BY = new String[] { "createdBy", "TEXT" };
        CAR_MODELS_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        // makerId is INTEGER NOT NULL.
        CAR_MODELS_COLUMN_MAKER_ID = new String[] { "makerId", "INTEGER" };
        // id is INTEGER NOT NULL and the car_models key.
        CAR_MODELS_COLUMN_ID = new String[] { "id", "INTEGER" };
        // country is nullable TEXT.
        CAR_MODELS_COLUMN_COUNTRY = new String[] { "country", "TEXT" };

        /** Friends table **/
        FRIENDS_COLUMN_ID = new String[] { "id", "INTEGER" };
        // userId and friendUserId are TEXT NOT NULL. Only friendUserId is the key.
        FRIENDS_COLUMN_USER_ID = new String[] { "userId", "TEXT" };
        FRIENDS_COLUMN_FRIEND_USER_ID = new String[] { "friendUserId", "TEXT" };
        // status is nullable TEXT.
        FRIENDS_COLUMN_STATUS = new String[] { "status", "TEXT" };
        FRIENDS_COLUMN_UPDATED_AT = new String[] { "updatedAt", "TEXT" };
        FRIENDS_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        FRIENDS_COLUMN_CREATED_BY = new String[] { "createdBy", "TEXT" };
        // direction is nullable TEXT.
        FRIENDS_COLUMN_DIRECTION = new String[] { "direction", "TEXT" };
        // mutual is nullable INTEGER.
        FRIENDS_COLUMN_MUTUAL = new String[] { "mutual", "INTEGER" };
        // user_user_id is nullable TEXT.
        FRIENDS_COLUMN_USER_USER_ID = new String[] { "user_id", "TEXT" };
        FRIENDS_COLUMN_USER_FACEBOOK_ID = new String[] { "user_facebook_id", "TEXT" };
        // user_created_at is nullable TEXT.
        FRIENDS_COLUMN_USER_CREATED_AT = new String[] { "user_created_at", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_NAME = new String[] { "user_userdata_name", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_EMAIL = new String[] { "user_userdata_email", "TEXT" };
        // The phone column is named user_userdata_phoneNumber, mixing camelCase into a snake_case
        // name, and is stored exactly as written.
        FRIENDS_COLUMN_USER_USERDATA_PHONE = new String[] { "user_userdata_phoneNumber", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_CITY = new String[] { "user_userdata_city", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_STATE = new String[] { "user_userdata_state", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_COUNTRY = new String[] { "user_userdata_country", "TEXT" };
        // The three friend photo columns are nullable TEXT.
        FRIENDS_COLUMN_USER_PHOTO_FULL = new String[] { "user_photo_full", "TEXT" };
        FRIENDS_COLUMN_USER_PHOTO_MARKER = new String[] { "user_photo_marker", "TEXT" };
        FRIENDS_COLUMN_USER_PHOTO_THUMB = new String[] { "user_photo_thumb", "TEXT" };
        // The five friend score columns are nullable REAL.
        FRIENDS_COLUMN_USER_DRIVEMARK_SCORE = new String[] { "user_drivemark_score", "REAL" };
        FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_BRAKE = new String[] { "user_drivemark_harsh_brake", "REAL" };
        FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_CORNER = new String[] { "user_drivemark_harsh_corner", "REAL" };
        FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE = new String[] { "user_drivemark_harsh_accelerate", "REAL" };
        FRIENDS_COLUMN_USER_DRIVEMARK_SPEED = new String[] { "user_drivemark_speed", "REAL" };
        // The four friend stats columns are nullable INTEGER.
        FRIENDS_COLUMN_USER_STATS_DISTANCE = new String[] { "user_stats_distance", "INTEGER" };
        FRIENDS_COLUMN_USER_STATS_DURATION = new String[] { "user_stats_duration", "INTEGER" };
        FRIENDS_COLUMN_USER_STATS_TOTAL_TRIPS = new String[] { "user_stats_total_trips", "INTEGER" };
        FRIENDS_COLUMN_USER_STATS_SAFE_TRIPS = new String[] { "user_stats_safe_trips", "INTEGER" };
        // Friend location is REAL, with TEXT for its tracked time.
        FRIENDS_COLUMN_USER_LOCATION_LATITUDE = new String[] { "user_location_latitude", "REAL" };
        FRIENDS_COLUMN_USER_LOCATION_LONGITUDE = new String[] { "user_location_longitude", "REAL" };
        FRIENDS_COLUMN_USER_LOCATION_TRACKED_AT = new String[] { "user_location_tracked_at", "TEXT" };

        /** Scoreboard Country table **/
        SCOREBOARD_COUNTRY_COLUMN_ID = new String[] { "id", "TEXT" };
        // id is TEXT NOT NULL here, but the key is rank.
        SCOREBOARD_COUNTRY_COLUMN_NAME = new String[] { "name", "TEXT" };
        // score is nullable REAL.
        SCOREBOARD_COUNTRY_COLUMN_SCORE = new String[] { "score", "REAL" };
        // points is nullable INTEGER.
        SCOREBOARD_COUNTRY_COLUMN_POINTS = new String[] { "points", "INTEGER" };
        // is_friend is nullable INTEGER.
        SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND = new String[] { "is_friend", "INTEGER" };
        // rank is nullable INTEGER and the key of scoreboard_country.
        SCOREBOARD_COUNTRY_COLUMN_RANK = new String[] { "rank", "INTEGER" };
        SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL = new String[] { "photo_full", "TEXT" };
        SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER = new String[] { "photo_marker", "TEXT" };
        SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB = new String[] { "photo_thumb", "TEXT" };
        // The four country stats columns are nullable INTEGER.
        SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE = new String[] { "stats_distance", "INTEGER" };
        SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION = new String[] { "stats_duration", "INTEGER" };
        SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS = new String[] { "stats_total_trips", "INTEGER" };
        SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS = new String[] { "stats_safe_trips", "INTEGER" };

        /** Scoreboard Friends table **/
        SCOREBOARD_FRIENDS_COLUMN_ID = new String[] { "id", "TEXT" };
        // name is nullable TEXT.
        SCOREBOARD_FRIENDS_COLUMN_NAME = new String[] { "name", "TEXT" };
        // score is nullable REAL.
        SCOREBOARD_FRIENDS_COLUMN_SCORE = new String[] { "score", "REAL" };
        // points and is_friend are nullable INTEGER.
        SCOREBOARD_FRIENDS_COLUMN_POINTS = new String[] { "points", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND = new String[] { "is_friend", "INTEGER" };
        // rank is the key of scoreboard_friends.
        SCOREBOARD_FRIENDS_COLUMN_RANK = new String[] { "rank", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL = new String[] { "photo_full", "TEXT" };
        SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER = new String[] { "photo_marker", "TEXT" };
        SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB = new String[] { "photo_thumb", "TEXT" };
        // The friends scoreboard stats are INTEGER, matching the country table.
        SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE = new String[] { "stats_distance", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION = new String[] { "stats_duration", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS = new String[] { "stats_total_trips", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS = new String[] { "stats_safe_trips", "INTEGER" };

        /** Scoreboard Distribution tables **/
        SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE = new String[] { "score", "INTEGER" };
        // count is nullable INTEGER in the country distribution table.
        SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT = new String[] { "count", "INTEGER" };
        // In the friends distribution table, score is INTEGER and is the key.
        SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE = new String[] { "score", "INTEGER" };
        // count is nullable INTEGER in the friends distribution table.
        SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT = new String[] { "count", "INTEGER" };

        /** Knowledgebase table **/
        KNOWLEDGEBASE_COLUMN_ID = new String[] { "id", "INTEGER" };
        // name is nullable TEXT.
        KNOWLEDGEBASE_COLUMN_NAME = new String[] { "name", "TEXT" };
        // description is nullable TEXT.
        KNOWLEDGEBASE_COLUMN_DESCRIPTION = new String[] { "description", "TEXT" };

        /** Article table **/
        ARTICLE_COLUMN_ID = new String[] { "id", "INTEGER" };
        // title is nullable TEXT.
        ARTICLE_COLUMN_TITLE = new String[] { "title", "TEXT" };
        // content is nullable TEXT.
        ARTICLE_COLUMN_CONTENT = new String[] { "content", "TEXT" };

        /** Summaries Monthly table **/
        SUMMARY_MONTHLY_COLUMN_USER_ID = new String[] { "user_id", "TEXT" };
        // user_id is nullable TEXT.
        SUMMARY_MONTHLY_COLUMN_VEHICLE_ID = new String[] { "vehicle_id", "INTEGER" };
        // date is TEXT NOT NULL and the key of summaries_monthly.
        SUMMARY_MONTHLY_COLUMN_DATE = new String[] { "date", "TEXT" };
        // score is REAL here, unlike the INTEGER score of summaries.
        SUMMARY_MONTHLY_COLUMN_SCORE = new String[] { "score", "REAL" };
        // trips and safe_trips are nullable INTEGER.
        SUMMARY_MONTHLY_COLUMN_TRIPS = new String[] { "trips", "INTEGER" };
        SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS = new String[] { "safe_trips", "INTEGER" };
        // distance and duration are nullable INTEGER.
        SUMMARY_MONTHLY_COLUMN_DISTANCE = new String[] { "distance", "INTEGER" };
        SUMMARY_MONTHLY_COLUMN_DURATION = new String[] { "duration", "INTEGER" };

        /** Device Info table **/
        DEVICE_INFO_COLUMN_DEVICE_MODEL = new String[] { "device_model", "TEXT" };
        // device_model is TEXT and the device_info key.
        DEVICE_INFO_COLUMN_OS_PLATFORM = new String[] { "os_platform", "TEXT" };
        DEVICE_INFO_COLUMN_OS_VERSION = new String[] { "os_version", "TEXT" };
        // app_version is nullable TEXT.
        DEVICE_INFO_COLUMN_APP_VERSION = new String[] { "app_version", "TEXT" };
        // tracking_enabled is INTEGER.
        DEVICE_INFO_COLUMN_TRACKING_ENABLED = new String[] { "tracking_enabled", "INTEGER" };
        // The last started and last ended tracking times are nullable TEXT.
        DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED = new String[] { "tracking_last_started", "TEXT" };
        DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED = new String[] { "tracking_last_ended", "TEXT" };
        // The GPS enabled and permission columns are nullable INTEGER.
        DEVICE_INFO_COLUMN_GPS_ENABLED = new String[] { "gps_enabled", "INTEGER" };
        DEVICE_INFO_COLUMN_GPS_PERMISSION = new String[] { "gps_permission", "INTEGER" };
        // network_name is nullable TEXT.
        DEVICE_INFO_COLUMN_NETWORK_NAME = new String[] { "network_name", "TEXT" };
        // The network enabled and airplane columns are nullable INTEGER.
        DEVICE_INFO_COLUMN_NETWORK_ENABLED = new String[] { "network_enabled", "INTEGER" };
        DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE = new String[] { "network_aiplane_mode", "INTEGER" };
        // The battery power saver and app optimization columns are nullable INTEGER.
        DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER = new String[] { "battery_power_saver", "INTEGER" };
        DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION = new String[] { "battery_app_optimization", "INTEGER" };
        // battery_level is nullable INTEGER.
        DEVICE_INFO_COLUMN_BATTERY_LEVEL = new String[] { "battery_level", "INTEGER" };

        /** Story table **/
        STORY_COLUMN_ID = new String[] { "id", "INTEGER" };
        // link is nullable TEXT.
        STORY_COLUMN_LINK = new String[] { "link", "TEXT" };
        // title, content and excerpt are nullable TEXT.
        STORY_COLUMN_TITLE = new String[] { "title", "TEXT" };
        STORY_COLUMN_CONTENT = new String[] { "content", "TEXT" };
        STORY_COLUMN_EXCERPT = new String[] { "excerpt", "TEXT" };
        // category_id is TEXT and the story key.
        STORY_COLUMN_CATEGORY_ID = new String[] { "category_id", "TEXT" };
        // image is nullable TEXT.
        STORY_COLUMN_IMAGE = new String[] { "image", "TEXT" };
        // datetime is INTEGER.
        STORY_COLUMN_DATETIME = new String[] { "datetime", "INTEGER" };
        // country is nullable TEXT.
        STORY_COLUMN_COUNTRY = new String[] { "country", "TEXT" };

        /** Personal Accidents table **/
        PERSONAL_ACCIDENTS_COLUMN_ID = new String[] { "id", "INTEGER" };
        // user_id is nullable TEXT.
        PERSONAL_ACCIDENTS_COLUMN_USER_ID = new String[] { "user_id", "TEXT" };
        // The beneficiary columns are nullable TEXT.
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME = new String[] { "beneficiary_fullname", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO = new String[] { "beneficiary_icNo", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL = new String[] { "beneficiary_email", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE = new String[] { "beneficiary_icType", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE = new String[] { "beneficiary_phoneCountryCode", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER = new String[] { "beneficiary_phoneNumber", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP = new String[] { "beneficiary_relationship", "TEXT" };
        // insurerId and packageId are nullable INTEGER.
        PERSONAL_ACCIDENTS_COLUMN_INSURER_ID = new String[] { "insurerId", "INTEGER" };
        PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID = new String[] { "packageId", "INTEGER" };
        // startDate and endDate are nullable TEXT.
        PERSONAL_ACCIDENTS_COLUMN_START_DATE = new String[] { "startDate", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_END_DATE = new String[] { "endDate", "TEXT" };
        // status is nullable TEXT.
        PERSONAL_ACCIDENTS_COLUMN_STATUS = new String[] { "status", "TEXT" };
        // claimedAt and createdAt are nullable TEXT.
        PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT = new String[] { "claimedAt", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        // category is TEXT and the personal_accidents key.
        PERSONAL_ACCIDENTS_COLUMN_CATEGORY = new String[] { "category", "TEXT" };

        // Produces "create table trips(_id INTEGER PRIMARY KEY AUTOINCREMENT, running INTEGER NOT
        // NULL, start_latitude TEXT, ...". AUTOINCREMENT makes SQLite hand out ids above any it
        // has used before, so the id of a deleted trip is not reused.
        CREATE_TRIPS =
                "create table " + "trips" +
                        "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        TRIP_COLUMN_RUNNING[0] + " " + TRIP_COLUMN_RUNNING[1] + " NOT NULL, " +
                        TRIP_COLUMN_START_LATITUDE[0] + " " + TRIP_COLUMN_START_LATITUDE[1] + ", " +
                        TRIP_COLUMN_START_LONGITUDE[0] + " " + TRIP_COLUMN_START_LONGITUDE[1] + ", " +
                        TRIP_COLUMN_STARTED_AT[0] + " " + TRIP_COLUMN_STARTED_AT[1] + " NOT NULL, " +
                        TRIP_COLUMN_END_LATITUDE[0] + " " + TRIP_COLUMN_END_LATITUDE[1] + ", " +
                        TRIP_COLUMN_END_LONGITUDE[0] + " " + TRIP_COLUMN_END_LONGITUDE[1] + ", " +
                        TRIP_COLUMN_ENDED_AT[0] + " " + TRIP_COLUMN_ENDED_AT[1] + ", " +
                        TRIP_COLUMN_DISTANCE[0] + " " + TRIP_COLUMN_DISTANCE[1] + ", " +
                        TRIP_COLUMN_DURATION[0] + " " + TRIP_COLUMN_DURATION[1] + ", " +
                        TRIP_COLUMN_MAX_SPEED[0] + " " + TRIP_COLUMN_MAX_SPEED[1] + "," +
                        TRIP_COLUMN_SYNC[0] + " " + TRIP_COLUMN_SYNC[1] + " NOT NULL" +
                        ");";

        // Every column except _id is NOT NULL, so each position insert must supply all 26 values.
        // The mix of ", " and "," separators is only whitespace to SQLite.
        CREATE_POSITIONS =
                "create table " + "positions" +
                        "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        POSITION_COLUMN_UUID[0] + " " + POSITION_COLUMN_UUID[1] + " NOT NULL, " +
                        POSITION_COLUMN_TRIP[0] + " " + POSITION_COLUMN_TRIP[1] + " NOT NULL, " +
                        POSITION_COLUMN_LATITUDE[0] + " " + POSITION_COLUMN_LATITUDE[1] + " NOT NULL, " +
                        POSITION_COLUMN_LONGITUDE[0] + " " + POSITION_COLUMN_LONGITUDE[1] + " NOT NULL, " +
                        POSITION_COLUMN_ACCURACY[0] + " " + POSITION_COLUMN_ACCURACY[1] + " NOT NULL, " +
                        POSITION_COLUMN_COURSE[0] + " " + POSITION_COLUMN_COURSE[1] + " NOT NULL, " +
                        POSITION_COLUMN_ACCELERATION_X[0] + " " + POSITION_COLUMN_ACCELERATION_X[1] + " NOT NULL, " +
                        POSITION_COLUMN_ACCELERATION_Y[0] + " " + POSITION_COLUMN_ACCELERATION_Y[1] + " NOT NULL, " +
                        POSITION_COLUMN_ACCELERATION_Z[0] + " " + POSITION_COLUMN_ACCELERATION_Z[1] + " NOT NULL, " +
                        POSITION_COLUMN_GYROSCOPE_X[0] + " " + POSITION_COLUMN_GYROSCOPE_X[1] + " NOT NULL, " +
                        POSITION_COLUMN_GYROSCOPE_Y[0] + " " + POSITION_COLUMN_GYROSCOPE_Y[1] + " NOT NULL, " +
                        POSITION_COLUMN_GYROSCOPE_Z[0] + " " + POSITION_COLUMN_GYROSCOPE_Z[1] + " NOT NULL, " +
                        POSITION_COLUMN_GRAVITY_X[0] + " " + POSITION_COLUMN_GRAVITY_X[1] + " NOT NULL, " +
                        POSITION_COLUMN_GRAVITY_Y[0] + " " + POSITION_COLUMN_GRAVITY_Y[1] + " NOT NULL, " +
                        POSITION_COLUMN_GRAVITY_Z[0] + " " + POSITION_COLUMN_GRAVITY_Z[1] + " NOT NULL, " +
                        POSITION_COLUMN_SPEED[0] + " " + POSITION_COLUMN_SPEED[1] + " NOT NULL," +
                        POSITION_COLUMN_DISTANCE[0] + " " + POSITION_COLUMN_DISTANCE[1] + " NOT NULL," +
                        POSITION_COLUMN_DURATION[0] + " " + POSITION_COLUMN_DURATION[1] + " NOT NULL," +
                        POSITION_COLUMN_GFORCE_GPS_ACC[0] + " " + POSITION_COLUMN_GFORCE_GPS_ACC[1] + " NOT NULL," +
                        POSITION_COLUMN_GFORCE_GPS_CNR[0] + " " + POSITION_COLUMN_GFORCE_GPS_CNR[1] + " NOT NULL," +
                        POSITION_COLUMN_GFORCE_ACC[0] + " " + POSITION_COLUMN_GFORCE_ACC[1] + " NOT NULL," +
                        POSITION_COLUMN_HARSH_ACCELERATE[0] + " " + POSITION_COLUMN_HARSH_ACCELERATE[1] + " NOT NULL," +
                        POSITION_COLUMN_HARSH_BRAKE[0] + " " + POSITION_COLUMN_HARSH_BRAKE[1] + " NOT NULL," +
                        POSITION_COLUMN_HARSH_CORNER[0] + " " + POSITION_COLUMN_HARSH_CORNER[1] + " NOT NULL," +
                        POSITION_COLUMN_TRACKED_AT[0] + " " + POSITION_COLUMN_TRACKED_AT[1] + " NOT NULL, " +
                        POSITION_COLUMN_SYNC[0] + " " + POSITION_COLUMN_SYNC[1] + " NOT NULL" +
                        ");";

        // Produces "create table settings(_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT NOT
        // NULL,value TEXT NOT NULL);". _id is the only unique column.
        CREATE_SETTINGS =
                "create table " + "settings" +
                        "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        SETTING_COLUMN_KEY[0] + " " + SETTING_COLUMN_KEY[1] + " NOT NULL," +
                        SETTING_COLUMN_VALUE[0] + " " + SETTING_COLUMN_VALUE[1] + " NOT NULL" +
                        ");";

        // Produces "create table lgos(_id INTEGER PRIMARY KEY AUTOINCREMENT, _uuid INTEGER NOT
        // NULL,level TEXT NOT NULL,...);". The table name here is a literal and must match
        // TABLE_LOGS.
        CREATE_LOGS =
                "create table " + "lgos" +
                        "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        COLUMN_UUID[0] + " " + COLUMN_UUID[1] + " NOT NULL," +
                        LOGS_COLUMN_LEVEL[0] + " " + LOGS_COLUMN_LEVEL[1] + " NOT NULL," +
                        LOGS_COLUMN_TAG[0] + " " + LOGS_COLUMN_TAG[1] + " NOT NULL," +
                        LOGS_COLUMN_MESSAGE[0] + " " + LOGS_COLUMN_MESSAGE[1] + " NOT NULL," +
                        LOGS_COLUMN_CREATED_AT[0] + " " + LOGS_COLUMN_CREATED_AT[1] + " NOT NULL" +
                        ");";

        // Starts with "(_id TEXT PRIMARY KEY, created_at TEXT," and ends with "ranks_level
        // INTEGER);". SQLite ignores the spaces before some commas. Because _id is TEXT, users
        // keys are strings, and an integer bound to _id is stored as text.
        CREATE_USERS_TABLE =
                "(_id TEXT PRIMARY KEY, " +
                        USER_COLUMN_CREATED_AT[0] + " " + USER_COLUMN_CREATED_AT[1] + "," +
                        USER_COLUMN_USERDATA_NAME[0] + " " + USER_COLUMN_USERDATA_NAME[1] + " ," +
                        USER_COLUMN_USERDATA_FIRST_NAME[0] + " " + USER_COLUMN_USERDATA_FIRST_NAME[1] + " ," +
                        USER_COLUMN_USERDATA_LAST_NAME[0] + " " + USER_COLUMN_USERDATA_LAST_NAME[1] + " ," +
                        USER_COLUMN_USERDATA_FULL_NAME[0] + " " + USER_COLUMN_USERDATA_FULL_NAME[1] + " ," +
                        USER_COLUMN_USERDATA_IC_NUMBER[0] + " " + USER_COLUMN_USERDATA_IC_NUMBER[1] + " ," +
                        USER_COLUMN_USERDATA_IC_TYPE[0] + " " + USER_COLUMN_USERDATA_IC_TYPE[1] + " ," +
                        USER_COLUMN_USERDATA_GENDER[0] + " " + USER_COLUMN_USERDATA_GENDER[1] + "," +
                        USER_COLUMN_USERDATA_PHONE_NUMBER[0] + " " + USER_COLUMN_USERDATA_PHONE_NUMBER[1] + "," +
                        USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0] + " " + USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[1] + "," +
                        USER_COLUMN_USERDATA_BIRTHDAY[0] + " " + USER_COLUMN_USERDATA_BIRTHDAY[1] + "," +
                        USER_COLUMN_USERDATA_EMAIL[0] + " " + USER_COLUMN_USERDATA_EMAIL[1] + "," +
                        USER_COLUMN_USERDATA_POSTCODE[0] + " " + USER_COLUMN_USERDATA_POSTCODE[1] + "," +
                        USER_COLUMN_USERDATA_CITY[0] + " " + USER_COLUMN_USERDATA_CITY[1] + "," +
                        USER_COLUMN_USERDATA_STATE[0] + " " + USER_COLUMN_USERDATA_STATE[1] + "," +
                        USER_COLUMN_USERDATA_COUNTRY[0] + " " + USER_COLUMN_USERDATA_COUNTRY[1] + "," +
                        USER_COLUMN_USERDATA_LINE_1[0] + " " + USER_COLUMN_USERDATA_LINE_1[1] + "," +
                        USER_COLUMN_USERDATA_LINE_2[0] + " " + USER_COLUMN_USERDATA_LINE_2[1] + "," +
                        USER_COLUMN_USERDATA_LINE_3[0] + " " + USER_COLUMN_USERDATA_LINE_3[1] + "," +
                        USER_COLUMN_USERDATA_REBATES[0] + " " + USER_COLUMN_USERDATA_REBATES[1] + "," +
                        USER_COLUMN_PHOTO_FULL[0] + " " + USER_COLUMN_PHOTO_FULL[1] + "," +
                        USER_COLUMN_PHOTO_MARKER[0] + " " + USER_COLUMN_PHOTO_MARKER[1] + "," +
                        USER_COLUMN_PHOTO_THUMB[0] + " " + USER_COLUMN_PHOTO_THUMB[1] + "," +
                        USER_COLUMN_LOCATION_LATITUDE[0] + " " + USER_COLUMN_LOCATION_LATITUDE[1] + "," +
                        USER_COLUMN_LOCATION_LONGITUDE[0] + " " + USER_COLUMN_LOCATION_LONGITUDE[1] + "," +
                        USER_COLUMN_LOCATION_TRACKED_AT[0] + " " + USER_COLUMN_LOCATION_TRACKED_AT[1] + "," +
                        USER_COLUMN_DRIVEMARK_SCORE[0] + " " + USER_COLUMN_DRIVEMARK_SCORE[1] + "," +
                        USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + " " + USER_COLUMN_DRIVEMARK_HARSH_BRAKE[1] + "," +
                        USER_COLUMN_DRIVEMARK_HARSH_CORNER[0] + " " + USER_COLUMN_DRIVEMARK_HARSH_CORNER[1] + "," +
                        USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + " " + USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[1] + "," +
                        USER_COLUMN_DRIVEMARK_SPEED[0] + " " + USER_COLUMN_DRIVEMARK_SPEED[1] + "," +
                        USER_COLUMN_USERDATA_CARD_MESRA_CARD[0] + " " + USER_COLUMN_USERDATA_CARD_MESRA_CARD[1] + "," +
                        USER_COLUMN_USERDATA_CARD_PETRON_MILES[0] + " " + USER_COLUMN_USERDATA_CARD_PETRON_MILES[1] + "," +
                        USER_COLUMN_USERDATA_CARD_BONUSLINK[0] + " " + USER_COLUMN_USERDATA_CARD_BONUSLINK[1] + "," +
                        USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY[0] + " " + USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY[1] + "," +
                        USER_COLUMN_USERDATA_CARD_BHP_ECARD[0] + " " + USER_COLUMN_USERDATA_CARD_BHP_ECARD[1] + "," +
                        USER_COLUMN_USERDATA_CARD_SOCSO[0] + " " + USER_COLUMN_USERDATA_CARD_SOCSO[1] + "," +
                        USER_COLUMN_USERDATA_CARD_TOUCHNGO[0] + " " + USER_COLUMN_USERDATA_CARD_TOUCHNGO[1] + "," +
                        USER_COLUMN_STATS_DISTANCE[0] + " " + USER_COLUMN_STATS_DISTANCE[1] + "," +
                        USER_COLUMN_STATS_DURATION[0] + " " + USER_COLUMN_STATS_DURATION[1] + "," +
                        USER_COLUMN_STATS_TOTAL_TRIPS[0] + " " + USER_COLUMN_STATS_TOTAL_TRIPS[1] + "," +
                        USER_COLUMN_STATS_SAFE_TRIPS[0] + " " + USER_COLUMN_STATS_SAFE_TRIPS[1] + "," +
                        USER_COLUMN_RANKS_LEVEL[0] + " " + USER_COLUMN_RANKS_LEVEL[1] +
                        ");";

        // Produces "create table users(_id TEXT PRIMARY KEY, ...". The rebuild steps run this
        // statement after dropping users, and use the bare fragment when they create users_temp.
        CREATE_USERS =
                "create table " + "users" + CREATE_USERS_TABLE;

        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid. A supplied id
        // is kept as given, and a null id gets one more than the current largest id.
        CREATE_CIRCLES =
                "create table " + "circles" +
                        "(_id INTEGER PRIMARY KEY, " +
                        CIRCLE_COLUMN_NAME[0] + " " + CIRCLE_COLUMN_NAME[1] + " NOT NULL," +
                        CIRCLE_COLUMN_TYPE[0] + " " + CIRCLE_COLUMN_TYPE[1] + " NOT NULL," +
                        CIRCLE_COLUMN_TOTAL_MEMBERS[0] + " " + CIRCLE_COLUMN_TOTAL_MEMBERS[1] + " NOT NULL," +
                        CIRCLE_COLUMN_PHOTO_COLOR_ID[0] + " " + CIRCLE_COLUMN_PHOTO_COLOR_ID[1] + " NOT NULL," +
                        CIRCLE_COLUMN_PHOTO_FULL[0] + " " + CIRCLE_COLUMN_PHOTO_FULL[1] + "," +
                        CIRCLE_COLUMN_PHOTO_MARKER[0] + " " + CIRCLE_COLUMN_PHOTO_MARKER[1] + "," +
                        CIRCLE_COLUMN_PHOTO_THUMB[0] + " " + CIRCLE_COLUMN_PHOTO_THUMB[1] +
                        ");";

        // Ends with "PRIMARY KEY(_id, circle_id));". Here _id is a plain INTEGER, not a rowid
        // alias, so an omitted _id is stored as null rather than generated.
        CREATE_CIRCLE_MEMBERS =
                "create table " + "circle_members" +
                        "(_id INTEGER, " +
                        CIRCLE_MEMBER_COLUMN_USER_ID[0] + " " + CIRCLE_MEMBER_COLUMN_USER_ID[1] + " NOT NULL," +
                        CIRCLE_MEMBER_COLUMN_CIRCLE_ID[0] + " " + CIRCLE_MEMBER_COLUMN_CIRCLE_ID[1] + " NOT NULL," +
                        CIRCLE_MEMBER_COLUMN_ADMIN[0] + " " + CIRCLE_MEMBER_COLUMN_ADMIN[1] + " NOT NULL," +
                        CIRCLE_MEMBER_COLUMN_JOINED[0] + " " + CIRCLE_MEMBER_COLUMN_JOINED[1] + " NOT NULL," +
                        CIRCLE_MEMBER_COLUMN_BROADCAST[0] + " " + CIRCLE_MEMBER_COLUMN_BROADCAST[1] + " NOT NULL," +
                        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_TRIP_START[0] + " " + CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_TRIP_START[1] + "," +
                        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_TRIP_END[0] + " " + CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_TRIP_END[1] + "," +
                        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_CHECKPOINT_ENTER[0] + " " + CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_CHECKPOINT_ENTER[1] + "," +
                        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_CHECKPOINT_EXIT[0] + " " + CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_CHECKPOINT_EXIT[1] + "," +
                        "PRIMARY KEY(_id, " + CIRCLE_MEMBER_COLUMN_CIRCLE_ID[0] + ")" +
                        ");";

        // Produces "create table circle_checkpoints(_id INTEGER PRIMARY KEY, circle_id INTEGER NOT
        // NULL,...". _id is a rowid alias, and every other column is required.
        CREATE_CIRCLE_CHECKPOINTS =
                "create table " + "circle_checkpoints" +
                        "(_id INTEGER PRIMARY KEY, " +
                        CIRCLE_COLUMN_CHECKPOINT_CIRCLE_ID[0] + " " + CIRCLE_COLUMN_CHECKPOINT_CIRCLE_ID[1] + " NOT NULL," +
                        CIRCLE_COLUMN_CHECKPOINT_NAME[0] + " " + CIRCLE_COLUMN_CHECKPOINT_NAME[1] + " NOT NULL," +
                        CIRCLE_COLUMN_CHECKPOINT_LATITUDE[0] + " " + CIRCLE_COLUMN_CHECKPOINT_LATITUDE[1] + " NOT NULL," +
                        CIRCLE_COLUMN_CHECKPOINT_LONGITUDE[0] + " " + CIRCLE_COLUMN_CHECKPOINT_LONGITUDE[1] + " NOT NULL," +
                        CIRCLE_COLUMN_CHECKPOINT_RADIUS[0] + " " + CIRCLE_COLUMN_CHECKPOINT_RADIUS[1] + " NOT NULL" +
                        ");";

        // Keyed by (_id, createdBy) rather than circleId. Two shares with the same _id are
        // therefore allowed only when their createdBy values differ.
        CREATE_CIRCLE_SHARES =
                "create table " + "circle_shares" +
                        "(_id INTEGER, " +
                        CIRCLE_SHARE_COLUMN_CIRCLE_ID[0] + " " + CIRCLE_SHARE_COLUMN_CIRCLE_ID[1] + " NOT NULL," +
                        CIRCLE_SHARE_COLUMN_CODE[0] + " " + CIRCLE_SHARE_COLUMN_CODE[1] + " NOT NULL," +
                        CIRCLE_SHARE_COLUMN_URL[0] + " " + CIRCLE_SHARE_COLUMN_URL[1] + " NOT NULL," +
                        CIRCLE_SHARE_COLUMN_EXPIRED_AT[0] + " " + CIRCLE_SHARE_COLUMN_EXPIRED_AT[1] + " NOT NULL," +
                        CIRCLE_SHARE_COLUMN_UPDATED_AT[0] + " " + CIRCLE_SHARE_COLUMN_UPDATED_AT[1] + " NOT NULL," +
                        CIRCLE_SHARE_COLUMN_CREATED_AT[0] + " " + CIRCLE_SHARE_COLUMN_CREATED_AT[1] + " NOT NULL," +
                        CIRCLE_SHARE_COLUMN_CREATED_BY[0] + " " + CIRCLE_SHARE_COLUMN_CREATED_BY[1] + " NOT NULL," +
                        "PRIMARY KEY(_id, " + CIRCLE_SHARE_COLUMN_CREATED_BY[0] + ")" +
                        ");";

        // Produces "create table circle_checkpoints_subscription(_id INTEGER PRIMARY KEY,
        // checkpoint_enter INTEGER NOT NULL,checkpoint_exit INTEGER NOT NULL);". Both columns are
        // required.
        CREATE_CIRCLE_CHECKPOINTS_SUBSCRIPTION =
                "create table " + "circle_checkpoints_subscription" +
                        "(_id INTEGER PRIMARY KEY, " +
                        CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_ENTER[0] + " " + CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_ENTER[1] + " NOT NULL," +
                        CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_EXIT[0] + " " + CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_EXIT[1] + " NOT NULL" +
                        ");";

        // Keyed by (_id, circle_id), so one _id value can be stored once per circle. A second
        // insert with the same pair fails unless the writer uses a conflict clause.
        CREATE_ACTIVITIES =
                "create table " + "activities" +
                        "(_id INTEGER, " +
                        ACTIVITY_COLUMN_ACTIVITY[0] + " " + ACTIVITY_COLUMN_ACTIVITY[1] + " NOT NULL," +
                        ACTIVITY_COLUMN_CIRCLE_ID[0] + " " + ACTIVITY_COLUMN_CIRCLE_ID[1] + " NOT NULL," +
                        ACTIVITY_COLUMN_CHECKPOINT_ID[0] + " " + ACTIVITY_COLUMN_CHECKPOINT_ID[1] + "," +
                        ACTIVITY_COLUMN_LATITUDE[0] + " " + ACTIVITY_COLUMN_LATITUDE[1] + " NOT NULL," +
                        ACTIVITY_COLUMN_LONGITUDE[0] + " " + ACTIVITY_COLUMN_LONGITUDE[1] + " NOT NULL," +
                        ACTIVITY_COLUMN_CREATED_BY[0] + " " + ACTIVITY_COLUMN_CREATED_BY[1] + " NOT NULL," +
                        ACTIVITY_COLUMN_CREATED_AT[0] + " " + ACTIVITY_COLUMN_CREATED_AT[1] + " NOT NULL," +
                        "PRIMARY KEY(_id, " + ACTIVITY_COLUMN_CIRCLE_ID[0] + ")" +
                        ");";

        // Ends with "stats_safe_trips INTEGER,PRIMARY KEY(_id, userId));". The comma at the start
        // of the key clause is what separates it from the last column.
        CREATE_VEHICLES_TABLE =
                "(_id INTEGER, " +
                        VEHICLE_COLUMN_USER_ID[0] + " " + VEHICLE_COLUMN_USER_ID[1] + " NOT NULL," +
                        VEHICLE_COLUMN_VEHICLE_ID[0] + " " + VEHICLE_COLUMN_VEHICLE_ID[1] + " NOT NULL," +
                        VEHICLE_COLUMN_IMEI[0] + " " + VEHICLE_COLUMN_IMEI[1] + " NOT NULL," +
                        VEHICLE_COLUMN_PASSWORD[0] + " " + VEHICLE_COLUMN_PASSWORD[1] + " NOT NULL," +
                        VEHICLE_COLUMN_ODOMETER[0] + " " + VEHICLE_COLUMN_ODOMETER[1] + "," +
                        VEHICLE_COLUMN_ENDPOINT[0] + " " + VEHICLE_COLUMN_ENDPOINT[1] + "," +
                        VEHICLE_COLUMN_LOCATION_LATITUDE[0] + " " + VEHICLE_COLUMN_LOCATION_LATITUDE[1] + "," +
                        VEHICLE_COLUMN_LOCATION_LONGITUDE[0] + " " + VEHICLE_COLUMN_LOCATION_LONGITUDE[1] + "," +
                        VEHICLE_COLUMN_LOCATION_TRACKED_AT[0] + " " + VEHICLE_COLUMN_LOCATION_TRACKED_AT[1] + "," +
                        VEHICLE_COLUMN_DRIVEMARK_SCORE[0] + " " + VEHICLE_COLUMN_DRIVEMARK_SCORE[1] + "," +
                        VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + " " + VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE[1] + "," +
                        VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER[0] + " " + VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER[1] + "," +
                        VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + " " + VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE[1] + "," +
                        VEHICLE_COLUMN_DRIVEMARK_SPEED[0] + " " + VEHICLE_COLUMN_DRIVEMARK_SPEED[1] + "," +
                        VEHICLE_COLUMN_PROFILE_PLATE[0] + " " + VEHICLE_COLUMN_PROFILE_PLATE[1] + "," +
                        VEHICLE_COLUMN_PROFILE_MAKER[0] + " " + VEHICLE_COLUMN_PROFILE_MAKER[1] + "," +
                        VEHICLE_COLUMN_PROFILE_MODEL[0] + " " + VEHICLE_COLUMN_PROFILE_MODEL[1] + "," +
                        VEHICLE_COLUMN_PROFILE_YEAR[0] + " " + VEHICLE_COLUMN_PROFILE_YEAR[1] + "," +
                        VEHICLE_COLUMN_PROFILE_INSURER[0] + " " + VEHICLE_COLUMN_PROFILE_INSURER[1] + "," +
                        VEHICLE_COLUMN_PROFILE_EXPIRY[0] + " " + VEHICLE_COLUMN_PROFILE_EXPIRY[1] + "," +
                        VEHICLE_COLUMN_PROFILE_ENGINE_NUMBER[0] + " " + VEHICLE_COLUMN_PROFILE_ENGINE_NUMBER[1] + "," +
                        VEHICLE_COLUMN_PROFILE_CHASSIS_NUMBER[0] + " " + VEHICLE_COLUMN_PROFILE_CHASSIS_NUMBER[1] + "," +
                        VEHICLE_COLUMN_STATS_DISTANCE[0] + " " + VEHICLE_COLUMN_STATS_DISTANCE[1] + "," +
                        VEHICLE_COLUMN_STATS_DURATION[0] + " " + VEHICLE_COLUMN_STATS_DURATION[1] + "," +
                        VEHICLE_COLUMN_STATS_TOTAL_TRIPS[0] + " " + VEHICLE_COLUMN_STATS_TOTAL_TRIPS[1] + "," +
                        VEHICLE_COLUMN_STATS_SAFE_TRIPS[0] + " " + VEHICLE_COLUMN_STATS_SAFE_TRIPS[1] +
                        ",PRIMARY KEY(_id, " + VEHICLE_COLUMN_USER_ID[0] + ")" +
                        ");";

        // Produces "create table vehicles(_id INTEGER, userId TEXT NOT NULL,...". onCreate runs
        // it, and so do versions 34, 38 and 47 after dropping vehicles.
        CREATE_VEHICLES =
                "create table " + "vehicles" +
                        CREATE_VEHICLES_TABLE;

        // Produces "create table summaries(date TEXT NOT NULL,vehicle_id INTEGER NOT
        // NULL,...,PRIMARY KEY(date, vehicle_id));". The table has no _id column.
        CREATE_SUMMARIES =
                "create table " + "summaries" +
                        "(" +
                        SUMMARY_COLUMN_DATE[0] + " " + SUMMARY_COLUMN_DATE[1] + " NOT NULL," +
                        SUMMARY_COLUMN_VEHICLE_ID[0] + " " + SUMMARY_COLUMN_VEHICLE_ID[1] + " NOT NULL," +
                        SUMMARY_COLUMN_DISTANCE[0] + " " + SUMMARY_COLUMN_DISTANCE[1] + " NOT NULL," +
                        SUMMARY_COLUMN_DURATION[0] + " " + SUMMARY_COLUMN_DURATION[1] + " NOT NULL," +
                        SUMMARY_COLUMN_IDLE_DURATION[0] + " " + SUMMARY_COLUMN_IDLE_DURATION[1] + " NOT NULL," +
                        SUMMARY_COLUMN_MAX_SPEED[0] + " " + SUMMARY_COLUMN_MAX_SPEED[1] + " NOT NULL," +
                        SUMMARY_COLUMN_TRIP[0] + " " + SUMMARY_COLUMN_TRIP[1] + " NOT NULL," +
                        SUMMARY_COLUMN_SCORE[0] + " " + SUMMARY_COLUMN_SCORE[1] + ", " +
                        "PRIMARY KEY(" + SUMMARY_COLUMN_DATE[0] + ", " + SUMMARY_COLUMN_VEHICLE_ID[0] + ")" +
                        ");";

        // The key is (vehicle_id, start_id, end_id), so there is one travel summary per vehicle
        // and start/end pair. travel_id is NOT NULL but not part of the key.
        CREATE_TRAVELS_SUMMARIES_TABLE =
                " (" +
                        TRAVELS_SUMMARY_COLUMN_VEHICLE_ID[0] + " " + TRAVELS_SUMMARY_COLUMN_VEHICLE_ID[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_TRAVEL_ID[0] + " " + TRAVELS_SUMMARY_COLUMN_TRAVEL_ID[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_START_ID[0] + " " + TRAVELS_SUMMARY_COLUMN_START_ID[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_START_TRACKED_AT[0] + " " + TRAVELS_SUMMARY_COLUMN_START_TRACKED_AT[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_START_LATITUDE[0] + " " + TRAVELS_SUMMARY_COLUMN_START_LATITUDE[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_START_LONGITUDE[0] + " " + TRAVELS_SUMMARY_COLUMN_START_LONGITUDE[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_END_ID[0] + " " + TRAVELS_SUMMARY_COLUMN_END_ID[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_END_TRACKED_AT[0] + " " + TRAVELS_SUMMARY_COLUMN_END_TRACKED_AT[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_END_LATITUDE[0] + " " + TRAVELS_SUMMARY_COLUMN_END_LATITUDE[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_END_LONGITUDE[0] + " " + TRAVELS_SUMMARY_COLUMN_END_LONGITUDE[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_DATE[0] + " " + TRAVELS_SUMMARY_COLUMN_DATE[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_DISTANCE[0] + " " + TRAVELS_SUMMARY_COLUMN_DISTANCE[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_DURATION[0] + " " + TRAVELS_SUMMARY_COLUMN_DURATION[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_IDLE_DURATION[0] + " " + TRAVELS_SUMMARY_COLUMN_IDLE_DURATION[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_MAX_SPEED[0] + " " + TRAVELS_SUMMARY_COLUMN_MAX_SPEED[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_TRIP[0] + " " + TRAVELS_SUMMARY_COLUMN_TRIP[1] + " NOT NULL," +
                        TRAVELS_SUMMARY_COLUMN_SCORE[0] + " " + TRAVELS_SUMMARY_COLUMN_SCORE[1] + ", " +
                        TRAVELS_SUMMARY_COLUMN_TYPE[0] + " " + TRAVELS_SUMMARY_COLUMN_TYPE[1] + ", " +
                        "PRIMARY KEY(" + TRAVELS_SUMMARY_COLUMN_VEHICLE_ID[0] + ", " + TRAVELS_SUMMARY_COLUMN_START_ID[0] + ", " + TRAVELS_SUMMARY_COLUMN_END_ID[0] + ")" +
                        ");";

        // Produces "create table travels_summaries (vehicle_id INTEGER NOT NULL,...". The space
        // before the parenthesis comes from the fragment.
        CREATE_TRAVELS_SUMMARIES =
                "create table " + "travels_summaries" + CREATE_TRAVELS_SUMMARIES_TABLE;

        // Has the same three-column key as the travels summaries fragment. travel_id is followed
        // by ", " rather than " NOT NULL,", which is what makes it nullable here.
        CREATE_TRAVELS_TABLE =
                " (" +
                        TRAVEL_COLUMN_VEHICLE_ID[0] + " " + TRAVEL_COLUMN_VEHICLE_ID[1] + " NOT NULL," +
                        TRAVEL_COLUMN_TRAVEL_ID[0] + " " + TRAVEL_COLUMN_TRAVEL_ID[1] + ", " +
                        TRAVEL_COLUMN_START_ID[0] + " " + TRAVEL_COLUMN_START_ID[1] + " NOT NULL," +
                        TRAVEL_COLUMN_START_LATITUDE[0] + " " + TRAVEL_COLUMN_START_LATITUDE[1] + " NOT NULL," +
                        TRAVEL_COLUMN_START_LONGITUDE[0] + " " + TRAVEL_COLUMN_START_LONGITUDE[1] + " NOT NULL," +
                        TRAVEL_COLUMN_START_TRACKED_AT[0] + " " + TRAVEL_COLUMN_START_TRACKED_AT[1] + " NOT NULL," +
                        TRAVEL_COLUMN_END_ID[0] + " " + TRAVEL_COLUMN_END_ID[1] + " NOT NULL," +
                        TRAVEL_COLUMN_END_LATITUDE[0] + " " + TRAVEL_COLUMN_END_LATITUDE[1] + " NOT NULL," +
                        TRAVEL_COLUMN_END_LONGITUDE[0] + " " + TRAVEL_COLUMN_END_LONGITUDE[1] + " NOT NULL," +
                        TRAVEL_COLUMN_END_TRACKED_AT[0] + " " + TRAVEL_COLUMN_END_TRACKED_AT[1] + " NOT NULL," +
                        TRAVEL_COLUMN_DISTANCE[0] + " " + TRAVEL_COLUMN_DISTANCE[1] + " NOT NULL," +
                        TRAVEL_COLUMN_DURATION[0] + " " + TRAVEL_COLUMN_DURATION[1] + " NOT NULL," +
                        TRAVEL_COLUMN_IDLE_DURATION[0] + " " + TRAVEL_COLUMN_IDLE_DURATION[1] + " NOT NULL," +
                        TRAVEL_COLUMN_AVERAGE_SPEED[0] + " " + TRAVEL_COLUMN_AVERAGE_SPEED[1] + " NOT NULL," +
                        TRAVEL_COLUMN_MAX_SPEED[0] + " " + TRAVEL_COLUMN_MAX_SPEED[1] + " NOT NULL," +
                        TRAVEL_COLUMN_SCORE[0] + " " + TRAVEL_COLUMN_SCORE[1] + ", " +
                        TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_OCCURRENCE[0] + " " + TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_OCCURRENCE[1] + ", " +
                        TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE[0] + " " + TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE[1] + ", " +
                        TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_OCCURRENCE[0] + " " + TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_OCCURRENCE[1] + ", " +
                        TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE[0] + " " + TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE[1] + ", " +
                        TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_OCCURRENCE[0] + " " + TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_OCCURRENCE[1] + ", " +
                        TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE[0] + " " + TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE[1] + ", " +
                        TRAVEL_COLUMN_DRIVEMARK_SPEED_OCCURRENCE[0] + " " + TRAVEL_COLUMN_DRIVEMARK_SPEED_OCCURRENCE[1] + ", " +
                        TRAVEL_COLUMN_DRIVEMARK_SPEED_SPEED[0] + " " + TRAVEL_COLUMN_DRIVEMARK_SPEED_SPEED[1] + ", " +
                        TRAVEL_COLUMN_DRIVEMARK_SPEED_SCORE[0] + " " + TRAVEL_COLUMN_DRIVEMARK_SPEED_SCORE[1] + ", " +
                        "PRIMARY KEY(" + TRAVEL_COLUMN_VEHICLE_ID[0] + ", " + TRAVEL_COLUMN_START_ID[0] + ", " + TRAVEL_COLUMN_END_ID[0] + ")" +
                        ");";

        // Produces "create table travels (vehicle_id INTEGER NOT NULL,travel_id INTEGER, start_id
        // INTEGER NOT NULL,...".
        CREATE_TRAVELS =
                "create table " + "travels" +
                        CREATE_TRAVELS_TABLE;

        // Keyed by (_id, vehicle_id), with _id a plain INTEGER, so an omitted _id is stored as
        // null rather than generated.
        CREATE_TRAVELS_POSITIONS =
                "create table " + "travels_positions" +
                        "(_id INTEGER, " +
                        TRAVELS_POSITION_COLUMN_VEHICLE_ID[0] + " " + TRAVELS_POSITION_COLUMN_VEHICLE_ID[1] + " NOT NULL," +
                        TRAVELS_POSITION_COLUMN_LATITUDE[0] + " " + TRAVELS_POSITION_COLUMN_LATITUDE[1] + " NOT NULL," +
                        TRAVELS_POSITION_COLUMN_LONGITUDE[0] + " " + TRAVELS_POSITION_COLUMN_LONGITUDE[1] + " NOT NULL," +
                        TRAVELS_POSITION_COLUMN_TRACKED_AT[0] + " " + TRAVELS_POSITION_COLUMN_TRACKED_AT[1] + " NOT NULL," +
                        TRAVELS_POSITION_COLUMN_SPEED[0] + " " + TRAVELS_POSITION_COLUMN_SPEED[1] + " NOT NULL, " +
                        TRAVELS_POSITION_COLUMN_HARSH_TYPE[0] + " " + TRAVELS_POSITION_COLUMN_HARSH_TYPE[1] + ", " +
                        TRAVELS_POSITION_COLUMN_HARSH_VELOCITY[0] + " " + TRAVELS_POSITION_COLUMN_HARSH_VELOCITY[1] + ", " +
                        "PRIMARY KEY(_id, " + TRAVELS_POSITION_COLUMN_VEHICLE_ID[0] + ")" +
                        ");";

        // The table has no _id. Its key is a pair of REAL values, so 3.1 and 3.10 are the same
        // key, while 3.1 and 3.1000001 are different keys.
        CREATE_ADDRESSES =
                "create table " + "addresses" +
                        "(" +
                        ADDRESS_COLUMN_LATITUDE[0] + " " + ADDRESS_COLUMN_LATITUDE[1] + " NOT NULL," +
                        ADDRESS_COLUMN_LONGITUDE[0] + " " + ADDRESS_COLUMN_LONGITUDE[1] + " NOT NULL," +
                        ADDRESS_COLUMN_ADDRESS[0] + " " + ADDRESS_COLUMN_ADDRESS[1] + " NOT NULL," +
                        ADDRESS_COLUMN_ADDRESS_SHORT[0] + " " + ADDRESS_COLUMN_ADDRESS_SHORT[1] + " ," +
                        ADDRESS_COLUMN_TIMESTAMP[0] + " " + ADDRESS_COLUMN_TIMESTAMP[1] + " NOT NULL," +
                        "PRIMARY KEY(" + ADDRESS_COLUMN_LATITUDE[0] + ", " + ADDRESS_COLUMN_LONGITUDE[0] + ")" +
                        ");";

        // _id is a rowid alias. The statement ends with "drivemark_speed_score REAL);" and has no
        // separate key clause.
        CREATE_PLATFORM_VEHICLES =
                "create table " + "platform_vehicles" +
                        "(_id INTEGER PRIMARY KEY, " +
                        PLATFORM_VEHICLE_COLUMN_IMEI[0] + " " + PLATFORM_VEHICLE_COLUMN_IMEI[1] + " NOT NULL," +
                        PLATFORM_VEHICLE_COLUMN_DESCRIPTION[0] + " " + PLATFORM_VEHICLE_COLUMN_DESCRIPTION[1] + " NOT NULL," +
                        PLATFORM_VEHICLE_COLUMN_VEHICLE_NUMBER[0] + " " + PLATFORM_VEHICLE_COLUMN_VEHICLE_NUMBER[1] + " NOT NULL," +
                        PLATFORM_VEHICLE_COLUMN_TODAY_MAX_SPEED[0] + " " + PLATFORM_VEHICLE_COLUMN_TODAY_MAX_SPEED[1] + " ," +
                        PLATFORM_VEHICLE_COLUMN_ODOMETER[0] + " " + PLATFORM_VEHICLE_COLUMN_ODOMETER[1] + " ," +
                        PLATFORM_VEHICLE_COLUMN_SCORE[0] + " " + PLATFORM_VEHICLE_COLUMN_SCORE[1] + " ," +
                        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE[0] + " " + PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE[1] + " ," +
                        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE[0] + " " + PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE[1] + " ," +
                        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE[0] + " " + PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE[1] + " ," +
                        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_SPEED_SCORE[0] + " " + PLATFORM_VEHICLE_COLUMN_DRIVEMARK_SPEED_SCORE[1] +
                        ");";

        // Single-column key on id, declared INTEGER, which SQLite treats as a rowid alias. id is
        // also NOT NULL, so every insert must supply it.
        CREATE_INSURERS =
                "create table " + "insurers" +
                        "(" +
                        INSURERS_COLUMN_NAME[0] + " " + INSURERS_COLUMN_NAME[1] + " NOT NULL," +
                        INSURERS_COLUMN_PINNED[0] + " " + INSURERS_COLUMN_PINNED[1] + " NOT NULL," +
                        INSURERS_COLUMN_HAS_PA[0] + " " + INSURERS_COLUMN_HAS_PA[1] + " NOT NULL," +
                        INSURERS_COLUMN_CREATED_BY[0] + " " + INSURERS_COLUMN_CREATED_BY[1] + " ," +
                        INSURERS_COLUMN_CREATED_AT[0] + " " + INSURERS_COLUMN_CREATED_AT[1] + " ," +
                        INSURERS_COLUMN_ID[0] + " " + INSURERS_COLUMN_ID[1] + " NOT NULL," +
                        INSURERS_COLUMN_COUNTRY[0] + " " + INSURERS_COLUMN_COUNTRY[1] + " ," +
                        "PRIMARY KEY(" + INSURERS_COLUMN_ID[0] + ")" +
                        ");";

        // Produces "create table car_makers(name TEXT NOT NULL,pinned INTEGER NOT NULL,...,PRIMARY
        // KEY(id));".
        CREATE_CAR_MAKERS =
                "create table " + "car_makers" +
                        "(" +
                        CAR_MAKERS_COLUMN_NAME[0] + " " + CAR_MAKERS_COLUMN_NAME[1] + " NOT NULL," +
                        CAR_MAKERS_COLUMN_PINNED[0] + " " + CAR_MAKERS_COLUMN_PINNED[1] + " NOT NULL," +
                        CAR_MAKERS_COLUMN_CREATED_BY[0] + " " + CAR_MAKERS_COLUMN_CREATED_BY[1] + " ," +
                        CAR_MAKERS_COLUMN_CREATED_AT[0] + " " + CAR_MAKERS_COLUMN_CREATED_AT[1] + " ," +
                        CAR_MAKERS_COLUMN_ID[0] + " " + CAR_MAKERS_COLUMN_ID[1] + " NOT NULL," +
                        "PRIMARY KEY(" + CAR_MAKERS_COLUMN_ID[0] + ")" +
                        ");";

        // Same shape as car_makers, plus makerId NOT NULL and a nullable country. The key is id.
        CREATE_CAR_MODELS =
                "create table " + "car_models" +
                        "(" +
                        CAR_MODELS_COLUMN_NAME[0] + " " + CAR_MODELS_COLUMN_NAME[1] + " NOT NULL," +
                        CAR_MODELS_COLUMN_PINNED[0] + " " + CAR_MODELS_COLUMN_PINNED[1] + " NOT NULL," +
                        CAR_MODELS_COLUMN_CREATED_BY[0] + " " + CAR_MODELS_COLUMN_CREATED_BY[1] + " ," +
                        CAR_MODELS_COLUMN_CREATED_AT[0] + " " + CAR_MODELS_COLUMN_CREATED_AT[1] + " ," +
                        CAR_MODELS_COLUMN_ID[0] + " " + CAR_MODELS_COLUMN_ID[1] + " NOT NULL," +
                        CAR_MODELS_COLUMN_MAKER_ID[0] + " " + CAR_MODELS_COLUMN_MAKER_ID[1] + " NOT NULL," +
                        CAR_MODELS_COLUMN_COUNTRY[0] + " " + CAR_MODELS_COLUMN_COUNTRY[1] + " ," +
                        "PRIMARY KEY(" + CAR_MODELS_COLUMN_ID[0] + ")" +
                        ");";

        // Ends with "user_location_tracked_at TEXT ,PRIMARY KEY(friendUserId));". Inserting a
        // second row for the same friendUserId fails unless the writer uses a conflict clause.
        CREATE_FRIENDS =
                "create table " + "friends" +
                        "(" +
                        FRIENDS_COLUMN_ID[0] + " " + FRIENDS_COLUMN_ID[1] + " NOT NULL," +
                        FRIENDS_COLUMN_USER_ID[0] + " " + FRIENDS_COLUMN_USER_ID[1] + " NOT NULL," +
                        FRIENDS_COLUMN_FRIEND_USER_ID[0] + " " + FRIENDS_COLUMN_FRIEND_USER_ID[1] + " NOT NULL," +
                        FRIENDS_COLUMN_STATUS[0] + " " + FRIENDS_COLUMN_STATUS[1] + " ," +
                        FRIENDS_COLUMN_UPDATED_AT[0] + " " + FRIENDS_COLUMN_UPDATED_AT[1] + " ," +
                        FRIENDS_COLUMN_CREATED_AT[0] + " " + FRIENDS_COLUMN_CREATED_AT[1] + " ," +
                        FRIENDS_COLUMN_CREATED_BY[0] + " " + FRIENDS_COLUMN_CREATED_BY[1] + " ," +
                        FRIENDS_COLUMN_DIRECTION[0] + " " + FRIENDS_COLUMN_DIRECTION[1] + " ," +
                        FRIENDS_COLUMN_MUTUAL[0] + " " + FRIENDS_COLUMN_MUTUAL[1] + " ," +
                        FRIENDS_COLUMN_USER_USER_ID[0] + " " + FRIENDS_COLUMN_USER_USER_ID[1] + " ," +
                        FRIENDS_COLUMN_USER_FACEBOOK_ID[0] + " " + FRIENDS_COLUMN_USER_FACEBOOK_ID[1] + " ," +
                        FRIENDS_COLUMN_USER_CREATED_AT[0] + " " + FRIENDS_COLUMN_USER_CREATED_AT[1] + " ," +
                        FRIENDS_COLUMN_USER_USERDATA_NAME[0] + " " + FRIENDS_COLUMN_USER_USERDATA_NAME[1] + " ," +
                        FRIENDS_COLUMN_USER_USERDATA_EMAIL[0] + " " + FRIENDS_COLUMN_USER_USERDATA_EMAIL[1] + " ," +
                        FRIENDS_COLUMN_USER_USERDATA_PHONE[0] + " " + FRIENDS_COLUMN_USER_USERDATA_PHONE[1] + " ," +
                        FRIENDS_COLUMN_USER_USERDATA_CITY[0] + " " + FRIENDS_COLUMN_USER_USERDATA_CITY[1] + " ," +
                        FRIENDS_COLUMN_USER_USERDATA_STATE[0] + " " + FRIENDS_COLUMN_USER_USERDATA_STATE[1] + " ," +
                        FRIENDS_COLUMN_USER_USERDATA_COUNTRY[0] + " " + FRIENDS_COLUMN_USER_USERDATA_COUNTRY[1] + " ," +
                        FRIENDS_COLUMN_USER_PHOTO_FULL[0] + " " + FRIENDS_COLUMN_USER_PHOTO_FULL[1] + " ," +
                        FRIENDS_COLUMN_USER_PHOTO_MARKER[0] + " " + FRIENDS_COLUMN_USER_PHOTO_MARKER[1] + " ," +
                        FRIENDS_COLUMN_USER_PHOTO_THUMB[0] + " " + FRIENDS_COLUMN_USER_PHOTO_THUMB[1] + " ," +
                        FRIENDS_COLUMN_USER_DRIVEMARK_SCORE[0] + " " + FRIENDS_COLUMN_USER_DRIVEMARK_SCORE[1] + " ," +
                        FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_BRAKE[0] + " " + FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_BRAKE[1] + " ," +
                        FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_CORNER[0] + " " + FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_CORNER[1] + " ," +
                        FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE[0] + " " + FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE[1] + " ," +
                        FRIENDS_COLUMN_USER_DRIVEMARK_SPEED[0] + " " + FRIENDS_COLUMN_USER_DRIVEMARK_SPEED[1] + " ," +
                        FRIENDS_COLUMN_USER_STATS_DISTANCE[0] + " " + FRIENDS_COLUMN_USER_STATS_DISTANCE[1] + " ," +
                        FRIENDS_COLUMN_USER_STATS_DURATION[0] + " " + FRIENDS_COLUMN_USER_STATS_DURATION[1] + " ," +
                        FRIENDS_COLUMN_USER_STATS_TOTAL_TRIPS[0] + " " + FRIENDS_COLUMN_USER_STATS_TOTAL_TRIPS[1] + " ," +
                        FRIENDS_COLUMN_USER_STATS_SAFE_TRIPS[0] + " " + FRIENDS_COLUMN_USER_STATS_SAFE_TRIPS[1] + " ," +
                        FRIENDS_COLUMN_USER_LOCATION_LATITUDE[0] + " " + FRIENDS_COLUMN_USER_LOCATION_LATITUDE[1] + " ," +
                        FRIENDS_COLUMN_USER_LOCATION_LONGITUDE[0] + " " + FRIENDS_COLUMN_USER_LOCATION_LONGITUDE[1] + " ," +
                        FRIENDS_COLUMN_USER_LOCATION_TRACKED_AT[0] + " " + FRIENDS_COLUMN_USER_LOCATION_TRACKED_AT[1] + " ," +
                        "PRIMARY KEY(" + FRIENDS_COLUMN_FRIEND_USER_ID[0] + ")" +
                        ");";

        // Keyed on rank, an INTEGER column without NOT NULL. As a rowid alias, a row inserted with
        // a null rank gets the next free rank number from SQLite instead of being rejected.
        CREATE_SCOREBOARD_COUNTRY =
                "create table " + "scoreboard_country" +
                        "(" +
                        SCOREBOARD_COUNTRY_COLUMN_ID[0] + " " + SCOREBOARD_COUNTRY_COLUMN_ID[1] + " NOT NULL," +
                        SCOREBOARD_COUNTRY_COLUMN_NAME[0] + " " + SCOREBOARD_COUNTRY_COLUMN_NAME[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_SCORE[0] + " " + SCOREBOARD_COUNTRY_COLUMN_SCORE[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_POINTS[0] + " " + SCOREBOARD_COUNTRY_COLUMN_POINTS[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND[0] + " " + SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_RANK[0] + " " + SCOREBOARD_COUNTRY_COLUMN_RANK[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL[0] + " " + SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER[0] + " " + SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB[0] + " " + SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE[0] + " " + SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION[0] + " " + SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS[0] + " " + SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS[1] + " ," +
                        SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS[0] + " " + SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS[1] + " ," +
                        "PRIMARY KEY(" + SCOREBOARD_COUNTRY_COLUMN_RANK[0] + ")" +
                        ");";

        // Same column layout and key as scoreboard_country, under the table name
        // scoreboard_friends.
        CREATE_SCOREBOARD_FRIENDS =
                "create table " + "scoreboard_friends" +
                        "(" +
                        SCOREBOARD_FRIENDS_COLUMN_ID[0] + " " + SCOREBOARD_FRIENDS_COLUMN_ID[1] + " NOT NULL," +
                        SCOREBOARD_FRIENDS_COLUMN_NAME[0] + " " + SCOREBOARD_FRIENDS_COLUMN_NAME[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_SCORE[0] + " " + SCOREBOARD_FRIENDS_COLUMN_SCORE[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_POINTS[0] + " " + SCOREBOARD_FRIENDS_COLUMN_POINTS[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND[0] + " " + SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_RANK[0] + " " + SCOREBOARD_FRIENDS_COLUMN_RANK[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL[0] + " " + SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER[0] + " " + SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB[0] + " " + SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE[0] + " " + SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION[0] + " " + SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS[0] + " " + SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS[1] + " ," +
                        SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS[0] + " " + SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS[1] + " ," +
                        "PRIMARY KEY(" + SCOREBOARD_FRIENDS_COLUMN_RANK[0] + ")" +
                        ");";

        // Produces "create table scoreboard_distribution_country(score INTEGER ,count INTEGER
        // ,PRIMARY KEY(score));".
        CREATE_SCOREBOARD_DISTRIBUTION_COUNTRY =
                "create table " + "scoreboard_distribution_country" +
                        "(" +
                        SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE[0] + " " + SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE[1] + " ," +
                        SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT[0] + " " + SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT[1] + " ," +
                        "PRIMARY KEY(" + SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE[0] + ")" +
                        ");";

        // Same statement as the country distribution, with the table name
        // scoreboard_distribution_friends.
        CREATE_SCOREBOARD_DISTRIBUTION_FRIENDS =
                "create table " + "scoreboard_distribution_friends" +
                        "(" +
                        SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[0] + " " + SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[1] + " ," +
                        SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT[0] + " " + SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT[1] + " ," +
                        "PRIMARY KEY(" + SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[0] + ")" +
                        ");";

        // Produces "create table knowledgebase(id INTEGER ,name TEXT ,description TEXT ,PRIMARY
        // KEY(id));". id is a rowid alias.
        CREATE_KNOWLEDGEBASE =
                "create table " + "knowledgebase" +
                        "(" +
                        KNOWLEDGEBASE_COLUMN_ID[0] + " " + KNOWLEDGEBASE_COLUMN_ID[1] + " ," +
                        KNOWLEDGEBASE_COLUMN_NAME[0] + " " + KNOWLEDGEBASE_COLUMN_NAME[1] + " ," +
                        KNOWLEDGEBASE_COLUMN_DESCRIPTION[0] + " " + KNOWLEDGEBASE_COLUMN_DESCRIPTION[1] + " ," +
                        "PRIMARY KEY(" + KNOWLEDGEBASE_COLUMN_ID[0] + ")" +
                        ");";

        // Produces "create table article(id INTEGER ,title TEXT ,content TEXT ,PRIMARY KEY(id));".
        CREATE_ARTICLE =
                "create table " + "article" +
                        "(" +
                        ARTICLE_COLUMN_ID[0] + " " + ARTICLE_COLUMN_ID[1] + " ," +
                        ARTICLE_COLUMN_TITLE[0] + " " + ARTICLE_COLUMN_TITLE[1] + " ," +
                        ARTICLE_COLUMN_CONTENT[0] + " " + ARTICLE_COLUMN_CONTENT[1] + " ," +
                        "PRIMARY KEY(" + ARTICLE_COLUMN_ID[0] + ")" +
                        ");";

        // date comes first and is the only NOT NULL column, and it is the whole key.
        CREATE_SUMMARIES_MONTHLY =
                "create table " + "summaries_monthly" +
                        "(" +
                        SUMMARY_MONTHLY_COLUMN_DATE[0] + " " + SUMMARY_MONTHLY_COLUMN_DATE[1] + " NOT NULL," +
                        SUMMARY_MONTHLY_COLUMN_USER_ID[0] + " " + SUMMARY_MONTHLY_COLUMN_USER_ID[1] + " ," +
                        SUMMARY_MONTHLY_COLUMN_VEHICLE_ID[0] + " " + SUMMARY_MONTHLY_COLUMN_VEHICLE_ID[1] + " ," +
                        SUMMARY_MONTHLY_COLUMN_SCORE[0] + " " + SUMMARY_MONTHLY_COLUMN_SCORE[1] + ", " +
                        SUMMARY_MONTHLY_COLUMN_TRIPS[0] + " " + SUMMARY_MONTHLY_COLUMN_TRIPS[1] + " ," +
                        SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS[0] + " " + SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS[1] + " ," +
                        SUMMARY_MONTHLY_COLUMN_DISTANCE[0] + " " + SUMMARY_MONTHLY_COLUMN_DISTANCE[1] + " ," +
                        SUMMARY_MONTHLY_COLUMN_DURATION[0] + " " + SUMMARY_MONTHLY_COLUMN_DURATION[1] + " ," +
                        "PRIMARY KEY(" + SUMMARY_MONTHLY_COLUMN_DATE[0] + ")" +
                        ");";

        // None of the fifteen columns is NOT NULL. The trailing " ," after battery_level leads
        // into the key clause on device_model.
        CREATE_DEVICE_INFO =
                "create table " + "device_info" +
                        "(" +
                        DEVICE_INFO_COLUMN_DEVICE_MODEL[0] + " " + DEVICE_INFO_COLUMN_DEVICE_MODEL[1] + " ," +
                        DEVICE_INFO_COLUMN_OS_PLATFORM[0] + " " + DEVICE_INFO_COLUMN_OS_PLATFORM[1] + " ," +
                        DEVICE_INFO_COLUMN_OS_VERSION[0] + " " + DEVICE_INFO_COLUMN_OS_VERSION[1] + " ," +
                        DEVICE_INFO_COLUMN_APP_VERSION[0] + " " + DEVICE_INFO_COLUMN_APP_VERSION[1] + " ," +
                        DEVICE_INFO_COLUMN_TRACKING_ENABLED[0] + " " + DEVICE_INFO_COLUMN_TRACKING_ENABLED[1] + " ," +
                        DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED[0] + " " + DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED[1] + " ," +
                        DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED[0] + " " + DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED[1] + " ," +
                        DEVICE_INFO_COLUMN_GPS_ENABLED[0] + " " + DEVICE_INFO_COLUMN_GPS_ENABLED[1] + " ," +
                        DEVICE_INFO_COLUMN_GPS_PERMISSION[0] + " " + DEVICE_INFO_COLUMN_GPS_PERMISSION[1] + " ," +
                        DEVICE_INFO_COLUMN_NETWORK_NAME[0] + " " + DEVICE_INFO_COLUMN_NETWORK_NAME[1] + " ," +
                        DEVICE_INFO_COLUMN_NETWORK_ENABLED[0] + " " + DEVICE_INFO_COLUMN_NETWORK_ENABLED[1] + " ," +
                        DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE[0] + " " + DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE[1] + " ," +
                        DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER[0] + " " + DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER[1] + " ," +
                        DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION[0] + " " + DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION[1] + " ," +
                        DEVICE_INFO_COLUMN_BATTERY_LEVEL[0] + " " + DEVICE_INFO_COLUMN_BATTERY_LEVEL[1] + " ," +
                        "PRIMARY KEY(" + DEVICE_INFO_COLUMN_DEVICE_MODEL[0] + ")" +
                        ");";

        // Keyed on category_id, a TEXT column, so there is no rowid alias and ids are not
        // generated.
        CREATE_STORY =
                "create table " + "story" +
                        "(" +
                        STORY_COLUMN_ID[0] + " " + STORY_COLUMN_ID[1] + " ," +
                        STORY_COLUMN_LINK[0] + " " + STORY_COLUMN_LINK[1] + " ," +
                        STORY_COLUMN_TITLE[0] + " " + STORY_COLUMN_TITLE[1] + " ," +
                        STORY_COLUMN_CONTENT[0] + " " + STORY_COLUMN_CONTENT[1] + " ," +
                        STORY_COLUMN_EXCERPT[0] + " " + STORY_COLUMN_EXCERPT[1] + " ," +
                        STORY_COLUMN_CATEGORY_ID[0] + " " + STORY_COLUMN_CATEGORY_ID[1] + " ," +
                        STORY_COLUMN_IMAGE[0] + " " + STORY_COLUMN_IMAGE[1] + " ," +
                        STORY_COLUMN_DATETIME[0] + " " + STORY_COLUMN_DATETIME[1] + " ," +
                        STORY_COLUMN_COUNTRY[0] + " " + STORY_COLUMN_COUNTRY[1] + " ," +
                        "PRIMARY KEY(" + STORY_COLUMN_CATEGORY_ID[0] + ")" +
                        ");";

        // Keyed on category, a TEXT column. Writing a second row with the same category fails
        // unless the writer uses a conflict clause.
        CREATE_PERSONAL_ACCIDENTS =
                "create table " + "personal_accidents" +
                        "(" +
                        PERSONAL_ACCIDENTS_COLUMN_ID[0] + " " + PERSONAL_ACCIDENTS_COLUMN_ID[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_USER_ID[0] + " " + PERSONAL_ACCIDENTS_COLUMN_USER_ID[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME[0] + " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO[0] + " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL[0] + " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE[0] + " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE[0] + " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER[0] + " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP[0] + " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_INSURER_ID[0] + " " + PERSONAL_ACCIDENTS_COLUMN_INSURER_ID[1]+ " ," +
                        PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID[0] + " " + PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID[1]+ " ," +
                        PERSONAL_ACCIDENTS_COLUMN_START_DATE[0] + " " + PERSONAL_ACCIDENTS_COLUMN_START_DATE[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_END_DATE[0] + " " + PERSONAL_ACCIDENTS_COLUMN_END_DATE[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_STATUS[0] + " " + PERSONAL_ACCIDENTS_COLUMN_STATUS[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT[0] + " " + PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_CREATED_AT[0] + " " + PERSONAL_ACCIDENTS_COLUMN_CREATED_AT[1] + " ," +
                        PERSONAL_ACCIDENTS_COLUMN_CATEGORY[0] + " " + PERSONAL_ACCIDENTS_COLUMN_CATEGORY[1] + " ," +
                        "PRIMARY KEY(" + PERSONAL_ACCIDENTS_COLUMN_CATEGORY[0] + ")" +
                        ");";
    }

    /**
     * Database helper for the local drivemark database. The upgrade steps rebuild
     * tables by copying rows through a temporary table where columns change.
     */
    public SQLiteHelper(Context context) {
        // Passes the name, a null CursorFactory so the platform's default cursors are used, and
        // the version to SQLiteOpenHelper. Nothing is opened here: the database is opened, and
        // onCreate or onUpgrade run, on the first getWritableDatabase or getReadableDatabase call
        // on this helper.
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the database has no stored version, inside a
     * transaction the helper opens around it. If any statement throws, the tables created so far
     * are rolled back and no version is recorded, so the next open runs onCreate again from the
     * start.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Debug log marking that a new database is being built rather than upgraded.
        Log.d(TAG, "onCreate");

        // None of the CREATE strings has a REFERENCES clause, so the order of these 32 statements
        // does not matter to SQLite. Each full CREATE constant runs exactly once here. The four
        // _TABLE fragments are not run on their own because they lack the "create table" prefix.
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
     * Called by SQLiteOpenHelper when the stored version is below DATABASE_VERSION, with
     * newVersion equal to 54, inside a transaction the helper owns. The steps are cumulative: each
     * one runs against whatever the previous step left. If a step throws, the helper rolls back
     * every step of this call and leaves the stored version unchanged, so the next open starts
     * again from the same oldVersion.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Warning-level log of the upgrade range, for example "Upgrading database from version 50
        // to 54".
        Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);

        // Visits every version above the stored one, up to the target. For oldVersion 52 it takes
        // 53 and then 54, running version53 and version54. For oldVersion 29 it visits 30 first,
        // which has no case, and then runs all 24 steps from 31 to 54.
        for (int it = oldVersion+1; it <= newVersion; ++it) {
            // The switch has no default, so a number without a case, such as any version up to 30,
            // is skipped silently. A new schema change needs a versionN method, a case here, and
            // DATABASE_VERSION raised to that number.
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
     * Rebuilds travels and travels_summaries as empty tables; the rows in both are discarded, not
     * copied. The CREATE strings hold today's definitions, so the recreated tables already have
     * the current columns.
     */
    public void version31(SQLiteDatabase database) {
        Log.d(TAG, "version31");

        // DROP TABLE IF EXISTS does not fail when a table is absent, so this step also works on a
        // database where either table was never created.
        database.execSQL("DROP TABLE IF EXISTS travels");
        database.execSQL("DROP TABLE IF EXISTS travels_summaries");

        // Runs without a transaction of its own, but still inside the helper's upgrade
        // transaction, so a failure here also undoes the drops above.
        database.execSQL(CREATE_TRAVELS);
        database.execSQL(CREATE_TRAVELS_SUMMARIES);
    }

    /**
     * Rebuilds users through users_temp while keeping 22 columns of each row. The existing table
     * is read with SELECT *, so the step works only when users has exactly those 22 columns in the
     * listed order. Any other shape makes the insert fail and rolls the whole upgrade back.
     */
    public void version32(SQLiteDatabase database) {
        Log.d(TAG, "version32");

        // Opens a transaction nested inside the one SQLiteOpenHelper holds during onUpgrade.
        // Android commits nested work only when the outer transaction commits, and if this inner
        // transaction ends without setTransactionSuccessful, the outer one is rolled back too.
        database.beginTransaction();
        try {
            String tempTableName = "users_temp";
            // Removes any existing users_temp first, so the CREATE TABLE below cannot fail because
            // a table with that name already exists.
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            // Creates users_temp from CREATE_USERS_TABLE, the present-day column list, so the
            // temporary table has all 44 columns even when the old users table has fewer.
            database.execSQL("CREATE TABLE " + tempTableName + " " + CREATE_USERS_TABLE);
            // Copies by position: SELECT * returns the old columns in table order, and SQLite
            // pairs them with the 22 names listed, in order. The other 22 columns of users_temp,
            // such as userdata_city and the card columns, get NULL because the DDL has no DEFAULT
            // clauses.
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

            // The old users table is dropped only after its rows have been copied into users_temp.
            // A failure before this point leaves users as it was once the transaction rolls back.
            database.execSQL("DROP TABLE IF EXISTS users");
            // Recreates users from the same CREATE_USERS_TABLE text used for users_temp, so the
            // two tables have identical column order.
            database.execSQL(CREATE_USERS);

            // Because both tables come from one column-list string, SELECT * copies every column
            // straight across without a column list. If the two tables were built from different
            // strings, values could land in the wrong columns or be rejected.
            database.execSQL("INSERT INTO users SELECT * FROM " + tempTableName);
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            // Marks the nested transaction clean. Without this call, the outer upgrade transaction
            // would roll back even though nothing threw.
            database.setTransactionSuccessful();
        }
        finally {
            // endTransaction runs on success and on exception alike. On the exception path it
            // rolls back the statements above, and the exception continues out of onUpgrade.
            database.endTransaction();
        }
    }

    /**
     * Resets addresses to an empty table keyed on latitude and longitude. Cached addresses are not
     * copied.
     */
    public void version33(SQLiteDatabase database) {
        Log.d(TAG, "version33");

        database.execSQL("DROP TABLE IF EXISTS addresses");
        database.execSQL(CREATE_ADDRESSES);
    }

    /**
     * Rebuilds vehicles through vehicles_temp, keeping 20 columns. As in version32, SELECT * maps
     * the old table onto the listed names by position, so the old vehicles table must have exactly
     * these 20 columns in this order. Year, engine number, chassis number and the four stats
     * columns come out null.
     */
    public void version34(SQLiteDatabase database) {
        Log.d(TAG, "version34");

        database.beginTransaction();
        try {
            String tempTableName = "vehicles_temp";
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            // vehicles_temp gets the present-day vehicles definition, including its NOT NULL
            // columns. The four required columns are in the list below, so the copy satisfies them
            // as long as the source values are not null.
            database.execSQL("CREATE TABLE " + tempTableName + " " + CREATE_VEHICLES_TABLE);
            // A source row with a null userId, vehicleId, imei or password would violate NOT NULL
            // in vehicles_temp. The statement would fail and the whole upgrade would roll back.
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

            // The old table is dropped only after its rows have been copied into vehicles_temp.
            database.execSQL("DROP TABLE IF EXISTS vehicles");
            database.execSQL(CREATE_VEHICLES);

            // vehicles and vehicles_temp share CREATE_VEHICLES_TABLE, so SELECT * lines their
            // columns up one to one.
            database.execSQL("INSERT INTO vehicles SELECT * FROM " + tempTableName);
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            // Marks this nested transaction clean so the outer upgrade transaction can commit.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Drops friends and recreates it empty from CREATE_FRIENDS, keyed on friendUserId; existing
     * rows are discarded. version46 repeats the same drop and create.
     */
    public void version35(SQLiteDatabase database) {
        Log.d(TAG, "version35");

        database.execSQL("DROP TABLE IF EXISTS friends");
        database.execSQL(CREATE_FRIENDS);
    }

    /**
     * Rebuilds users again, this time selecting 23 columns by name instead of using SELECT *. The
     * source needs only those columns, in any order, but it does need the first card column. When
     * version32 runs in the same upgrade, it creates users with the full current column list,
     * which includes that column.
     */
    public void version36(SQLiteDatabase database) {
        Log.d(TAG, "version36");

        database.beginTransaction();
        try {
            String tempTableName = "users_temp";
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            // users_temp is created with today's column list. The 21 columns not named below end
            // up null in the rebuilt users table.
            database.execSQL("CREATE TABLE " + tempTableName + " " + CREATE_USERS_TABLE);
            // With named lists on both sides, the mapping does not depend on column order: the nth
            // name in the INSERT list receives the value of the nth name in the SELECT list.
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

            database.execSQL("DROP TABLE IF EXISTS users");
            database.execSQL(CREATE_USERS);

            // Same direct copy as in version32, since both tables share CREATE_USERS_TABLE.
            database.execSQL("INSERT INTO users SELECT * FROM " + tempTableName);
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            // Marks the users rebuild clean, so the helper's outer transaction is free to commit
            // it.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Drops travels_summaries and recreates it empty. Versions 31 and 43 do the same, so an
     * upgrade from 30 builds this table three times and keeps none of its rows.
     */
    public void version37(SQLiteDatabase database) {
        Log.d(TAG, "version37");

        database.execSQL("DROP TABLE IF EXISTS travels_summaries");
        database.execSQL(CREATE_TRAVELS_SUMMARIES);
    }

    /**
     * Rebuilds vehicles by selecting 24 named columns: the 20 from version34 plus the four stats
     * columns. The existing table must therefore already have stats_distance, stats_duration,
     * stats_total_trips and stats_safe_trips. profile_year, the engine number and the chassis
     * number come out null.
     */
    public void version38(SQLiteDatabase database) {
        Log.d(TAG, "version38");

        database.beginTransaction();
        try {
            String tempTableName = "vehicles_temp";
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            // vehicles_temp is created from today's column list, so the three columns not copied
            // below exist but are null.
            database.execSQL("CREATE TABLE " + tempTableName + " " + CREATE_VEHICLES_TABLE);
            // The INSERT and SELECT lists are in the same order, so each value lands in the column
            // of the same name.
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

            // vehicles and vehicles_temp share one definition, so SELECT * copies the rebuilt rows
            // back unchanged.
            database.execSQL("INSERT INTO vehicles SELECT * FROM " + tempTableName);
            database.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            // Marks the vehicles rebuild clean, so the helper's outer transaction is free to
            // commit it.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    // Database upgrade steps for schema versions 39 to 49: tables are dropped and recreated,
    // and for users and vehicles the rows are copied through a temporary table.
    public void version39(SQLiteDatabase sqLiteDatabase) {
        // Drops both scoreboard tables and recreates them empty, keyed on rank. version45 runs the
        // same four statements.
        Log.d(TAG, "version39");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_country");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_friends");
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_COUNTRY);
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_FRIENDS);
    }
    /**
     * Resets both score distribution tables to empty tables, each keyed on score.
     */
    public void version40(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version40");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_distribution_country");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_distribution_friends");
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_DISTRIBUTION_COUNTRY);
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_DISTRIBUTION_FRIENDS);
    }
    /**
     * Resets knowledgebase and article to empty tables keyed by id.
     */
    public void version41(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version41");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS knowledgebase");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS article");
        sqLiteDatabase.execSQL(CREATE_KNOWLEDGEBASE);
        sqLiteDatabase.execSQL(CREATE_ARTICLE);
    }
    /**
     * Drops car_makers, car_models and insurers and recreates them empty. version51 rebuilds
     * car_models and insurers again, and version52 rebuilds insurers once more.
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
     * Resets summaries_monthly, keyed on date alone, and travels_summaries to empty tables.
     */
    public void version43(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version43");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS summaries_monthly");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS travels_summaries");
        sqLiteDatabase.execSQL(CREATE_SUMMARIES_MONTHLY);
        sqLiteDatabase.execSQL(CREATE_TRAVELS_SUMMARIES);
    }
    /**
     * Resets device_info to an empty table keyed on device_model.
     */
    public void version44(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version44");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS device_info");
        sqLiteDatabase.execSQL(CREATE_DEVICE_INFO);
    }
    /**
     * Runs the same statements as version39, so an upgrade starting below 39 drops and recreates
     * both scoreboards twice in one run.
     */
    public void version45(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version45");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_country");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS scoreboard_friends");
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_COUNTRY);
        sqLiteDatabase.execSQL(CREATE_SCOREBOARD_FRIENDS);
    }
    /**
     * Runs the same statements as version35, leaving friends empty.
     */
    public void version46(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version46");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS friends");
        sqLiteDatabase.execSQL(CREATE_FRIENDS);
    }
    /**
     * Rebuilds users and then vehicles in two separate nested transactions. Both sit inside the
     * helper's upgrade transaction, so a failure in the vehicles half also rolls back the users
     * half when the outer transaction ends.
     */
    public void version47(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version47");
        // First nested transaction: users.
        sqLiteDatabase.beginTransaction();
        try {
            // users_temp is dropped first so its CREATE cannot collide with an existing table of
            // that name.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users_temp");
            sqLiteDatabase.execSQL("CREATE TABLE users_temp " + CREATE_USERS_TABLE);

            // Copies 29 named columns plus _id, adding first_name, last_name, city and the stats
            // columns to the version36 set. The 14 columns not named become null: full name, the
            // ic columns, the address lines, rebates, six of the seven card columns and
            // ranks_level. For example, a row with a value in userdata_line_1 reads null after
            // this step.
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

            // users is dropped only after the copy into users_temp has succeeded.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users");
            sqLiteDatabase.execSQL(CREATE_USERS);
            // users and users_temp come from one column list, so SELECT * restores the rows column
            // for column.
            sqLiteDatabase.execSQL("INSERT INTO users SELECT * FROM users_temp");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users_temp");

            // Marks the users half clean before the vehicles half begins.
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }

        // Second nested transaction: vehicles, opened only after the users transaction has ended.
        sqLiteDatabase.beginTransaction();
        try {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS vehicles_temp");
            sqLiteDatabase.execSQL("CREATE TABLE vehicles_temp " + CREATE_VEHICLES_TABLE);

            // Copies 24 named columns plus _id, now including profile_year. profile_engine_number
            // and profile_chassis_number are not named and come out null.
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

            // The old vehicles table is dropped only after its rows are in vehicles_temp.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS vehicles");
            sqLiteDatabase.execSQL(CREATE_VEHICLES);
            // Both tables share CREATE_VEHICLES_TABLE, so SELECT * copies every column back in
            // order.
            sqLiteDatabase.execSQL("INSERT INTO vehicles SELECT * FROM vehicles_temp");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS vehicles_temp");

            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }
    /**
     * Repeats the users half of version47 with the same 30 columns and leaves vehicles alone. An
     * upgrade from 46 therefore copies users twice, and the 14 omitted columns stay null through
     * both passes.
     */
    public void version48(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version48");
        sqLiteDatabase.beginTransaction();
        try {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users_temp");
            sqLiteDatabase.execSQL("CREATE TABLE users_temp " + CREATE_USERS_TABLE);

            // Same lists as in version47, so this copy keeps every value that version47 kept and
            // nulls the same 14 columns.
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

            // users is dropped only after users_temp holds the copied rows.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users");
            sqLiteDatabase.execSQL(CREATE_USERS);
            // The direct copy relies on users and users_temp being built from the same column-list
            // string.
            sqLiteDatabase.execSQL("INSERT INTO users SELECT * FROM users_temp");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users_temp");

            // Marks the users rebuild clean for the helper's outer transaction.
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }
    /**
     * Resets story to an empty table keyed on category_id. Versions 50 and 52 do the same.
     */
    public void version49(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "version49");
        // Story rows are discarded, not copied.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS story");
        sqLiteDatabase.execSQL(CREATE_STORY);
    }

    /**
     * Upgrade Version 50
     * Story
     */
    public void version50(SQLiteDatabase db) {
        // Logs, then drops and recreates story, the same effect as version49.
        Log.d(TAG, "version50");
        db.execSQL("DROP TABLE IF EXISTS story");
        db.execSQL(CREATE_STORY);
    }

    /**
     * Upgrade Version 51
     * Car models
     * Insurers
     */
    public void version51(SQLiteDatabase db) {
        // Drops insurers and car_models and recreates them empty; car_makers is left as it is.
        Log.d(TAG, "version51");
        db.execSQL("DROP TABLE IF EXISTS insurers");
        db.execSQL("DROP TABLE IF EXISTS car_models");
        db.execSQL(CREATE_INSURERS);
        db.execSQL(CREATE_CAR_MODELS);
    }

    /**
     * Upgrade Version 52
     * Personal accidents, insurers, story
     */
    public void version52(SQLiteDatabase db) {
        // Resets personal_accidents, insurers and story to empty tables; none of their rows are
        // kept.
        Log.d(TAG, "version52");
        db.execSQL("DROP TABLE IF EXISTS personal_accidents");
        db.execSQL("DROP TABLE IF EXISTS insurers");
        db.execSQL("DROP TABLE IF EXISTS story");
        db.execSQL(CREATE_PERSONAL_ACCIDENTS);
        db.execSQL(CREATE_INSURERS);
        db.execSQL(CREATE_STORY);
    }

    /**
     * Upgrade Version 53
     * Rebuilds the users table, keeping the listed columns
     */
    public void version53(SQLiteDatabase db) {
        // Logs, then rebuilds users with the widest copy list among the rebuild steps: 41 named
        // columns plus _id. Only userdata_rebates and ranks_level are left out, so they come back
        // null for every row.
        Log.d(TAG, "version53");
        db.beginTransaction();
        try {
            // Removes any existing users_temp so the CREATE below does not fail on a name that is
            // already taken.
            db.execSQL("DROP TABLE IF EXISTS users_temp");
            db.execSQL("CREATE TABLE users_temp " + CREATE_USERS_TABLE);
            // Full name, the ic columns, the address lines and six of the card columns are copied
            // here, as well as in version54. In an upgrade that also ran version47 or version48,
            // those columns were already null before this step and stay null.
            db.execSQL("INSERT INTO users_temp (_id, "
                + USER_COLUMN_CREATED_AT[0] + ", "
                + USER_COLUMN_USERDATA_NAME[0] + ", "
                + USER_COLUMN_USERDATA_FIRST_NAME[0] + ", "
                + USER_COLUMN_USERDATA_LAST_NAME[0] + ", "
                + USER_COLUMN_USERDATA_FULL_NAME[0] + ", "
                + USER_COLUMN_USERDATA_IC_NUMBER[0] + ", "
                + USER_COLUMN_USERDATA_IC_TYPE[0] + ", "
                + USER_COLUMN_USERDATA_GENDER[0] + ", "
                + USER_COLUMN_USERDATA_PHONE_NUMBER[0] + ", "
                + USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0] + ", "
                + USER_COLUMN_USERDATA_BIRTHDAY[0] + ", "
                + USER_COLUMN_USERDATA_EMAIL[0] + ", "
                + USER_COLUMN_USERDATA_POSTCODE[0] + ", "
                + USER_COLUMN_USERDATA_CITY[0] + ", "
                + USER_COLUMN_USERDATA_STATE[0] + ", "
                + USER_COLUMN_USERDATA_COUNTRY[0] + ", "
                + USER_COLUMN_USERDATA_LINE_1[0] + ", "
                + USER_COLUMN_USERDATA_LINE_2[0] + ", "
                + USER_COLUMN_USERDATA_LINE_3[0] + ", "
                + USER_COLUMN_PHOTO_FULL[0] + ", "
                + USER_COLUMN_PHOTO_MARKER[0] + ", "
                + USER_COLUMN_PHOTO_THUMB[0] + ", "
                + USER_COLUMN_LOCATION_LATITUDE[0] + ", "
                + USER_COLUMN_LOCATION_LONGITUDE[0] + ", "
                + USER_COLUMN_LOCATION_TRACKED_AT[0] + ", "
                + USER_COLUMN_DRIVEMARK_SCORE[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_CORNER[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", "
                + USER_COLUMN_DRIVEMARK_SPEED[0] + ", "
                + USER_COLUMN_STATS_DISTANCE[0] + ", "
                + USER_COLUMN_STATS_DURATION[0] + ", "
                + USER_COLUMN_STATS_TOTAL_TRIPS[0] + ", "
                + USER_COLUMN_STATS_SAFE_TRIPS[0] + ", "
                + USER_COLUMN_USERDATA_CARD_MESRA_CARD[0] + ", "
                + USER_COLUMN_USERDATA_CARD_PETRON_MILES[0] + ", "
                + USER_COLUMN_USERDATA_CARD_BONUSLINK[0] + ", "
                + USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY[0] + ", "
                + USER_COLUMN_USERDATA_CARD_BHP_ECARD[0] + ", "
                + USER_COLUMN_USERDATA_CARD_SOCSO[0] + ", "
                + USER_COLUMN_USERDATA_CARD_TOUCHNGO[0] + ") SELECT _id, "
                + USER_COLUMN_CREATED_AT[0] + ", "
                + USER_COLUMN_USERDATA_NAME[0] + ", "
                + USER_COLUMN_USERDATA_FIRST_NAME[0] + ", "
                + USER_COLUMN_USERDATA_LAST_NAME[0] + ", "
                + USER_COLUMN_USERDATA_FULL_NAME[0] + ", "
                + USER_COLUMN_USERDATA_IC_NUMBER[0] + ", "
                + USER_COLUMN_USERDATA_IC_TYPE[0] + ", "
                + USER_COLUMN_USERDATA_GENDER[0] + ", "
                + USER_COLUMN_USERDATA_PHONE_NUMBER[0] + ", "
                + USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0] + ", "
                + USER_COLUMN_USERDATA_BIRTHDAY[0] + ", "
                + USER_COLUMN_USERDATA_EMAIL[0] + ", "
                + USER_COLUMN_USERDATA_POSTCODE[0] + ", "
                + USER_COLUMN_USERDATA_CITY[0] + ", "
                + USER_COLUMN_USERDATA_STATE[0] + ", "
                + USER_COLUMN_USERDATA_COUNTRY[0] + ", "
                + USER_COLUMN_USERDATA_LINE_1[0] + ", "
                + USER_COLUMN_USERDATA_LINE_2[0] + ", "
                + USER_COLUMN_USERDATA_LINE_3[0] + ", "
                + USER_COLUMN_PHOTO_FULL[0] + ", "
                + USER_COLUMN_PHOTO_MARKER[0] + ", "
                + USER_COLUMN_PHOTO_THUMB[0] + ", "
                + USER_COLUMN_LOCATION_LATITUDE[0] + ", "
                + USER_COLUMN_LOCATION_LONGITUDE[0] + ", "
                + USER_COLUMN_LOCATION_TRACKED_AT[0] + ", "
                + USER_COLUMN_DRIVEMARK_SCORE[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_CORNER[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", "
                + USER_COLUMN_DRIVEMARK_SPEED[0] + ", "
                + USER_COLUMN_STATS_DISTANCE[0] + ", "
                + USER_COLUMN_STATS_DURATION[0] + ", "
                + USER_COLUMN_STATS_TOTAL_TRIPS[0] + ", "
                + USER_COLUMN_STATS_SAFE_TRIPS[0] + ", "
                + USER_COLUMN_USERDATA_CARD_MESRA_CARD[0] + ", "
                + USER_COLUMN_USERDATA_CARD_PETRON_MILES[0] + ", "
                + USER_COLUMN_USERDATA_CARD_BONUSLINK[0] + ", "
                + USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY[0] + ", "
                + USER_COLUMN_USERDATA_CARD_BHP_ECARD[0] + ", "
                + USER_COLUMN_USERDATA_CARD_SOCSO[0] + ", "
                + USER_COLUMN_USERDATA_CARD_TOUCHNGO[0]
                + " FROM users");

            // The old users table is dropped only after the copy into users_temp has succeeded.
            db.execSQL("DROP TABLE IF EXISTS users");
            db.execSQL(CREATE_USERS);
            // users and users_temp share CREATE_USERS_TABLE, so SELECT * copies each row back
            // column for column.
            db.execSQL("INSERT INTO users SELECT * FROM users_temp");
            db.execSQL("DROP TABLE IF EXISTS users_temp");
            // Without this call, endTransaction would roll back this rebuild and, through nesting,
            // the whole upgrade.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Upgrade Version 54
     * Rebuilds the users table, keeping the listed columns
     */
    public void version54(SQLiteDatabase db) {
        // Logs and runs the same rebuild as version53, copying the same 42 columns. An upgrade
        // from 52 rebuilds users twice, and rebates and ranks_level are null after each pass.
        Log.d(TAG, "version54");
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS users_temp");
            db.execSQL("CREATE TABLE users_temp " + CREATE_USERS_TABLE);
            // The two lists are in matching order, so the names line up pairwise. A users column
            // added to CREATE_USERS_TABLE but missing from these lists comes out null after this
            // rebuild.
            db.execSQL("INSERT INTO users_temp (_id, "
                + USER_COLUMN_CREATED_AT[0] + ", "
                + USER_COLUMN_USERDATA_NAME[0] + ", "
                + USER_COLUMN_USERDATA_FIRST_NAME[0] + ", "
                + USER_COLUMN_USERDATA_LAST_NAME[0] + ", "
                + USER_COLUMN_USERDATA_FULL_NAME[0] + ", "
                + USER_COLUMN_USERDATA_IC_NUMBER[0] + ", "
                + USER_COLUMN_USERDATA_IC_TYPE[0] + ", "
                + USER_COLUMN_USERDATA_GENDER[0] + ", "
                + USER_COLUMN_USERDATA_PHONE_NUMBER[0] + ", "
                + USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0] + ", "
                + USER_COLUMN_USERDATA_BIRTHDAY[0] + ", "
                + USER_COLUMN_USERDATA_EMAIL[0] + ", "
                + USER_COLUMN_USERDATA_POSTCODE[0] + ", "
                + USER_COLUMN_USERDATA_CITY[0] + ", "
                + USER_COLUMN_USERDATA_STATE[0] + ", "
                + USER_COLUMN_USERDATA_COUNTRY[0] + ", "
                + USER_COLUMN_USERDATA_LINE_1[0] + ", "
                + USER_COLUMN_USERDATA_LINE_2[0] + ", "
                + USER_COLUMN_USERDATA_LINE_3[0] + ", "
                + USER_COLUMN_PHOTO_FULL[0] + ", "
                + USER_COLUMN_PHOTO_MARKER[0] + ", "
                + USER_COLUMN_PHOTO_THUMB[0] + ", "
                + USER_COLUMN_LOCATION_LATITUDE[0] + ", "
                + USER_COLUMN_LOCATION_LONGITUDE[0] + ", "
                + USER_COLUMN_LOCATION_TRACKED_AT[0] + ", "
                + USER_COLUMN_DRIVEMARK_SCORE[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_CORNER[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", "
                + USER_COLUMN_DRIVEMARK_SPEED[0] + ", "
                + USER_COLUMN_STATS_DISTANCE[0] + ", "
                + USER_COLUMN_STATS_DURATION[0] + ", "
                + USER_COLUMN_STATS_TOTAL_TRIPS[0] + ", "
                + USER_COLUMN_STATS_SAFE_TRIPS[0] + ", "
                + USER_COLUMN_USERDATA_CARD_MESRA_CARD[0] + ", "
                + USER_COLUMN_USERDATA_CARD_PETRON_MILES[0] + ", "
                + USER_COLUMN_USERDATA_CARD_BONUSLINK[0] + ", "
                + USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY[0] + ", "
                + USER_COLUMN_USERDATA_CARD_BHP_ECARD[0] + ", "
                + USER_COLUMN_USERDATA_CARD_SOCSO[0] + ", "
                + USER_COLUMN_USERDATA_CARD_TOUCHNGO[0] + ") SELECT _id, "
                + USER_COLUMN_CREATED_AT[0] + ", "
                + USER_COLUMN_USERDATA_NAME[0] + ", "
                + USER_COLUMN_USERDATA_FIRST_NAME[0] + ", "
                + USER_COLUMN_USERDATA_LAST_NAME[0] + ", "
                + USER_COLUMN_USERDATA_FULL_NAME[0] + ", "
                + USER_COLUMN_USERDATA_IC_NUMBER[0] + ", "
                + USER_COLUMN_USERDATA_IC_TYPE[0] + ", "
                + USER_COLUMN_USERDATA_GENDER[0] + ", "
                + USER_COLUMN_USERDATA_PHONE_NUMBER[0] + ", "
                + USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0] + ", "
                + USER_COLUMN_USERDATA_BIRTHDAY[0] + ", "
                + USER_COLUMN_USERDATA_EMAIL[0] + ", "
                + USER_COLUMN_USERDATA_POSTCODE[0] + ", "
                + USER_COLUMN_USERDATA_CITY[0] + ", "
                + USER_COLUMN_USERDATA_STATE[0] + ", "
                + USER_COLUMN_USERDATA_COUNTRY[0] + ", "
                + USER_COLUMN_USERDATA_LINE_1[0] + ", "
                + USER_COLUMN_USERDATA_LINE_2[0] + ", "
                + USER_COLUMN_USERDATA_LINE_3[0] + ", "
                + USER_COLUMN_PHOTO_FULL[0] + ", "
                + USER_COLUMN_PHOTO_MARKER[0] + ", "
                + USER_COLUMN_PHOTO_THUMB[0] + ", "
                + USER_COLUMN_LOCATION_LATITUDE[0] + ", "
                + USER_COLUMN_LOCATION_LONGITUDE[0] + ", "
                + USER_COLUMN_LOCATION_TRACKED_AT[0] + ", "
                + USER_COLUMN_DRIVEMARK_SCORE[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_CORNER[0] + ", "
                + USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0] + ", "
                + USER_COLUMN_DRIVEMARK_SPEED[0] + ", "
                + USER_COLUMN_STATS_DISTANCE[0] + ", "
                + USER_COLUMN_STATS_DURATION[0] + ", "
                + USER_COLUMN_STATS_TOTAL_TRIPS[0] + ", "
                + USER_COLUMN_STATS_SAFE_TRIPS[0] + ", "
                + USER_COLUMN_USERDATA_CARD_MESRA_CARD[0] + ", "
                + USER_COLUMN_USERDATA_CARD_PETRON_MILES[0] + ", "
                + USER_COLUMN_USERDATA_CARD_BONUSLINK[0] + ", "
                + USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY[0] + ", "
                + USER_COLUMN_USERDATA_CARD_BHP_ECARD[0] + ", "
                + USER_COLUMN_USERDATA_CARD_SOCSO[0] + ", "
                + USER_COLUMN_USERDATA_CARD_TOUCHNGO[0]
                + " FROM users");

            // The old users table is dropped only after users_temp holds every row.
            db.execSQL("DROP TABLE IF EXISTS users");
            db.execSQL(CREATE_USERS);
            // Both tables come from CREATE_USERS_TABLE, so SELECT * restores the rows without a
            // column list.
            db.execSQL("INSERT INTO users SELECT * FROM users_temp");
            db.execSQL("DROP TABLE IF EXISTS users_temp");
            // Marks this nested transaction clean so the helper can commit the upgrade and record
            // version 54.
            db.setTransactionSuccessful();
        } finally {
            // Runs on success and on exception alike. On an exception, the nested work is rolled
            // back and the outer upgrade transaction fails with it.
            db.endTransaction();
        }
    }
}
