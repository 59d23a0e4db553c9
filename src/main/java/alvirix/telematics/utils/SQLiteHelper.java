package alvirix.telematics.utils;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Central schema holder for the app's local SQLite store. Table names are plain strings; every
 * column constant is a String array whose contents are assigned in the static initializer, so
 * callers must read them by index rather than use them directly as a column name.
 */
public class SQLiteHelper extends SQLiteOpenHelper {
    /**
     * Declared final without a value here, so the static initializer must assign it exactly once;
     * the class does not compile otherwise.
     */
    private static final String TAG;

    /**
     * This is the database file name on the device. Renaming it makes SQLiteOpenHelper open a new,
     * empty database and leaves the old file and its rows unreachable.
     */
    private static final String DATABASE_NAME = "drivemark";
    /**
     * SQLiteOpenHelper compares this against the version stored in the existing file. A higher
     * value runs onUpgrade and a lower one runs onDowngrade, which by default throws. Any schema
     * change must raise it, and it must never go down for an installed database.
     */
    private static final int DATABASE_VERSION = 54;

    /**
     * Table names below are used as literal SQL identifiers. An existing database holds tables
     * under exactly these strings, so changing a value without a migration in the upgrade path
     * points queries at a table that does not exist.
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
     * The stored table name is the literal "lgos", not the constant's name. Queries and migrations
     * must use this exact string, because installed databases already hold the table under it.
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
     * Android's CursorAdapter and related list adapters require a column named exactly "_id" in
     * the cursor they bind. Keep this spelling for any table whose rows are shown through such
     * adapters.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * This is the first of the array-typed column constants. Each must be assigned in the static
     * initializer because it is final with no inline value. Code reading them depends on the
     * element order, so reordering elements there changes what every caller gets.
     */
    public static final String[] COLUMN_UUID;

    /**
     * Column groups are prefixed by the table they belong to, for example POSITION_ for positions
     * and TRIP_ for trips. Adding a column here is not enough; the matching CREATE or ALTER
     * statement and a version bump are needed before an existing database has it.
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

    public static final String[] SETTING_COLUMN_KEY;
    public static final String[] SETTING_COLUMN_VALUE;

    public static final String[] LOGS_COLUMN_LEVEL;
    public static final String[] LOGS_COLUMN_TAG;
    public static final String[] LOGS_COLUMN_MESSAGE;
    public static final String[] LOGS_COLUMN_CREATED_AT;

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
     * The user columns include personal identity and contact fields. Any new field added here
     * follows the same rule as every other column: it exists in an installed database only after
     * an upgrade step creates it.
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

    public static final String[] CIRCLE_COLUMN_NAME;
    public static final String[] CIRCLE_COLUMN_TYPE;
    public static final String[] CIRCLE_COLUMN_TOTAL_MEMBERS;
    public static final String[] CIRCLE_COLUMN_PHOTO_COLOR_ID;
    public static final String[] CIRCLE_COLUMN_PHOTO_FULL;
    public static final String[] CIRCLE_COLUMN_PHOTO_MARKER;
    public static final String[] CIRCLE_COLUMN_PHOTO_THUMB;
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
    public static final String[] CIRCLE_COLUMN_CHECKPOINT_CIRCLE_ID;
    public static final String[] CIRCLE_COLUMN_CHECKPOINT_NAME;
    public static final String[] CIRCLE_COLUMN_CHECKPOINT_LATITUDE;
    public static final String[] CIRCLE_COLUMN_CHECKPOINT_LONGITUDE;
    public static final String[] CIRCLE_COLUMN_CHECKPOINT_RADIUS;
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

    public static final String[] ACTIVITY_COLUMN_ACTIVITY;
    public static final String[] ACTIVITY_COLUMN_CIRCLE_ID;
    public static final String[] ACTIVITY_COLUMN_CHECKPOINT_ID;
    public static final String[] ACTIVITY_COLUMN_LATITUDE;
    public static final String[] ACTIVITY_COLUMN_LONGITUDE;
    public static final String[] ACTIVITY_COLUMN_CREATED_BY;
    public static final String[] ACTIVITY_COLUMN_CREATED_AT;

    /**
     * The vehicle columns include IMEI and PASSWORD. Like every other column here, these are plain
     * identifiers, and nothing in this class restricts who can read the rows stored under them.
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

    public static final String[] SUMMARY_COLUMN_VEHICLE_ID;
    public static final String[] SUMMARY_COLUMN_DATE;
    public static final String[] SUMMARY_COLUMN_DISTANCE;
    public static final String[] SUMMARY_COLUMN_DURATION;
    public static final String[] SUMMARY_COLUMN_IDLE_DURATION;
    public static final String[] SUMMARY_COLUMN_MAX_SPEED;
    public static final String[] SUMMARY_COLUMN_TRIP;
    public static final String[] SUMMARY_COLUMN_SCORE;

    /**
     * The travels summary and travel groups share many suffixes, such as START_ID and MAX_SPEED.
     * Each constant belongs to its own prefixed table, so the two must not be swapped even where
     * the suffix matches.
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

    public static final String[] TRAVELS_POSITION_COLUMN_VEHICLE_ID;
    public static final String[] TRAVELS_POSITION_COLUMN_LATITUDE;
    public static final String[] TRAVELS_POSITION_COLUMN_LONGITUDE;
    public static final String[] TRAVELS_POSITION_COLUMN_TRACKED_AT;
    public static final String[] TRAVELS_POSITION_COLUMN_SPEED;
    public static final String[] TRAVELS_POSITION_COLUMN_HARSH_TYPE;
    public static final String[] TRAVELS_POSITION_COLUMN_HARSH_VELOCITY;

    public static final String[] ADDRESS_COLUMN_LATITUDE;
    public static final String[] ADDRESS_COLUMN_LONGITUDE;
    public static final String[] ADDRESS_COLUMN_ADDRESS;
    public static final String[] ADDRESS_COLUMN_ADDRESS_SHORT;
    public static final String[] ADDRESS_COLUMN_TIMESTAMP;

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
     * These ID constants (INSURERS_COLUMN_ID and the CAR_MAKERS, CAR_MODELS and FRIENDS
     * equivalents) are separate from COLUMN_ID. A table can therefore carry both the local "_id"
     * and its own identifier column.
     */
    public static final String[] INSURERS_COLUMN_NAME;
    public static final String[] INSURERS_COLUMN_PINNED;
    public static final String[] INSURERS_COLUMN_HAS_PA;
    public static final String[] INSURERS_COLUMN_CREATED_BY;
    public static final String[] INSURERS_COLUMN_CREATED_AT;
    public static final String[] INSURERS_COLUMN_ID;
    public static final String[] INSURERS_COLUMN_COUNTRY;

