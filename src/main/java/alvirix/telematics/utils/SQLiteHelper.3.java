package alvirix.telematics.utils;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema holder for the local SQLite database. Each column constant is a two-element array: index
 * 0 is the column name and index 1 is its SQLite type. The CREATE_* strings below join them as
 * name + " " + type. Editing either element changes the generated DDL and the name that queries
 * must use.
 */
public class SQLiteHelper extends SQLiteOpenHelper {
    private static final String TAG = "alvirix.telematics.utils.SQLiteHelper";
    /**
     * The logs table uses this "_uuid" column. The positions table uses POSITION_COLUMN_UUID
     * ("uuid") instead. The two names differ, so neither can stand in for the other in queries.
     */
    public static final String[] COLUMN_UUID = new String[] { "_uuid", "INTEGER" };

    /** Positions table **/
    public static final String[] POSITION_COLUMN_UUID = new String[] { "uuid", "INTEGER" };
    public static final String[] POSITION_COLUMN_TRIP = new String[] { "trip_id", "INTEGER" };
    /**
     * Coordinates, sensor readings, speed, distance and duration here are declared TEXT. SQLite
     * compares TEXT values lexically, so "10" sorts before "9" unless a query casts the value to a
     * number.
     */
    public static final String[] POSITION_COLUMN_LATITUDE = new String[] { "latitude", "TEXT" };
    public static final String[] POSITION_COLUMN_LONGITUDE = new String[] { "longitude", "TEXT" };
    public static final String[] POSITION_COLUMN_ACCURACY = new String[] { "accuracy", "TEXT" };
    public static final String[] POSITION_COLUMN_COURSE = new String[] { "course", "TEXT" };
    public static final String[] POSITION_COLUMN_ACCELERATION_X = new String[] { "acceleration_x", "TEXT" };
    public static final String[] POSITION_COLUMN_ACCELERATION_Y = new String[] { "acceleration_y", "TEXT" };
    public static final String[] POSITION_COLUMN_ACCELERATION_Z = new String[] { "acceleration_z", "TEXT" };
    public static final String[] POSITION_COLUMN_GYROSCOPE_X = new String[] { "gyroscope_x", "TEXT" };
    public static final String[] POSITION_COLUMN_GYROSCOPE_Y = new String[] { "gyroscope_y", "TEXT" };
    public static final String[] POSITION_COLUMN_GYROSCOPE_Z = new String[] { "gyroscope_z", "TEXT" };
    public static final String[] POSITION_COLUMN_GRAVITY_X = new String[] { "gravity_x", "TEXT" };
    public static final String[] POSITION_COLUMN_GRAVITY_Y = new String[] { "gravity_y", "TEXT" };
    public static final String[] POSITION_COLUMN_GRAVITY_Z = new String[] { "gravity_z", "TEXT" };
    public static final String[] POSITION_COLUMN_SPEED = new String[] { "speed", "TEXT" };
    public static final String[] POSITION_COLUMN_DISTANCE = new String[] { "distance", "TEXT" };
    public static final String[] POSITION_COLUMN_DURATION = new String[] { "duration", "TEXT" };
    public static final String[] POSITION_COLUMN_GFORCE_GPS_ACC = new String[] { "gforce_gps_acc", "TEXT" };
    public static final String[] POSITION_COLUMN_GFORCE_GPS_CNR = new String[] { "gforce_gps_cnr", "TEXT" };
    public static final String[] POSITION_COLUMN_GFORCE_ACC = new String[] { "gforce_acc", "TEXT" };
    public static final String[] POSITION_COLUMN_HARSH_ACCELERATE = new String[] { "harsh_accelerate", "TEXT" };
    public static final String[] POSITION_COLUMN_HARSH_BRAKE = new String[] { "harsh_brake", "TEXT" };
    public static final String[] POSITION_COLUMN_HARSH_CORNER = new String[] { "harsh_corner", "TEXT" };
    public static final String[] POSITION_COLUMN_TRACKED_AT = new String[] { "tracked_at", "TEXT" };
    /**
     * The trips table also has a "sync" column. Both are TEXT and NOT NULL, so every insert into
     * either table must supply a value.
     */
    public static final String[] POSITION_COLUMN_SYNC = new String[] { "sync", "TEXT" };

    /** Settings table **/
    public static final String[] SETTING_COLUMN_KEY = new String[] { "key", "TEXT" };
    /**
     * The settings table has no uniqueness on "key". Inserting the same key twice keeps both rows,
     * so readers must cope with more than one match.
     */
    public static final String[] SETTING_COLUMN_VALUE = new String[] { "value", "TEXT" };

    /** Logs table **/
    public static final String[] LOGS_COLUMN_LEVEL = new String[] { "level", "TEXT" };
    public static final String[] LOGS_COLUMN_TAG = new String[] { "tag", "TEXT" };
    public static final String[] LOGS_COLUMN_MESSAGE = new String[] { "message", "TEXT" };
    public static final String[] LOGS_COLUMN_CREATED_AT = new String[] { "created_at", "TEXT" };

    /** Trips table **/
    public static final String[] TRIP_COLUMN_RUNNING = new String[]{"running", "INTEGER"};
    public static final String[] TRIP_COLUMN_START_LATITUDE = new String[]{"start_latitude", "TEXT"};
    public static final String[] TRIP_COLUMN_START_LONGITUDE = new String[]{"start_longitude", "TEXT"};
    public static final String[] TRIP_COLUMN_STARTED_AT = new String[]{"started_at", "TEXT"};
    public static final String[] TRIP_COLUMN_END_LATITUDE = new String[]{"end_latitude", "TEXT"};
    public static final String[] TRIP_COLUMN_END_LONGITUDE = new String[]{"end_longitude", "TEXT"};
    public static final String[] TRIP_COLUMN_ENDED_AT = new String[]{"ended_at", "TEXT"};
    public static final String[] TRIP_COLUMN_DISTANCE = new String[]{"distance", "TEXT"};
    public static final String[] TRIP_COLUMN_DURATION = new String[]{"duration", "TEXT"};
    public static final String[] TRIP_COLUMN_MAX_SPEED = new String[]{"max_speed", "TEXT"};
    public static final String[] TRIP_COLUMN_SYNC = new String[]{"sync", "TEXT"};

    /** Users table **/
    public static final String[] USER_COLUMN_CREATED_AT = new String[] { "created_at", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_NAME = new String[] { "userdata_name", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_FIRST_NAME = new String[] { "userdata_first_name", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_LAST_NAME = new String[] { "userdata_last_name", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_FULL_NAME = new String[] { "userdata_full_name", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_IC_NUMBER = new String[] { "userdata_ic_number", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_IC_TYPE = new String[] { "userdata_ic_type", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_GENDER = new String[] { "userdata_gender", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_PHONE_NUMBER = new String[] { "userdata_phone_number", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE = new String[] { "userdata_phone_country_code", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_BIRTHDAY = new String[] { "userdata_birthday", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_EMAIL = new String[] { "userdata_email", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_POSTCODE = new String[] { "userdata_postcode", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_CITY = new String[] { "userdata_city", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_STATE = new String[] { "userdata_state", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_COUNTRY = new String[] { "userdata_country", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_LINE_1 = new String[] { "userdata_line_1", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_LINE_2 = new String[] { "userdata_line_2", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_LINE_3 = new String[] { "userdata_line_3", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_REBATES = new String[] { "userdata_rebates", "INTEGER" };
    /**
     * These loyalty-card columns sit in the users DDL after the drivemark columns, not next to the
     * other userdata fields. Column order in the table follows the DDL, not the order of these
     * declarations.
     */
    public static final String[] USER_COLUMN_USERDATA_CARD_MESRA_CARD = new String[] { "mesra_card", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_CARD_PETRON_MILES = new String[] { "petron_miles", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_CARD_BONUSLINK = new String[] { "bonuslink", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY = new String[] { "caltex_journey", "TEXT" };
    public static final String[] USER_COLUMN_USERDATA_CARD_BHP_ECARD = new String[] { "bhp_ecard", "TEXT" };

    static {
        USER_COLUMN_USERDATA_CARD_SOCSO = new String[] { "socso", "TEXT" };
        USER_COLUMN_USERDATA_CARD_TOUCHNGO = new String[] { "touchngo", "TEXT" };
        USER_COLUMN_PHOTO_FULL = new String[] { "photo_full", "TEXT" };
        USER_COLUMN_PHOTO_MARKER = new String[] { "photo_marker", "TEXT" };
        USER_COLUMN_PHOTO_THUMB = new String[] { "photo_thumb", "TEXT" };
        // REAL here, while the positions table stores its latitude and longitude as TEXT. Values
        // copied between the two tables change storage type.
        USER_COLUMN_LOCATION_LATITUDE = new String[] { "location_latitude", "REAL" };
        USER_COLUMN_LOCATION_LONGITUDE = new String[] { "location_longitude", "REAL" };
        USER_COLUMN_LOCATION_TRACKED_AT = new String[] { "location_tracked_at", "TEXT" };
        USER_COLUMN_DRIVEMARK_SCORE = new String[] { "drivemark_score", "REAL" };
        USER_COLUMN_DRIVEMARK_HARSH_BRAKE = new String[] { "drivemark_harsh_brake", "REAL" };
        USER_COLUMN_DRIVEMARK_HARSH_CORNER = new String[] { "drivemark_harsh_corner", "REAL" };
        USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE = new String[] { "drivemark_harsh_accelerate", "REAL" };
        USER_COLUMN_DRIVEMARK_SPEED = new String[] { "drivemark_speed", "REAL" };
        USER_COLUMN_STATS_DISTANCE = new String[] { "stats_distance", "INTEGER" };
        USER_COLUMN_STATS_DURATION = new String[] { "stats_duration", "INTEGER" };
        USER_COLUMN_STATS_TOTAL_TRIPS = new String[] { "stats_total_trips", "INTEGER" };
        USER_COLUMN_STATS_SAFE_TRIPS = new String[] { "stats_safe_trips", "INTEGER" };
        USER_COLUMN_RANKS_LEVEL = new String[] { "ranks_level", "INTEGER" };

        /** Circles table **/
        CIRCLE_COLUMN_NAME = new String[] { "name", "TEXT" };
        CIRCLE_COLUMN_TYPE = new String[] { "type", "TEXT" };
        CIRCLE_COLUMN_TOTAL_MEMBERS = new String[] { "total_members", "INTEGER" };
        CIRCLE_COLUMN_PHOTO_COLOR_ID = new String[] { "photo_color_id", "INTEGER" };
        CIRCLE_COLUMN_PHOTO_FULL = new String[] { "photo_full", "TEXT" };
        CIRCLE_COLUMN_PHOTO_MARKER = new String[] { "photo_marker", "TEXT" };
        CIRCLE_COLUMN_PHOTO_THUMB = new String[] { "photo_thumb", "TEXT" };

        /** Circle Members table **/
        CIRCLE_MEMBER_COLUMN_MEMBER_ID = new String[] { "member_id", "TEXT" };
        CIRCLE_MEMBER_COLUMN_USER_ID = new String[] { "user_id", "TEXT" };
        CIRCLE_MEMBER_COLUMN_CIRCLE_ID = new String[] { "circle_id", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_ADMIN = new String[] { "admin", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_JOINED = new String[] { "joined", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_BROADCAST = new String[] { "broadcast", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_TRIP_START = new String[] { "subscription_trip_start", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_TRIP_END = new String[] { "subscription_trip_end", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_CHECKPOINT_ENTER = new String[] { "subscription_checkpoint_enter", "INTEGER" };
        CIRCLE_MEMBER_COLUMN_SUBSCRIPTION_CHECKPOINT_EXIT = new String[] { "subscription_checkpoint_exit", "INTEGER" };

        /** Circle Checkpoints table **/
        CIRCLE_COLUMN_CHECKPOINT_CIRCLE_ID = new String[] { "circle_id", "INTEGER" };
        CIRCLE_COLUMN_CHECKPOINT_NAME = new String[] { "name", "TEXT" };
        CIRCLE_COLUMN_CHECKPOINT_LATITUDE = new String[] { "latitude", "REAL" };
        CIRCLE_COLUMN_CHECKPOINT_LONGITUDE = new String[] { "longitude", "REAL" };
        CIRCLE_COLUMN_CHECKPOINT_RADIUS = new String[] { "radius", "REAL" };

        /** Circle Shares table **/
        CIRCLE_SHARE_COLUMN_CIRCLE_ID = new String[] { "circleId", "INTEGER" };
        CIRCLE_SHARE_COLUMN_CODE = new String[] { "code", "TEXT" };
        CIRCLE_SHARE_COLUMN_URL = new String[] { "url", "TEXT" };
        CIRCLE_SHARE_COLUMN_EXPIRED_AT = new String[] { "expiredAt", "TEXT" };
        CIRCLE_SHARE_COLUMN_UPDATED_AT = new String[] { "updatedAt", "TEXT" };
        CIRCLE_SHARE_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        CIRCLE_SHARE_COLUMN_CREATED_BY = new String[] { "createdBy", "TEXT" };

        // This constant has the same name and type as the ENTER constant on the next line. Both
        // refer to the "checkpoint_enter" column.
        CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_ID = new String[] { "checkpoint_enter", "INTEGER" };
        CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_ENTER = new String[] { "checkpoint_enter", "INTEGER" };
        CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_EXIT = new String[] { "checkpoint_exit", "INTEGER" };

        /** Activities table **/
        ACTIVITY_COLUMN_ACTIVITY = new String[] { "activity", "TEXT" };
        ACTIVITY_COLUMN_CIRCLE_ID = new String[] { "circle_id", "INTEGER" };
        ACTIVITY_COLUMN_CHECKPOINT_ID = new String[] { "checkpoint_id", "INTEGER" };
        ACTIVITY_COLUMN_LATITUDE = new String[] { "latitude", "REAL" };
        ACTIVITY_COLUMN_LONGITUDE = new String[] { "longitude", "REAL" };
        ACTIVITY_COLUMN_CREATED_BY = new String[] { "created_by", "TEXT" };
        ACTIVITY_COLUMN_CREATED_AT = new String[] { "created_at", "TEXT" };

        /** Vehicles table **/
        VEHICLE_COLUMN_USER_ID = new String[] { "userId", "TEXT" };
        VEHICLE_COLUMN_VEHICLE_ID = new String[] { "vehicleId", "INTEGER" };
        VEHICLE_COLUMN_IMEI = new String[] { "imei", "TEXT" };
        VEHICLE_COLUMN_PASSWORD = new String[] { "password", "TEXT" };
        VEHICLE_COLUMN_ODOMETER = new String[] { "odometer", "INTEGER" };
        VEHICLE_COLUMN_ENDPOINT = new String[] { "endpoint", "TEXT" };
        VEHICLE_COLUMN_LOCATION_LATITUDE = new String[] { "location_latitude", "REAL" };
        VEHICLE_COLUMN_LOCATION_LONGITUDE = new String[] { "location_longitude", "REAL" };
        VEHICLE_COLUMN_LOCATION_TRACKED_AT = new String[] { "location_tracked_at", "TEXT" };
        VEHICLE_COLUMN_DRIVEMARK_SCORE = new String[] { "drivemark_score", "REAL" };
        VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE = new String[] { "drivemark_harsh_brake", "REAL" };
        VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER = new String[] { "drivemark_harsh_corner", "REAL" };
        VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE = new String[] { "drivemark_harsh_accelerate", "REAL" };
        VEHICLE_COLUMN_DRIVEMARK_SPEED = new String[] { "drivemark_speed", "REAL" };
        VEHICLE_COLUMN_PROFILE_PLATE = new String[] { "profile_plate", "TEXT" };
        VEHICLE_COLUMN_PROFILE_YEAR = new String[] { "profile_year", "INTEGER" };
        // Maker, model and insurer are stored as INTEGER while plate, expiry, engine and chassis
        // are TEXT.
        VEHICLE_COLUMN_PROFILE_MAKER = new String[] { "profile_maker", "INTEGER" };
        VEHICLE_COLUMN_PROFILE_MODEL = new String[] { "profile_model", "INTEGER" };
        VEHICLE_COLUMN_PROFILE_INSURER = new String[] { "profile_insurer", "INTEGER" };
        VEHICLE_COLUMN_PROFILE_EXPIRY = new String[] { "profile_expiry", "TEXT" };
        VEHICLE_COLUMN_PROFILE_ENGINE_NUMBER = new String[] { "profile_engine_number", "TEXT" };
        VEHICLE_COLUMN_PROFILE_CHASSIS_NUMBER = new String[] { "profile_chassis_number", "TEXT" };
        VEHICLE_COLUMN_STATS_DISTANCE = new String[] { "stats_distance", "INTEGER" };
        VEHICLE_COLUMN_STATS_DURATION = new String[] { "stats_duration", "INTEGER" };
        VEHICLE_COLUMN_STATS_TOTAL_TRIPS = new String[] { "stats_total_trips", "INTEGER" };
        VEHICLE_COLUMN_STATS_SAFE_TRIPS = new String[] { "stats_safe_trips", "INTEGER" };

        /** Summaries table **/
        SUMMARY_COLUMN_VEHICLE_ID = new String[] { "vehicle_id", "INTEGER" };
        SUMMARY_COLUMN_DATE = new String[] { "date", "TEXT" };
        SUMMARY_COLUMN_DISTANCE = new String[] { "distance", "INTEGER" };
        SUMMARY_COLUMN_DURATION = new String[] { "duration", "INTEGER" };
        SUMMARY_COLUMN_IDLE_DURATION = new String[] { "idle_duration", "INTEGER" };
        SUMMARY_COLUMN_MAX_SPEED = new String[] { "max_speed", "REAL" };
        SUMMARY_COLUMN_TRIP = new String[] { "trip", "INTEGER" };
        SUMMARY_COLUMN_SCORE = new String[] { "score", "INTEGER" };

        /** Travels Summaries table **/
        TRAVELS_SUMMARY_COLUMN_VEHICLE_ID = new String[] { "vehicle_id", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_TRAVEL_ID = new String[] { "travel_id", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_START_ID = new String[] { "start_id", "INTEGER" };
        // Start and end tracked_at are INTEGER in travels_summaries, but the travels table
        // declares them TEXT.
        TRAVELS_SUMMARY_COLUMN_START_TRACKED_AT = new String[] { "start_tracked_at", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_START_LATITUDE = new String[] { "start_latitude", "REAL" };
        TRAVELS_SUMMARY_COLUMN_START_LONGITUDE = new String[] { "start_longitude", "REAL" };
        TRAVELS_SUMMARY_COLUMN_END_ID = new String[] { "end_id", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_END_TRACKED_AT = new String[] { "end_tracked_at", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_END_LATITUDE = new String[] { "end_latitude", "REAL" };
        TRAVELS_SUMMARY_COLUMN_END_LONGITUDE = new String[] { "end_longitude", "REAL" };
        TRAVELS_SUMMARY_COLUMN_DATE = new String[] { "date", "TEXT" };
        TRAVELS_SUMMARY_COLUMN_DISTANCE = new String[] { "distance", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_DURATION = new String[] { "duration", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_IDLE_DURATION = new String[] { "idle_duration", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_MAX_SPEED = new String[] { "max_speed", "REAL" };
        TRAVELS_SUMMARY_COLUMN_TRIP = new String[] { "trip", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_SCORE = new String[] { "score", "INTEGER" };
        TRAVELS_SUMMARY_COLUMN_TYPE = new String[] { "type", "TEXT" };

        /** Travels table **/
        TRAVEL_COLUMN_VEHICLE_ID = new String[] { "vehicle_id", "INTEGER" };
        // travel_id is nullable in the travels table, yet NOT NULL in travels_summaries.
        TRAVEL_COLUMN_TRAVEL_ID = new String[] { "travel_id", "INTEGER" };
        TRAVEL_COLUMN_START_ID = new String[] { "start_id", "INTEGER" };
        TRAVEL_COLUMN_START_LATITUDE = new String[] { "start_latitude", "REAL" };
        TRAVEL_COLUMN_START_LONGITUDE = new String[] { "start_longitude", "REAL" };
        TRAVEL_COLUMN_START_TRACKED_AT = new String[] { "start_tracked_at", "TEXT" };
        TRAVEL_COLUMN_END_ID = new String[] { "end_id", "INTEGER" };
        TRAVEL_COLUMN_END_LATITUDE = new String[] { "end_latitude", "REAL" };
        TRAVEL_COLUMN_END_LONGITUDE = new String[] { "end_longitude", "REAL" };
        TRAVEL_COLUMN_END_TRACKED_AT = new String[] { "end_tracked_at", "TEXT" };
        TRAVEL_COLUMN_DISTANCE = new String[] { "distance", "INTEGER" };
        TRAVEL_COLUMN_DURATION = new String[] { "duration", "INTEGER" };
        TRAVEL_COLUMN_IDLE_DURATION = new String[] { "idle_duration", "INTEGER" };
        TRAVEL_COLUMN_AVERAGE_SPEED = new String[] { "average_speed", "REAL" };
        TRAVEL_COLUMN_MAX_SPEED = new String[] { "max_speed", "REAL" };
        TRAVEL_COLUMN_SCORE = new String[] { "score", "INTEGER" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_OCCURRENCE = new String[] { "drivemark_harsh_brake_occurrence", "INTEGER" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE = new String[] { "drivemark_harsh_brake_score", "REAL" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_OCCURRENCE = new String[] { "drivemark_harsh_corner_occurrence", "INTEGER" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE = new String[] { "drivemark_harsh_corner_score", "REAL" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_OCCURRENCE = new String[] { "drivemark_harsh_accelerate_occurrence", "INTEGER" };
        TRAVEL_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE = new String[] { "drivemark_harsh_accelerate_score", "REAL" };
        TRAVEL_COLUMN_DRIVEMARK_SPEED_OCCURRENCE = new String[] { "drivemark_speed_occurrence", "INTEGER" };
        TRAVEL_COLUMN_DRIVEMARK_SPEED_SPEED = new String[] { "drivemark_speed_speed", "REAL" };
        TRAVEL_COLUMN_DRIVEMARK_SPEED_SCORE = new String[] { "drivemark_speed_score", "REAL" };

        /** Travels Positions table **/
        TRAVELS_POSITION_COLUMN_VEHICLE_ID = new String[] { "vehicle_id", "INTEGER" };
        TRAVELS_POSITION_COLUMN_LATITUDE = new String[] { "latitude", "REAL" };
        TRAVELS_POSITION_COLUMN_LONGITUDE = new String[] { "longitude", "REAL" };
        TRAVELS_POSITION_COLUMN_TRACKED_AT = new String[] { "tracked_at", "TEXT" };
        TRAVELS_POSITION_COLUMN_SPEED = new String[] { "speed", "REAL" };
        TRAVELS_POSITION_COLUMN_HARSH_TYPE = new String[] { "harsh_type", "TEXT" };
        TRAVELS_POSITION_COLUMN_HARSH_VELOCITY = new String[] { "harsh_velocity", "INTEGER" };

        /** Addresses table **/
        ADDRESS_COLUMN_LATITUDE = new String[] { "latitude", "REAL" };
        ADDRESS_COLUMN_LONGITUDE = new String[] { "longitude", "REAL" };
        ADDRESS_COLUMN_ADDRESS = new String[] { "address", "TEXT" };
        ADDRESS_COLUMN_ADDRESS_SHORT = new String[] { "address_short", "TEXT" };
        // The only NOT NULL column besides the coordinates and address. A cached row without a
        // timestamp cannot be inserted.
        ADDRESS_COLUMN_TIMESTAMP = new String[] { "timestamp", "INTEGER" };

        /** Platform Vehicle table **/
        PLATFORM_VEHICLE_COLUMN_IMEI = new String[] { "imei", "TEXT" };
        PLATFORM_VEHICLE_COLUMN_DESCRIPTION = new String[] { "description", "TEXT" };
        PLATFORM_VEHICLE_COLUMN_VEHICLE_NUMBER = new String[] { "vehicle_number", "TEXT" };
        PLATFORM_VEHICLE_COLUMN_TODAY_MAX_SPEED = new String[] { "today_max_speed", "REAL" };
        PLATFORM_VEHICLE_COLUMN_ODOMETER = new String[] { "odometer", "INTEGER" };
        PLATFORM_VEHICLE_COLUMN_SCORE = new String[] { "score", "REAL" };
        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE_SCORE = new String[] { "drivemark_harsh_brake_score", "REAL" };
        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER_SCORE = new String[] { "drivemark_harsh_corner_score", "REAL" };
        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE_SCORE = new String[] { "drivemark_harsh_accelerate_score", "REAL" };
        PLATFORM_VEHICLE_COLUMN_DRIVEMARK_SPEED_SCORE = new String[] { "drivemark_speed_score", "REAL" };

        /** Insurers table **/
        INSURERS_COLUMN_NAME = new String[] { "name", "TEXT" };
        // "pinned" and "has_pa" are INTEGER NOT NULL. They are used as 0/1 flags and must be set
        // on every insert.
        INSURERS_COLUMN_PINNED = new String[] { "pinned", "INTEGER" };
        INSURERS_COLUMN_HAS_PA = new String[] { "has_pa", "INTEGER" };
        INSURERS_COLUMN_CREATED_BY = new String[] { "createdBy", "TEXT" };
        INSURERS_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        INSURERS_COLUMN_ID = new String[] { "id", "INTEGER" };
        INSURERS_COLUMN_COUNTRY = new String[] { "country", "TEXT" };

        /** Car Makers table **/
        CAR_MAKERS_COLUMN_NAME = new String[] { "name", "TEXT" };
        CAR_MAKERS_COLUMN_PINNED = new String[] { "pinned", "INTEGER" };
        CAR_MAKERS_COLUMN_CREATED_BY = new String[] { "createdBy", "TEXT" };
        CAR_MAKERS_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        CAR_MAKERS_COLUMN_ID = new String[] { "id", "INTEGER" };

        /** Car Models table **/
        CAR_MODELS_COLUMN_NAME = new String[] { "name", "TEXT" };
        CAR_MODELS_COLUMN_PINNED = new String[] { "pinned", "INTEGER" };
        CAR_MODELS_COLUMN_CREATED_BY = new String[] { "createdBy", "TEXT" };
        CAR_MODELS_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        CAR_MODELS_COLUMN_MAKER_ID = new String[] { "makerId", "INTEGER" };
        CAR_MODELS_COLUMN_ID = new String[] { "id", "INTEGER" };
        CAR_MODELS_COLUMN_COUNTRY = new String[] { "country", "TEXT" };

        /** Friends table **/
        FRIENDS_COLUMN_ID = new String[] { "id", "INTEGER" };
        FRIENDS_COLUMN_USER_ID = new String[] { "userId", "TEXT" };
        FRIENDS_COLUMN_FRIEND_USER_ID = new String[] { "friendUserId", "TEXT" };
        FRIENDS_COLUMN_STATUS = new String[] { "status", "TEXT" };
        FRIENDS_COLUMN_UPDATED_AT = new String[] { "updatedAt", "TEXT" };
        FRIENDS_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        FRIENDS_COLUMN_CREATED_BY = new String[] { "createdBy", "TEXT" };
        FRIENDS_COLUMN_DIRECTION = new String[] { "direction", "TEXT" };
        FRIENDS_COLUMN_MUTUAL = new String[] { "mutual", "INTEGER" };
        FRIENDS_COLUMN_USER_USER_ID = new String[] { "user_id", "TEXT" };
        FRIENDS_COLUMN_USER_FACEBOOK_ID = new String[] { "user_facebook_id", "TEXT" };
        FRIENDS_COLUMN_USER_CREATED_AT = new String[] { "user_created_at", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_NAME = new String[] { "user_userdata_name", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_EMAIL = new String[] { "user_userdata_email", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_PHONE = new String[] { "user_userdata_phoneNumber", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_CITY = new String[] { "user_userdata_city", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_STATE = new String[] { "user_userdata_state", "TEXT" };
        FRIENDS_COLUMN_USER_USERDATA_COUNTRY = new String[] { "user_userdata_country", "TEXT" };
        FRIENDS_COLUMN_USER_PHOTO_FULL = new String[] { "user_photo_full", "TEXT" };
        FRIENDS_COLUMN_USER_PHOTO_MARKER = new String[] { "user_photo_marker", "TEXT" };
        FRIENDS_COLUMN_USER_PHOTO_THUMB = new String[] { "user_photo_thumb", "TEXT" };
        FRIENDS_COLUMN_USER_DRIVEMARK_SCORE = new String[] { "user_drivemark_score", "REAL" };
        FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_BRAKE = new String[] { "user_drivemark_harsh_brake", "REAL" };
        FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_CORNER = new String[] { "user_drivemark_harsh_corner", "REAL" };
        FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE = new String[] { "user_drivemark_harsh_accelerate", "REAL" };
        FRIENDS_COLUMN_USER_DRIVEMARK_SPEED = new String[] { "user_drivemark_speed", "REAL" };
        FRIENDS_COLUMN_USER_STATS_DISTANCE = new String[] { "user_stats_distance", "INTEGER" };
        FRIENDS_COLUMN_USER_STATS_DURATION = new String[] { "user_stats_duration", "INTEGER" };
        FRIENDS_COLUMN_USER_STATS_TOTAL_TRIPS = new String[] { "user_stats_total_trips", "INTEGER" };
        FRIENDS_COLUMN_USER_STATS_SAFE_TRIPS = new String[] { "user_stats_safe_trips", "INTEGER" };
        FRIENDS_COLUMN_USER_LOCATION_LATITUDE = new String[] { "user_location_latitude", "REAL" };
        FRIENDS_COLUMN_USER_LOCATION_LONGITUDE = new String[] { "user_location_longitude", "REAL" };
        FRIENDS_COLUMN_USER_LOCATION_TRACKED_AT = new String[] { "user_location_tracked_at", "TEXT" };

        /** Scoreboard Country table **/
        SCOREBOARD_COUNTRY_COLUMN_ID = new String[] { "id", "TEXT" };
        SCOREBOARD_COUNTRY_COLUMN_NAME = new String[] { "name", "TEXT" };
        SCOREBOARD_COUNTRY_COLUMN_SCORE = new String[] { "score", "REAL" };
        SCOREBOARD_COUNTRY_COLUMN_POINTS = new String[] { "points", "INTEGER" };
        SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND = new String[] { "is_friend", "INTEGER" };
        SCOREBOARD_COUNTRY_COLUMN_RANK = new String[] { "rank", "INTEGER" };
        SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL = new String[] { "photo_full", "TEXT" };
        SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER = new String[] { "photo_marker", "TEXT" };
        SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB = new String[] { "photo_thumb", "TEXT" };
        SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE = new String[] { "stats_distance", "INTEGER" };
        SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION = new String[] { "stats_duration", "INTEGER" };
        SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS = new String[] { "stats_total_trips", "INTEGER" };
        SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS = new String[] { "stats_safe_trips", "INTEGER" };

        /** Scoreboard Friends table **/
        SCOREBOARD_FRIENDS_COLUMN_ID = new String[] { "id", "TEXT" };
        SCOREBOARD_FRIENDS_COLUMN_NAME = new String[] { "name", "TEXT" };
        SCOREBOARD_FRIENDS_COLUMN_SCORE = new String[] { "score", "REAL" };
        SCOREBOARD_FRIENDS_COLUMN_POINTS = new String[] { "points", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND = new String[] { "is_friend", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_RANK = new String[] { "rank", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL = new String[] { "photo_full", "TEXT" };
        SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER = new String[] { "photo_marker", "TEXT" };
        SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB = new String[] { "photo_thumb", "TEXT" };
        SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE = new String[] { "stats_distance", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION = new String[] { "stats_duration", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS = new String[] { "stats_total_trips", "INTEGER" };
        SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS = new String[] { "stats_safe_trips", "INTEGER" };

        /** Scoreboard Distribution tables **/
        SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE = new String[] { "score", "INTEGER" };
        SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT = new String[] { "count", "INTEGER" };
        SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE = new String[] { "score", "INTEGER" };
        SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT = new String[] { "count", "INTEGER" };

        /** Knowledgebase table **/
        KNOWLEDGEBASE_COLUMN_ID = new String[] { "id", "INTEGER" };
        KNOWLEDGEBASE_COLUMN_NAME = new String[] { "name", "TEXT" };
        KNOWLEDGEBASE_COLUMN_DESCRIPTION = new String[] { "description", "TEXT" };

        /** Article table **/
        ARTICLE_COLUMN_ID = new String[] { "id", "INTEGER" };
        ARTICLE_COLUMN_TITLE = new String[] { "title", "TEXT" };
        ARTICLE_COLUMN_CONTENT = new String[] { "content", "TEXT" };

        /** Summaries Monthly table **/
        SUMMARY_MONTHLY_COLUMN_USER_ID = new String[] { "user_id", "TEXT" };
        SUMMARY_MONTHLY_COLUMN_VEHICLE_ID = new String[] { "vehicle_id", "INTEGER" };
        SUMMARY_MONTHLY_COLUMN_DATE = new String[] { "date", "TEXT" };
        SUMMARY_MONTHLY_COLUMN_SCORE = new String[] { "score", "REAL" };
        SUMMARY_MONTHLY_COLUMN_TRIPS = new String[] { "trips", "INTEGER" };
        SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS = new String[] { "safe_trips", "INTEGER" };
        SUMMARY_MONTHLY_COLUMN_DISTANCE = new String[] { "distance", "INTEGER" };
        SUMMARY_MONTHLY_COLUMN_DURATION = new String[] { "duration", "INTEGER" };

        /** Device Info table **/
        DEVICE_INFO_COLUMN_DEVICE_MODEL = new String[] { "device_model", "TEXT" };
        DEVICE_INFO_COLUMN_OS_PLATFORM = new String[] { "os_platform", "TEXT" };
        DEVICE_INFO_COLUMN_OS_VERSION = new String[] { "os_version", "TEXT" };
        DEVICE_INFO_COLUMN_APP_VERSION = new String[] { "app_version", "TEXT" };
        DEVICE_INFO_COLUMN_TRACKING_ENABLED = new String[] { "tracking_enabled", "INTEGER" };
        DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED = new String[] { "tracking_last_started", "TEXT" };
        DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED = new String[] { "tracking_last_ended", "TEXT" };
        DEVICE_INFO_COLUMN_GPS_ENABLED = new String[] { "gps_enabled", "INTEGER" };
        DEVICE_INFO_COLUMN_GPS_PERMISSION = new String[] { "gps_permission", "INTEGER" };
        DEVICE_INFO_COLUMN_NETWORK_NAME = new String[] { "network_name", "TEXT" };
        DEVICE_INFO_COLUMN_NETWORK_ENABLED = new String[] { "network_enabled", "INTEGER" };
        DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE = new String[] { "network_aiplane_mode", "INTEGER" };
        DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER = new String[] { "battery_power_saver", "INTEGER" };
        DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION = new String[] { "battery_app_optimization", "INTEGER" };
        DEVICE_INFO_COLUMN_BATTERY_LEVEL = new String[] { "battery_level", "INTEGER" };

        /** Story table **/
        STORY_COLUMN_ID = new String[] { "id", "INTEGER" };
        STORY_COLUMN_LINK = new String[] { "link", "TEXT" };
        STORY_COLUMN_TITLE = new String[] { "title", "TEXT" };
        STORY_COLUMN_CONTENT = new String[] { "content", "TEXT" };
        STORY_COLUMN_EXCERPT = new String[] { "excerpt", "TEXT" };
        // category_id is TEXT and is the story key, so the table keeps at most one story per
        // category.
        STORY_COLUMN_CATEGORY_ID = new String[] { "category_id", "TEXT" };
        STORY_COLUMN_IMAGE = new String[] { "image", "TEXT" };
        STORY_COLUMN_DATETIME = new String[] { "datetime", "INTEGER" };
        STORY_COLUMN_COUNTRY = new String[] { "country", "TEXT" };

        /** Personal Accidents table **/
        PERSONAL_ACCIDENTS_COLUMN_ID = new String[] { "id", "INTEGER" };
        PERSONAL_ACCIDENTS_COLUMN_USER_ID = new String[] { "user_id", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME = new String[] { "beneficiary_fullname", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO = new String[] { "beneficiary_icNo", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL = new String[] { "beneficiary_email", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE = new String[] { "beneficiary_icType", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE = new String[] { "beneficiary_phoneCountryCode", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER = new String[] { "beneficiary_phoneNumber", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP = new String[] { "beneficiary_relationship", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_INSURER_ID = new String[] { "insurerId", "INTEGER" };
        PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID = new String[] { "packageId", "INTEGER" };
        PERSONAL_ACCIDENTS_COLUMN_START_DATE = new String[] { "startDate", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_END_DATE = new String[] { "endDate", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_STATUS = new String[] { "status", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT = new String[] { "claimedAt", "TEXT" };
        PERSONAL_ACCIDENTS_COLUMN_CREATED_AT = new String[] { "createdAt", "TEXT" };
        // This category column is the personal_accidents key, so the table keeps at most one row
        // per category.
        PERSONAL_ACCIDENTS_COLUMN_CATEGORY = new String[] { "category", "TEXT" };

        // _id uses AUTOINCREMENT, so SQLite never reuses an id from a deleted trip. Ids only grow.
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

        // Every column except _id is NOT NULL, so each position insert must supply all sensor,
        // harsh-event and sync values. Some separators are "," without a space. SQLite accepts
        // this.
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

        // The settings _id also uses AUTOINCREMENT. Lookups should go by key rather than by _id.
        CREATE_SETTINGS =
                "create table " + "settings" +
                        "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        SETTING_COLUMN_KEY[0] + " " + SETTING_COLUMN_KEY[1] + " NOT NULL," +
                        SETTING_COLUMN_VALUE[0] + " " + SETTING_COLUMN_VALUE[1] + " NOT NULL" +
                        ");";

        // The table name is the literal "lgos". Every query against the logs table must use
        // exactly this spelling.
        CREATE_LOGS =
                "create table " + "lgos" +
                        "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        COLUMN_UUID[0] + " " + COLUMN_UUID[1] + " NOT NULL," +
                        LOGS_COLUMN_LEVEL[0] + " " + LOGS_COLUMN_LEVEL[1] + " NOT NULL," +
                        LOGS_COLUMN_TAG[0] + " " + LOGS_COLUMN_TAG[1] + " NOT NULL," +
                        LOGS_COLUMN_MESSAGE[0] + " " + LOGS_COLUMN_MESSAGE[1] + " NOT NULL," +
                        LOGS_COLUMN_CREATED_AT[0] + " " + LOGS_COLUMN_CREATED_AT[1] + " NOT NULL" +
                        ");";

        // Column list only, starting at "(". It is appended straight after a table name, so
        // "users(" forms valid SQL without a space. _id is TEXT PRIMARY KEY, so user ids are
        // strings and are not the SQLite rowid.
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

        // This depends on CREATE_USERS_TABLE being assigned above. If that assignment moved below
        // this line, the string would contain "null".
        CREATE_USERS =
                "create table " + "users" + CREATE_USERS_TABLE;

        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the rowid. An inserted value
        // is kept as given; if omitted, SQLite picks one.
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

        // Composite key (_id, circle_id): one member row per circle, and the same _id can be a
        // member of several circles. _id is not declared NOT NULL, and SQLite allows NULL in such
        // key columns, so rows with a NULL _id are not deduplicated.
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

        // Every checkpoint needs its circle, name, coordinates and radius. Any missing value makes
        // the insert fail.
        CREATE_CIRCLE_CHECKPOINTS =
                "create table " + "circle_checkpoints" +
                        "(_id INTEGER PRIMARY KEY, " +
                        CIRCLE_COLUMN_CHECKPOINT_CIRCLE_ID[0] + " " + CIRCLE_COLUMN_CHECKPOINT_CIRCLE_ID[1] + " NOT NULL," +
                        CIRCLE_COLUMN_CHECKPOINT_NAME[0] + " " + CIRCLE_COLUMN_CHECKPOINT_NAME[1] + " NOT NULL," +
                        CIRCLE_COLUMN_CHECKPOINT_LATITUDE[0] + " " + CIRCLE_COLUMN_CHECKPOINT_LATITUDE[1] + " NOT NULL," +
                        CIRCLE_COLUMN_CHECKPOINT_LONGITUDE[0] + " " + CIRCLE_COLUMN_CHECKPOINT_LONGITUDE[1] + " NOT NULL," +
                        CIRCLE_COLUMN_CHECKPOINT_RADIUS[0] + " " + CIRCLE_COLUMN_CHECKPOINT_RADIUS[1] + " NOT NULL" +
                        ");";

        // Keyed on (_id, createdBy) rather than on circleId.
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

        // Built from the ENTER and EXIT constants, both NOT NULL.
        CREATE_CIRCLE_CHECKPOINTS_SUBSCRIPTION =
                "create table " + "circle_checkpoints_subscription" +
                        "(_id INTEGER PRIMARY KEY, " +
                        CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_ENTER[0] + " " + CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_ENTER[1] + " NOT NULL," +
                        CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_EXIT[0] + " " + CIRCLE_COLUMN_CHECKPOINTS_SUBSCRIPTION_EXIT[1] + " NOT NULL" +
                        ");";

        // Keyed on (_id, circle_id). checkpoint_id is the one nullable data column, so activities
        // without a checkpoint can still be stored.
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

        // Column list only, appended to "vehicles" below. In this list, profile_maker and
        // profile_model come before profile_year, unlike the order of the declarations.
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

        // This depends on CREATE_VEHICLES_TABLE being assigned first, above this line.
        CREATE_VEHICLES =
                "create table " + "vehicles" +
                        CREATE_VEHICLES_TABLE;

        // score is the only nullable column here. Inserting a second row for the same date and
        // vehicle raises a key conflict.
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

        // Starts with " (" so it can follow a table name directly. The key (vehicle_id, start_id,
        // end_id) allows one summary per start/end pair per vehicle. score and type are nullable.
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

        // This depends on CREATE_TRAVELS_SUMMARIES_TABLE being assigned above.
        CREATE_TRAVELS_SUMMARIES =
                "create table " + "travels_summaries" + CREATE_TRAVELS_SUMMARIES_TABLE;

        // Same key as travels_summaries: (vehicle_id, start_id, end_id). All drivemark occurrence
        // and score columns are nullable.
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

        // This depends on CREATE_TRAVELS_TABLE being assigned above.
        CREATE_TRAVELS =
                "create table " + "travels" +
                        CREATE_TRAVELS_TABLE;

        // Keyed on (_id, vehicle_id). harsh_type and harsh_velocity are nullable, so ordinary
        // points without a harsh event fit.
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

        // The key is the exact REAL pair (latitude, longitude). A coordinate differing in any
        // decimal place gets its own row rather than reusing a cached address.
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

        // _id is the rowid. Only imei, description and vehicle_number are required; the speed,
        // odometer and score fields may be null.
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

        // id is declared INTEGER and given as the sole PRIMARY KEY, so SQLite treats it as the
        // rowid. The same applies to car_makers, car_models, knowledgebase and article.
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

        // makerId is NOT NULL, so a model cannot be inserted without its maker id.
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

        // Keyed on friendUserId only.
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

        // Every column other than id and rank is nullable. Both columns' data must be present, but
        // only rank identifies a row.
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

        // Both columns are nullable, and score is the key.
        CREATE_SCOREBOARD_DISTRIBUTION_COUNTRY =
                "create table " + "scoreboard_distribution_country" +
                        "(" +
                        SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE[0] + " " + SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE[1] + " ," +
                        SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT[0] + " " + SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT[1] + " ," +
                        "PRIMARY KEY(" + SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE[0] + ")" +
                        ");";

        CREATE_SCOREBOARD_DISTRIBUTION_FRIENDS =
                "create table " + "scoreboard_distribution_friends" +
                        "(" +
                        SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[0] + " " + SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[1] + " ," +
                        SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT[0] + " " + SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT[1] + " ," +
                        "PRIMARY KEY(" + SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[0] + ")" +
                        ");";

        CREATE_KNOWLEDGEBASE =
                "create table " + "knowledgebase" +
                        "(" +
                        KNOWLEDGEBASE_COLUMN_ID[0] + " " + KNOWLEDGEBASE_COLUMN_ID[1] + " ," +
                        KNOWLEDGEBASE_COLUMN_NAME[0] + " " + KNOWLEDGEBASE_COLUMN_NAME[1] + " ," +
                        KNOWLEDGEBASE_COLUMN_DESCRIPTION[0] + " " + KNOWLEDGEBASE_COLUMN_DESCRIPTION[1] + " ," +
                        "PRIMARY KEY(" + KNOWLEDGEBASE_COLUMN_ID[0] + ")" +
                        ");";

        CREATE_ARTICLE =
                "create table " + "article" +
                        "(" +
                        ARTICLE_COLUMN_ID[0] + " " + ARTICLE_COLUMN_ID[1] + " ," +
                        ARTICLE_COLUMN_TITLE[0] + " " + ARTICLE_COLUMN_TITLE[1] + " ," +
                        ARTICLE_COLUMN_CONTENT[0] + " " + ARTICLE_COLUMN_CONTENT[1] + " ," +
                        "PRIMARY KEY(" + ARTICLE_COLUMN_ID[0] + ")" +
                        ");";

        // Keyed on date alone, so rows for different users or vehicles in the same month overwrite
        // or conflict with each other.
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

        // Keyed on device_model, so one row is kept per model string.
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

        // Keyed on category_id, not on id.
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

        // Keyed on category, not on id or user_id. Two policies in the same category conflict.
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
}