    public static final String[] CAR_MAKERS_COLUMN_NAME;
    public static final String[] CAR_MAKERS_COLUMN_PINNED;
    public static final String[] CAR_MAKERS_COLUMN_CREATED_BY;
    public static final String[] CAR_MAKERS_COLUMN_CREATED_AT;
    public static final String[] CAR_MAKERS_COLUMN_ID;

    public static final String[] CAR_MODELS_COLUMN_NAME;
    public static final String[] CAR_MODELS_COLUMN_PINNED;
    public static final String[] CAR_MODELS_COLUMN_CREATED_BY;
    public static final String[] CAR_MODELS_COLUMN_CREATED_AT;
    public static final String[] CAR_MODELS_COLUMN_MAKER_ID;
    public static final String[] CAR_MODELS_COLUMN_ID;
    public static final String[] CAR_MODELS_COLUMN_COUNTRY;

    public static final String[] FRIENDS_COLUMN_ID;
    public static final String[] FRIENDS_COLUMN_USER_ID;
    public static final String[] FRIENDS_COLUMN_FRIEND_USER_ID;
    public static final String[] FRIENDS_COLUMN_STATUS;
    public static final String[] FRIENDS_COLUMN_UPDATED_AT;
    public static final String[] FRIENDS_COLUMN_CREATED_AT;
    public static final String[] FRIENDS_COLUMN_CREATED_BY;
    public static final String[] FRIENDS_COLUMN_DIRECTION;
    public static final String[] FRIENDS_COLUMN_MUTUAL;
    /**
     * The FRIENDS_COLUMN_USER_* constants sit in the friends table next to USER_ID and
     * FRIEND_USER_ID. The user fields they name are kept in the friends rows themselves.
     */
    public static final String[] FRIENDS_COLUMN_USER_USER_ID;
    public static final String[] FRIENDS_COLUMN_USER_FACEBOOK_ID;
    public static final String[] FRIENDS_COLUMN_USER_CREATED_AT;
    public static final String[] FRIENDS_COLUMN_USER_USERDATA_NAME;
    public static final String[] FRIENDS_COLUMN_USER_USERDATA_EMAIL;

}
