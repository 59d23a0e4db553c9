/*
 * Builds the text of the SQLite CREATE TABLE statements for the app's local database from column
 * descriptors. Each column is a three-element String array: the column name, its declared SQLite
 * type, and its constraint or default clause. Each CREATE_* string joins elements 0, 1 and 2 with
 * single spaces, separates columns with " ," and ends with ");". The strings are assembled once,
 * at class initialization, in declaration order. Every statement uses "if not exists", so running
 * it against a database that already has the table leaves that table and its columns unchanged.
 */
package alvirix.telematics.utils;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * The class extends the platform's SQLiteOpenHelper, but every member shown is a static final
 * field. Callers can therefore read the descriptors and statements through the class name without
 * building a helper or opening a database. The CREATE strings copy the array elements during class
 * initialization. Changing an array element later alters later reads of that element, but not a
 * statement that was already built.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * These descriptors feed the friends table, but CREATE_FRIENDS takes each column's name from
     * the matching USER_COLUMN descriptor. It reads only elements 1 and 2 from these arrays, the
     * type and the DEFAULT clause. So the friends table keeps the users table's column names,
     * while the types and defaults can differ. Renaming element 0 here does not rename a friends
     * column. Every array in this group ends in a DEFAULT clause, so an insert that omits the
     * column stores that default.
     */
    public static final 	String[] FRIENDS_COLUMN_USER_USERDATA_PHONE				= new String[] {"user_userdata_phone",				"TEXT",		"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_USERDATA_CITY				= new String[] {"user_userdata_city",				"TEXT",		"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_USERDATA_STATE				= new String[] {"user_userdata_state",				"TEXT",		"DEFAULT NULL"};
    /**
     * The default is the quoted text '132', but the column is declared INTEGER. SQLite's integer
     * affinity converts the text on insert, so a row that omits the country reads back the integer
     * 132, not a string. This is the one column in this group that is not NULL when omitted.
     */
    public static final 	String[] FRIENDS_COLUMN_USER_USERDATA_COUNTRY			= new String[] {"user_userdata_country",			"INTEGER",	"DEFAULT '132'"};
    /**
     * Only the full, marker and thumb photo columns take their type and default from this group.
     * The friends table's photo type and photo marker type columns copy the USER descriptors
     * whole, so a change here does not reach those two.
     */
    public static final 	String[] FRIENDS_COLUMN_USER_PHOTO_FULL					= new String[] {"user_photo_full",					"TEXT",		"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_PHOTO_MARKER				= new String[] {"user_photo_marker",				"TEXT",		"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_PHOTO_THUMB				= new String[] {"user_photo_thumb",					"TEXT",		"DEFAULT NULL"};
    /**
     * SQLite picks a column's affinity from substrings of the declared type. "CORE" contains none
     * of INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB, so the column gets NUMERIC affinity. The
     * text '87.5' is therefore stored as the real 87.5, and '90' as the integer 90. The same holds
     * for every descriptor declared "CORE".
     */
    public static final 	String[] FRIENDS_COLUMN_USER_DRIVEMARK_SCORE			= new String[] {"user_drivemark_score",				"CORE",		"DEFAULT NULL"};
    /**
     * "DOUBLE" contains DOUB, so these harsh-event and speed columns get REAL affinity. An integer
     * written here, such as 3, is stored as the real 3.0.
     */
    public static final 	String[] FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_BRAKE		= new String[] {"user_drivemark_harsh_brake",		"DOUBLE",	"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_CORNER		= new String[] {"user_drivemark_harsh_corner",		"DOUBLE",	"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE	= new String[] {"user_drivemark_harsh_accelerate",	"DOUBLE",	"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_DRIVEMARK_SPEED				= new String[] {"user_drivemark_speed",				"DOUBLE",	"DEFAULT NULL"};
    /**
     * Distance and duration are INTEGER here. Under integer affinity a real with no fractional
     * part, such as 12.0, is stored as the integer 12. A value like 12.5 stays a real, because the
     * conversion happens only when no precision is lost.
     */
    public static final 	String[] FRIENDS_COLUMN_USER_STATS_DISTANCE				= new String[] {"user_stats_distance",				"INTEGER",	"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_STATS_DURATION				= new String[] {"user_stats_duration",				"INTEGER",	"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_STATS_TOTAL_TRIPS			= new String[] {"user_stats_total_trips",			"INTEGER",	"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_STATS_SAFE_TRIPS			= new String[] {"user_stats_safe_trips",			"INTEGER",	"DEFAULT NULL"};
    /**
     * The coordinates have TEXT affinity, so a number written here is stored as text, and
     * comparisons and ORDER BY compare strings. For example, '10.5' sorts before '9.1'. Numeric
     * ordering or range tests need a CAST in the query.
     */
    public static final 	String[] FRIENDS_COLUMN_USER_LOCATION_LATITUDE			= new String[] {"user_location_latitude",			"TEXT",		"DEFAULT NULL"};
    public static final 	String[] FRIENDS_COLUMN_USER_LOCATION_LONGITUDE			= new String[] {"user_location_longitude",			"TEXT",		"DEFAULT NULL"};
    /**
     * The tracked-at value is stored as TEXT. The database performs no date checks, and ordering
     * follows characters, which matches time order only when every value uses one fixed-width
     * format.
     */
    public static final 	String[] FRIENDS_COLUMN_USER_LOCATION_TRACKED_AT		= new String[] {"user_location_tracked_at",			"TEXT",		"DEFAULT NULL"};


    // Scoreboards
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_ID				= new String[] {"scoreboard_country_id",				"INTEGER",	"NOT NULL PRIMARY KEY"};
    /**
     * An empty third element leaves the column unconstrained, so it accepts NULL and stores NULL
     * when an insert omits it. The concatenation still adds both spaces, producing
     * "scoreboard_country_name TEXT  ," in the statement, which SQLite accepts.
     */
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_NAME				= new String[] {"scoreboard_country_name",				"TEXT",		""};
    /**
     * Score and points share the "CORE" declared type and so NUMERIC affinity. Rank and the friend
     * flag below are INTEGER instead.
     */
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_SCORE			= new String[] {"scoreboard_country_score",				"CORE",		""};
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_POINTS			= new String[] {"scoreboard_country_points",			"CORE",		""};
    /**
     * The friend flag is a plain INTEGER with no constraint. Nothing limits it to 0 and 1, and it
     * can be NULL, so readers get whatever value the writer stored.
     */
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND		= new String[] {"scoreboard_country_is_friend",			"INTEGER",	""};
    /**
     * Rank has no UNIQUE constraint, so two rows can hold the same rank without an error.
     */
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_RANK				= new String[] {"scoreboard_country_rank",				"INTEGER",	""};
    /**
     * The three photo columns carry an explicit DEFAULT NULL, unlike the name and score columns.
     * An unconstrained column without a default also stores NULL when omitted, so both forms read
     * back the same.
     */
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL		= new String[] {"scoreboard_country_photo_full",		"TEXT",		"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER		= new String[] {"scoreboard_country_photo_marker",		"TEXT",		"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB		= new String[] {"scoreboard_country_photo_thumb",		"TEXT",		"DEFAULT NULL"};
    /**
     * The statistics columns are INTEGER with DEFAULT NULL, like the friends table's statistics
     * columns. They carry the scoreboard_country prefix, so a query reading both tables gets
     * distinct column names.
     */
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE	= new String[] {"scoreboard_country_stats_distance",	"INTEGER",	"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION	= new String[] {"scoreboard_country_stats_duration",	"INTEGER",	"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS= new String[] {"scoreboard_country_stats_total_trips",	"INTEGER",	"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS	= new String[] {"scoreboard_country_stats_safe_trips",	"INTEGER",	"DEFAULT NULL"};

    /**
     * The friends scoreboard repeats the country scoreboard column for column, with the prefix
     * changed to scoreboard_friends. An INTEGER column declared PRIMARY KEY is SQLite's rowid
     * alias. Inserting a second row with an id already present therefore fails with a constraint
     * error, unless the insert names a conflict strategy such as REPLACE.
     */
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_ID				= new String[] {"scoreboard_friends_id",				"INTEGER",	"NOT NULL PRIMARY KEY"};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_NAME				= new String[] {"scoreboard_friends_name",				"TEXT",		""};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_SCORE			= new String[] {"scoreboard_friends_score",				"CORE",		""};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_POINTS			= new String[] {"scoreboard_friends_points",			"CORE",		""};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND		= new String[] {"scoreboard_friends_is_friend",			"INTEGER",	""};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_RANK				= new String[] {"scoreboard_friends_rank",				"INTEGER",	""};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL		= new String[] {"scoreboard_friends_photo_full",		"TEXT",		"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER		= new String[] {"scoreboard_friends_photo_marker",		"TEXT",		"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB		= new String[] {"scoreboard_friends_photo_thumb",		"TEXT",		"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE	= new String[] {"scoreboard_friends_stats_distance",	"INTEGER",	"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION	= new String[] {"scoreboard_friends_stats_duration",	"INTEGER",	"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS= new String[] {"scoreboard_friends_stats_total_trips",	"INTEGER",	"DEFAULT NULL"};
    public static final 	String[] SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS	= new String[] {"scoreboard_friends_stats_safe_trips",	"INTEGER",	"DEFAULT NULL"};

    /**
     * The distribution tables hold only a score and a count, with no key column. SQLite adds only
     * its hidden rowid, and nothing stops two rows with the same score. Rewriting a distribution
     * by inserts alone leaves the earlier rows in place beside the new ones.
     */
    public static final 	String[] SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE = new String[] {"scoreboard_distribution_country_score","CORE",		""};
    /**
     * The count is INTEGER with no default, so a row inserted without it holds NULL rather than 0.
     * A SUM over the column skips such rows.
     */
    public static final 	String[] SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT = new String[] {"scoreboard_distribution_country_count","INTEGER",	""};

    /**
     * Same two-column layout as the country distribution, with its own prefix so each distribution
     * table keeps distinct column names.
     */
    public static final 	String[] SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE = new String[] {"scoreboard_distribution_friends_score","CORE",		""};
    public static final 	String[] SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT = new String[] {"scoreboard_distribution_friends_count","INTEGER",	""};

    // Knowledge base
    public static final 	String[] KNOWLEDGEBASE_COLUMN_ID				= new String[] {"knowledge_id",					"INTEGER",	"NOT NULL PRIMARY KEY"};
    /**
     * For the knowledge base, the descriptors concatenate to "(knowledge_id INTEGER NOT NULL
     * PRIMARY KEY ,knowledge_name TEXT DEFAULT NULL ,knowledge_description TEXT DEFAULT NULL);",
     * placed right after the value of TABLE_KNOWLEDGEBASE.
     */
    public static final 	String[] KNOWLEDGEBASE_COLUMN_NAME				= new String[] {"knowledge_name",				"TEXT",		"DEFAULT NULL"};
    /**
     * The description is nullable TEXT, so a row can exist with only its id set. Readers then get
     * null for both the name and the description.
     */
    public static final 	String[] KNOWLEDGEBASE_COLUMN_DESCRIPTION		= new String[] {"knowledge_description",		"TEXT",		"DEFAULT NULL"};

    // Articles
    public static final 	String[] ARTICLE_COLUMN_ID				= new String[] {"article_id",					"INTEGER",	"NOT NULL PRIMARY KEY"};
    /**
     * The title and content are TEXT with DEFAULT NULL, so only the id is required. The id is the
     * rowid alias, so inserting an article whose id already exists fails unless a conflict
     * strategy is given.
     */
    public static final 	String[] ARTICLE_COLUMN_TITLE			= new String[] {"article_title",				"TEXT",		"DEFAULT NULL"};
    public static final 	String[] ARTICLE_COLUMN_CONTENT			= new String[] {"article_content",				"TEXT",		"DEFAULT NULL"};

    // Summaries Month
    public static final 	String[] SUMMARY_MONTHLY_COLUMN_USER_ID		= new String[] {"user_id",						"INTEGER",	"NOT NULL"};
    /**
     * The monthly summary's key is user_id, vehicle_id and summary_date together, declared at the
     * end of CREATE_SUMMARIES_MONTHLY. SQLite does not imply NOT NULL for the columns of a
     * composite PRIMARY KEY, so these NOT NULL clauses are what reject a row missing any of the
     * three. For example, rows (5, 2, d) and (5, 3, d) can coexist, but a second (5, 2, d)
     * violates the key.
     */
    public static final 	String[] SUMMARY_MONTHLY_COLUMN_VEHICLE_ID	= new String[] {"vehicle_id",					"INTEGER",	"NOT NULL"};
    /**
     * The date is INTEGER, so key matching compares numbers. A value inserted as text that reads
     * as an integer, such as '7', is converted to 7 first and matches the same row as 7.
     */
    public static final 	String[] SUMMARY_MONTHLY_COLUMN_DATE		= new String[] {"summary_date",					"INTEGER",	"NOT NULL"};
    /**
     * This is the only column in the schema declared REAL. A whole score like 80 is stored as
     * 80.0.
     */
    public static final 	String[] SUMMARY_MONTHLY_COLUMN_SCORE		= new String[] {"summary_score",				"REAL",		""};
    /**
     * Trips and safe trips are unconstrained INTEGER columns. Nothing in the table checks that
     * safe_trips stays at or below summary_trips.
     */
    public static final 	String[] SUMMARY_MONTHLY_COLUMN_TRIPS		= new String[] {"summary_trips",				"INTEGER",	""};
    public static final 	String[] SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS	= new String[] {"summary_safe_trips",			"INTEGER",	""};
    /**
     * "DOUBLE" gives REAL affinity, so distance and duration keep fractions here. The INTEGER
     * distance and duration columns of the friends and scoreboard tables do not.
     */
    public static final 	String[] SUMMARY_MONTHLY_COLUMN_DISTANCE	= new String[] {"summary_distance",				"DOUBLE",	""};
    public static final 	String[] SUMMARY_MONTHLY_COLUMN_DURATION	= new String[] {"summary_duration",				"DOUBLE",	""};

    // Device Information
    public static final 	String[] DEVICE_INFO_COLUMN_DEVICE_MODEL = new String[] {"device_model",    "TEXT" , "DEFAULT NULL"};
    /**
     * The device table built by CREATE_DEVICE_INFO has no primary key, and every column defaults
     * to NULL, so each insert adds a new row. Keeping a single row means updating the existing
     * one, or deleting before inserting.
     */
    public static final 	String[] DEVICE_INFO_COLUMN_OS_PLATFORM = new String[] {"os_platform",     "TEXT" , "DEFAULT NULL"};
    /**
     * The OS version is the one INTEGER column in the device table. A value like 33 is stored and
     * compared as a number, while every other device column is TEXT.
     */
    public static final 	String[] DEVICE_INFO_COLUMN_OS_VERSION = new String[] {"os_version",      "INTEGER" , "DEFAULT NULL"};
    /**
     * The app version is TEXT, so it is kept exactly as written. Ordering by it compares
     * characters, putting '2.10' before '2.9'.
     */
    public static final 	String[] DEVICE_INFO_COLUMN_APP_VERSION = new String[] {"app_version",     "TEXT" , "DEFAULT NULL"};

    /**
     * The tracking and state flags are TEXT columns with no value set enforced. A flag written as
     * the number 1 is turned into the text '1' by TEXT affinity, so readers must compare against
     * '1', not 1.
     */
    public static final 	String[] DEVICE_INFO_COLUMN_TRACKING_ENABLED = new String[] {"tracking_enabled",    "TEXT" , "DEFAULT NULL"};
    /**
     * The last-started and last-ended times are TEXT as well. Any comparison between them in SQL
     * compares characters, not times.
     */
    public static final 	String[] DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED = new String[] {"tracking_last_started",     "TEXT" , "DEFAULT NULL"};
    public static final 	String[] DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED = new String[] {"tracking_last_ended",      "TEXT" , "DEFAULT NULL"};

    // GPS & Network
    public static final 	String[] DEVICE_INFO_COLUMN_GPS_ENABLED = new String[] {"gps_enabled",     "TEXT" , "DEFAULT NULL"};
    /**
     * The GPS permission is stored as free TEXT. The table does not restrict it to granted or
     * denied values, so readers must accept whatever string was written.
     */
    public static final 	String[] DEVICE_INFO_COLUMN_GPS_PERMISSION = new String[] {"gps_permission",     "TEXT" , "DEFAULT NULL"};
    /**
     * The network name is nullable TEXT. When no network is known, omitting the column leaves it
     * NULL.
     */
    public static final 	String[] DEVICE_INFO_COLUMN_NETWORK_NAME = new String[] {"network_name",     "TEXT" , "DEFAULT NULL"};
    public static final 	String[] DEVICE_INFO_COLUMN_NETWORK_ENABLED = new String[] {"network_enabled",     "TEXT" , "DEFAULT NULL"};
    /**
     * The stored column name is airplane_mode_enabled, which does not follow the constant's
     * NETWORK prefix. Queries should take element 0 of this array rather than building the name
     * from the constant.
     */
    public static final 	String[] DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE = new String[] {"airplane_mode_enabled",     "TEXT" , "DEFAULT NULL"};

    // Battery
    public static final 	String[] DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER = new String[] {"battery_power_saver",     "TEXT" , "DEFAULT NULL"};
    public static final 	String[] DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION = new String[] {"battery_app_optimization",     "TEXT" , "DEFAULT NULL"};
    /**
     * The battery level is TEXT, so a level written as the number 85 is stored as '85', and ORDER
     * BY compares text: '100' sorts before '85'.
     */
    public static final 	String[] DEVICE_INFO_COLUMN_BATTERY_LEVEL = new String[] {"battery_level",     "TEXT" , "DEFAULT NULL"};


    /*****************************\
    |*          Stories          *|
    \*****************************/

    public static final 	String[] STORY_COLUMN_ID = new String[] {"story_id" , "INTEGER", "NOT NULL PRIMARY KEY"};
    /**
     * All story columns except the id have an empty constraint, so each is nullable with no
     * default. CREATE_STORY lists them in declaration order, with the id first and the country
     * last.
     */
    public static final 	String[] STORY_COLUMN_LINK = new String[] {"story_link" , "TEXT", ""};
    public static final 	String[] STORY_COLUMN_TITLE = new String[] {"story_title" , "TEXT", ""};
    public static final 	String[] STORY_COLUMN_CONTENT = new String[] {"story_content" , "TEXT", ""};
    public static final 	String[] STORY_COLUMN_EXCERPT = new String[] {"story_excerpt" , "TEXT", ""};
    /**
     * The category id is declared TEXT, so a numeric category is kept as text. Ordering by it
     * compares characters, placing '10' before '4'.
     */
    public static final 	String[] STORY_COLUMN_CATEGORY_ID = new String[] {"story_category_id" , "TEXT", ""};
    public static final 	String[] STORY_COLUMN_IMAGE = new String[] {"story_image" , "TEXT", ""};
    /**
     * The story date-time is TEXT. SQLite stores it unparsed, and ordering by it follows
     * characters.
     */
    public static final 	String[] STORY_COLUMN_DATETIME = new String[] {"story_datetime" , "TEXT", ""};
    /**
     * The country is the only INTEGER story column besides the id. Text input such as '60' is
     * stored as the integer 60.
     */
    public static final 	String[] STORY_COLUMN_COUNTRY = new String[] {"story_country" , "INTEGER", ""};

    /************************************\
    |*          Personal Accident       *|
    \************************************/
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_ID = new String[] {"personal_accident_id" , "INTEGER", "NOT NULL PRIMARY KEY"};
    /**
     * The personal accident table is keyed by its own id, the rowid alias. The user id has no
     * constraint or foreign key, so several accident rows may carry the same user id, and nothing
     * checks it against the users table.
     */
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_USER_ID = new String[] {"personal_accident_user_id" , "INTEGER", ""};
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME = new String[] {"personal_accident_id_beneficiary_fullname" , "INTEGER", ""};
    /**
     * The IC number is TEXT, so a value with leading zeros such as '0123' is kept as written.
     */
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO = new String[] {"personal_accident_beneficiary_ic_no" , "TEXT", ""};
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL = new String[] {"personal_accident_beneficiary_email" , "TEXT", ""};
    /**
     * The IC type, country code, relationship, insurer and package columns are unconstrained
     * INTEGER columns. Text input such as '3' is converted to 3 on insert, and an omitted value
     * stays NULL.
     */
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE = new String[] {"personal_accident_beneficiary_ic_type" , "INTEGER", ""};
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE = new String[] {"personal_accident_beneficiary_country_code" , "INTEGER", ""};
    /**
     * TEXT affinity keeps a numeric-looking value as text, so leading zeros stored in this column
     * are preserved.
     */
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER = new String[] {"personal_accident_beneficiary_phone_number" , "TEXT", ""};
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP = new String[] {"personal_accident_beneficiary_relationship" , "INTEGER", ""};
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_INSURER_ID = new String[] {"personal_accident_insurer_id" , "INTEGER", ""};
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID = new String[] {"personal_accident_package_id" , "INTEGER", ""};
    /**
     * The start and end dates are TEXT, so the table accepts any string and does not check that
     * the end date follows the start date.
     */
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_START_DATE = new String[] {"personal_accident_start_date" , "TEXT", ""};
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_END_DATE = new String[] {"personal_accident_end_date" , "TEXT", ""};
    /**
     * The status is free TEXT with no default, so a row inserted without a status holds NULL.
     */
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_STATUS = new String[] {"personal_accident_status" , "TEXT", ""};
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT = new String[] {"personal_accident_claimed_at" , "TEXT", ""};
    /**
     * The claimed-at and created-at values are TEXT. Neither is filled automatically; both are
     * NULL unless the writer supplies them.
     */
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_CREATED_AT = new String[] {"personal_accident_created_at" , "TEXT", ""};
    /**
     * The category is the last column of CREATE_PERSONAL_ACCIDENTS, so its clause is followed by
     * ");" instead of " ,".
     */
    public static final 	String[] PERSONAL_ACCIDENTS_COLUMN_CATEGORY = new String[] {"personal_accident_category" , "TEXT", ""};


    /*******************************************************************\
    |*                           TABLE DEFINITION                      *|
    \*******************************************************************/

    /**
     * Trips & Positions
     */
    public static final String CREATE_TRIPS =
            "CREATE TABLE if not exists " + TABLE_TRIPS + "("
                    + TRIP_COLUMN_ID[0]				+ " " + TRIP_COLUMN_ID[1]				+ " " 	+ TRIP_COLUMN_ID[2]				+ ");";

    /**
     * Each single-column statement builds "CREATE TABLE if not exists ", then the table name, "(",
     * the descriptor's name, type and constraint joined by spaces, and ");". Because of "if not
     * exists", adding a column here affects only databases where the table is newly created. A
     * table that already exists keeps its old columns.
     */
    public static final String CREATE_POSITIONS =
            "CREATE TABLE if not exists " + TABLE_POSITIONS + "("
                    + POSITION_COLUMN_ID[0]			+ " " + POSITION_COLUMN_ID[1]			+ " " 	+ POSITION_COLUMN_ID[2]			+ ");";

    /**
     * Settings & Logs
     */
    public static final String CREATE_SETTINGS =
            "CREATE TABLE if not exists " + TABLE_SETTINGS + "("
                    + SETTING_COLUMN_ID[0]			+ " " + SETTING_COLUMN_ID[1]			+ " " 	+ SETTING_COLUMN_ID[2]			+ ");";

    /**
     * Static fields are initialized in declaration order, and reading a later static field by its
     * simple name is a compile-time error. Every descriptor and table name read here must
     * therefore be declared above this field.
     */
    public static final String CREATE_LOGS =
            "CREATE TABLE if not exists " + TABLE_LOGS + "("
                    + LOG_COLUMN_ID[0]				+ " " + LOG_COLUMN_ID[1]				+ " " 	+ LOG_COLUMN_ID[2]				+ ");";

    /**
     * Users
     */
    private static final String CREATE_USERS_TABLE =
            "CREATE TABLE if not exists " + TABLE_USERS + "("
                    + USER_COLUMN_USER_ID[0]					+ " " + USER_COLUMN_USER_ID[1]					+ " " 	+ USER_COLUMN_USER_ID[2]					+ " ,"
                    + USER_COLUMN_USER_NAME[0]					+ " " + USER_COLUMN_USER_NAME[1]				+ " " 	+ USER_COLUMN_USER_NAME[2]					+ " ,"
                    + USER_COLUMN_USER_EMAIL[0]				+ " " + USER_COLUMN_USER_EMAIL[1]				+ " " 	+ USER_COLUMN_USER_EMAIL[2]					+ " ,"
                    + USER_COLUMN_USER_VERIFIED[0]				+ " " + USER_COLUMN_USER_VERIFIED[1]			+ " " 	+ USER_COLUMN_USER_VERIFIED[2]				+ " ,"
                    + USER_COLUMN_USER_TYPE_ID[0]				+ " " + USER_COLUMN_USER_TYPE_ID[1]				+ " " 	+ USER_COLUMN_USER_TYPE_ID[2]				+ " ,"
                    + USER_COLUMN_USER_DATA_PHONE[0]			+ " " + USER_COLUMN_USER_DATA_PHONE[1]			+ " " 	+ USER_COLUMN_USER_DATA_PHONE[2]			+ " ,"
                    + USER_COLUMN_USER_DATA_CITY[0]			+ " " + USER_COLUMN_USER_DATA_CITY[1]			+ " " 	+ USER_COLUMN_USER_DATA_CITY[2]				+ " ,"
                    + USER_COLUMN_USER_DATA_STATE[0]			+ " " + USER_COLUMN_USER_DATA_STATE[1]			+ " " 	+ USER_COLUMN_USER_DATA_STATE[2]			+ " ,"
                    + USER_COLUMN_USER_DATA_COUNTRY[0]			+ " " + USER_COLUMN_USER_DATA_COUNTRY[1]		+ " " 	+ USER_COLUMN_USER_DATA_COUNTRY[2]			+ " ,"
                    + USER_COLUMN_USER_PHOTO_TYPE[0]			+ " " + USER_COLUMN_USER_PHOTO_TYPE[1]			+ " " 	+ USER_COLUMN_USER_PHOTO_TYPE[2]			+ " ,"
                    + USER_COLUMN_USER_PHOTO_FULL[0]			+ " " + USER_COLUMN_USER_PHOTO_FULL[1]			+ " " 	+ USER_COLUMN_USER_PHOTO_FULL[2]			+ " ,"
                    + USER_COLUMN_USER_PHOTO_MARKER[0]			+ " " + USER_COLUMN_USER_PHOTO_MARKER[1]		+ " " 	+ USER_COLUMN_USER_PHOTO_MARKER[2]			+ " ,"
                    + USER_COLUMN_USER_PHOTO_MARKER_TYPE[0]	+ " " + USER_COLUMN_USER_PHOTO_MARKER_TYPE[1]	+ " " 	+ USER_COLUMN_USER_PHOTO_MARKER_TYPE[2]		+ " ,"
                    + USER_COLUMN_USER_PHOTO_THUMB[0]			+ " " + USER_COLUMN_USER_PHOTO_THUMB[1]			+ " " 	+ USER_COLUMN_USER_PHOTO_THUMB[2]			+ " ,"
                    + USER_COLUMN_USER_PROFILE_OWNER[0]		+ " " + USER_COLUMN_USER_PROFILE_OWNER[1]		+ " " 	+ USER_COLUMN_USER_PROFILE_OWNER[2]			+ ");";

    /**
     * CREATE_USERS is the public name for the private CREATE_USERS_TABLE, and both refer to the
     * same String. It must stay below CREATE_USERS_TABLE, because a simple-name read of a static
     * field declared later is rejected at compile time.
     */
    public static final String CREATE_USERS = CREATE_USERS_TABLE;

    /**
     * Circles
     */
    public static final String CREATE_CIRCLES =
            "CREATE TABLE if not exists " + TABLE_CIRCLES + "("
                    + CIRCLE_COLUMN_ID[0]			+ " " + CIRCLE_COLUMN_ID[1]			+ " " 	+ CIRCLE_COLUMN_ID[2]			+ ");";

    /**
     * Each circle statement creates a one-column table from its own descriptor. None of these
     * strings refers to another table, so they can run in any order.
     */
    public static final String CREATE_CIRCLE_MEMBERS =
            "CREATE TABLE if not exists " + TABLE_CIRCLE_MEMBERS + "("
                    + CIRCLE_MEMBER_COLUMN_ID[0]	+ " " + CIRCLE_MEMBER_COLUMN_ID[1]	+ " " 	+ CIRCLE_MEMBER_COLUMN_ID[2]	+ ");";

    /**
     * The checkpoints table follows the same one-column pattern. Its key type and constraint come
     * entirely from element 1 and element 2 of its descriptor.
     */
    public static final String CREATE_CIRCLE_CHECKPOINTS =
            "CREATE TABLE if not exists " + TABLE_CIRCLE_CHECKPOINTS + "("
                    + CIRCLE_CHECKPOINT_COLUMN_ID[0]	+ " " + CIRCLE_CHECKPOINT_COLUMN_ID[1]	+ " " 	+ CIRCLE_CHECKPOINT_COLUMN_ID[2]	+ ");";

    /**
     * The shares table follows the same one-column pattern, built from its own descriptor.
     */
    public static final String CREATE_CIRCLE_SHARES =
            "CREATE TABLE if not exists " + TABLE_CIRCLE_SHARES + "("
                    + CIRCLE_SHARE_COLUMN_ID[0]		+ " " + CIRCLE_SHARE_COLUMN_ID[1]		+ " " 	+ CIRCLE_SHARE_COLUMN_ID[2]		+ ");";

    /**
     * The checkpoint subscription statement uses the same layout. Its table name and column come
     * from its own constants, so it stays independent of the checkpoints table.
     */
    public static final String CREATE_CIRCLE_CHECKPOINTS_SUBSCRIPTION =
            "CREATE TABLE if not exists " + TABLE_CIRCLE_CHECKPOINTS_SUBSCRIPTION + "("
                    + CIRCLE_CHECKPOINT_SUBSCRIPTION_COLUMN_ID[0]	+ " " + CIRCLE_CHECKPOINT_SUBSCRIPTION_COLUMN_ID[1]	+ " " 	+ CIRCLE_CHECKPOINT_SUBSCRIPTION_COLUMN_ID[2]	+ ");";

    /**
     * Activities
     */
    public static final String CREATE_ACTIVITIES =
            "CREATE TABLE if not exists " + TABLE_ACTIVITIES + "("
                    + ACTIVITY_COLUMN_ID[0]			+ " " + ACTIVITY_COLUMN_ID[1]			+ " " 	+ ACTIVITY_COLUMN_ID[2]			+ ");";

    /**
     * Vehicles
     */
    public static final String CREATE_VEHICLES_TABLE =
            "CREATE TABLE if not exists " + TABLE_VEHICLES + "("
                    + VEHICLE_COLUMN_ID[0]			+ " " + VEHICLE_COLUMN_ID[1]			+ " " 	+ VEHICLE_COLUMN_ID[2]			+ ");";

    /**
     * CREATE_VEHICLES aliases CREATE_VEHICLES_TABLE, so running either one executes the same
     * statement.
     */
    public static final String CREATE_VEHICLES = CREATE_VEHICLES_TABLE;

    /**
     * Summaries
     */
    public static final String CREATE_SUMMARIES =
            "CREATE TABLE if not exists " + TABLE_SUMMARIES + "("
                    + SUMMARY_COLUMN_ID[0]			+ " " + SUMMARY_COLUMN_ID[1]			+ " " 	+ SUMMARY_COLUMN_ID[2]			+ ");";

    /**
     * Travels
     */
    public static final String CREATE_TRAVELS_SUMMARIES_TABLE =
            "CREATE TABLE if not exists " + TABLE_TRAVELS_SUMMARIES + "("
                    + TRAVEL_SUMMARY_COLUMN_ID[0]	+ " " + TRAVEL_SUMMARY_COLUMN_ID[1]	+ " " 	+ TRAVEL_SUMMARY_COLUMN_ID[2]	+ ");";

    /**
     * The same alias pattern as the users and vehicles statements. It must stay below the field it
     * copies.
     */
    public static final String CREATE_TRAVELS_SUMMARIES = CREATE_TRAVELS_SUMMARIES_TABLE;

    /**
     * The travels table is built from one descriptor, using the same concatenation as the other
     * single-column tables.
     */
    public static final String CREATE_TRAVELS_TABLE =
            "CREATE TABLE if not exists " + TABLE_TRAVELS + "("
                    + TRAVEL_COLUMN_ID[0]			+ " " + TRAVEL_COLUMN_ID[1]			+ " " 	+ TRAVEL_COLUMN_ID[2]			+ ");";

    /**
     * CREATE_TRAVELS aliases CREATE_TRAVELS_TABLE and must be declared after it.
     */
    public static final String CREATE_TRAVELS = CREATE_TRAVELS_TABLE;

    /**
     * The travel positions table is a separate one-column table. Nothing in this string links it
     * to the travels table.
     */
    public static final String CREATE_TRAVELS_POSITIONS =
            "CREATE TABLE if not exists " + TABLE_TRAVELS_POSITIONS + "("
                    + TRAVEL_POSITION_COLUMN_ID[0]	+ " " + TRAVEL_POSITION_COLUMN_ID[1]	+ " " 	+ TRAVEL_POSITION_COLUMN_ID[2]	+ ");";

    /**
     * Addresses
     */
    public static final String CREATE_ADDRESSES =
            "CREATE TABLE if not exists " + TABLE_ADDRESSES + "("
                    + ADDRESS_COLUMN_ID[0]			+ " " + ADDRESS_COLUMN_ID[1]			+ " " 	+ ADDRESS_COLUMN_ID[2]			+ ");";

    /**
     * Platform vehicles, insurers & car models
     */
    public static final String CREATE_PLATFORM_VEHICLES =
            "CREATE TABLE if not exists " + TABLE_PLATFORM_VEHICLES + "("
                    + PLATFORM_VEHICLE_COLUMN_ID[0]	+ " " + PLATFORM_VEHICLE_COLUMN_ID[1]	+ " " 	+ PLATFORM_VEHICLE_COLUMN_ID[2]	+ ");";

    /**
     * The insurers table uses one descriptor for its only column.
     */
    public static final String CREATE_INSURERS =
            "CREATE TABLE if not exists " + TABLE_INSURERS + "("
                    + INSURER_COLUMN_ID[0]			+ " " + INSURER_COLUMN_ID[1]			+ " " 	+ INSURER_COLUMN_ID[2]			+ ");";

    /**
     * The car makers table is built the same way, from its own descriptor.
     */
    public static final String CREATE_CAR_MAKERS =
            "CREATE TABLE if not exists " + TABLE_CAR_MAKERS + "("
                    + CAR_MAKER_COLUMN_ID[0]		+ " " + CAR_MAKER_COLUMN_ID[1]		+ " " 	+ CAR_MAKER_COLUMN_ID[2]		+ ");";

    /**
     * The car models table is built from its own descriptor. The string declares no reference to
     * the car makers table.
     */
    public static final String CREATE_CAR_MODELS =
            "CREATE TABLE if not exists " + TABLE_CAR_MODELS + "("
                    + CAR_MODEL_COLUMN_ID[0]		+ " " + CAR_MODEL_COLUMN_ID[1]		+ " " 	+ CAR_MODEL_COLUMN_ID[2]		+ ");";

    /**
     * Friends
     */
    public static final String CREATE_FRIENDS =
            "CREATE TABLE if not exists " + TABLE_FRIENDS + "("
                    + USER_COLUMN_USER_ID[0]					+ " " + USER_COLUMN_USER_ID[1]					+ " " 	+ USER_COLUMN_USER_ID[2]		    			+ " ,"
                    + USER_COLUMN_USER_NAME[0]					+ " " + USER_COLUMN_USER_NAME[1]				+ " " 	+ USER_COLUMN_USER_NAME[2]		    				+ " ,"
                    + USER_COLUMN_USER_EMAIL[0]				+ " " + USER_COLUMN_USER_EMAIL[1]				+ " " 	+ USER_COLUMN_USER_EMAIL[2]		    				    + " ,"
                    + USER_COLUMN_USER_VERIFIED[0]				+ " " + USER_COLUMN_USER_VERIFIED[1]			+ " " 	+ USER_COLUMN_USER_VERIFIED[2]					+ " ,"
                    + USER_COLUMN_USER_TYPE_ID[0]				+ " " + USER_COLUMN_USER_TYPE_ID[1]				+ " " 	+ USER_COLUMN_USER_TYPE_ID[2]					+ " ,"
                    + USER_COLUMN_USER_DATA_PHONE[0]			+ " " + FRIENDS_COLUMN_USER_USERDATA_PHONE[1]		+ " " 	+ FRIENDS_COLUMN_USER_USERDATA_PHONE[2]			+ " ,"
                    + USER_COLUMN_USER_DATA_CITY[0]			+ " " + FRIENDS_COLUMN_USER_USERDATA_CITY[1]		+ " " 	+ FRIENDS_COLUMN_USER_USERDATA_CITY[2]			+ " ,"
                    + USER_COLUMN_USER_DATA_STATE[0]			+ " " + FRIENDS_COLUMN_USER_USERDATA_STATE[1]		+ " " 	+ FRIENDS_COLUMN_USER_USERDATA_STATE[2]			+ " ,"
                    + USER_COLUMN_USER_DATA_COUNTRY[0]			+ " " + FRIENDS_COLUMN_USER_USERDATA_COUNTRY[1]		+ " " 	+ FRIENDS_COLUMN_USER_USERDATA_COUNTRY[2]		+ " ,"
                    + USER_COLUMN_USER_PHOTO_TYPE[0]			+ " " + USER_COLUMN_USER_PHOTO_TYPE[1]			+ " " 	+ USER_COLUMN_USER_PHOTO_TYPE[2]				+ " ,"
                    + USER_COLUMN_USER_PHOTO_FULL[0]			+ " " + FRIENDS_COLUMN_USER_PHOTO_FULL[1]			+ " " 	+ FRIENDS_COLUMN_USER_PHOTO_FULL[2]				+ " ,"
                    + USER_COLUMN_USER_PHOTO_MARKER[0]			+ " " + FRIENDS_COLUMN_USER_PHOTO_MARKER[1]			+ " " 	+ FRIENDS_COLUMN_USER_PHOTO_MARKER[2]			+ " ,"
                    + USER_COLUMN_USER_PHOTO_MARKER_TYPE[0]	+ " " + USER_COLUMN_USER_PHOTO_MARKER_TYPE[1]	+ " " 	+ USER_COLUMN_USER_PHOTO_MARKER_TYPE[2]			+ " ,"
                    + USER_COLUMN_USER_PHOTO_THUMB[0]			+ " " + FRIENDS_COLUMN_USER_PHOTO_THUMB[1]			+ " " 	+ FRIENDS_COLUMN_USER_PHOTO_THUMB[2]			+ " ,"
                    + USER_COLUMN_USER_PROFILE_OWNER[0]		+ " " + USER_COLUMN_USER_PROFILE_OWNER[1]		+ " " 	+ USER_COLUMN_USER_PROFILE_OWNER[2]				+ " ,"
                    + USER_COLUMN_USER_DRIVEMARK_SCORE[0]		+ " " + FRIENDS_COLUMN_USER_DRIVEMARK_SCORE[1]		+ " " 	+ FRIENDS_COLUMN_USER_DRIVEMARK_SCORE[2]		+ " ,"
                    + USER_COLUMN_USER_DRIVEMARK_HARSH_BRAKE[0]	+ " " + FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_BRAKE[1]		+ " " 	+ FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_BRAKE[2]		+ " ,"
                    + USER_COLUMN_USER_DRIVEMARK_HARSH_CORNER[0]	+ " " + FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_CORNER[1]		+ " " 	+ FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_CORNER[2]		+ " ,"
                    + USER_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE[0]+ " " + FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE[1]		+ " " 	+ FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE[2]		+ " ,"
                    + USER_COLUMN_USER_DRIVEMARK_SPEED[0]		+ " " + FRIENDS_COLUMN_USER_DRIVEMARK_SPEED[1]		+ " " 	+ FRIENDS_COLUMN_USER_DRIVEMARK_SPEED[2]		+ " ,"
                    + USER_COLUMN_USER_STATS_DISTANCE[0]		+ " " + FRIENDS_COLUMN_USER_STATS_DISTANCE[1]		+ " " 	+ FRIENDS_COLUMN_USER_STATS_DISTANCE[2]			+ " ,"
                    + USER_COLUMN_USER_STATS_DURATION[0]		+ " " + FRIENDS_COLUMN_USER_STATS_DURATION[1]		+ " " 	+ FRIENDS_COLUMN_USER_STATS_DURATION[2]			+ " ,"
                    + USER_COLUMN_USER_STATS_TOTAL_TRIPS[0]	+ " " + FRIENDS_COLUMN_USER_STATS_TOTAL_TRIPS[1]		+ " " 	+ FRIENDS_COLUMN_USER_STATS_TOTAL_TRIPS[2]		+ " ,"
                    + USER_COLUMN_USER_STATS_SAFE_TRIPS[0]		+ " " + FRIENDS_COLUMN_USER_STATS_SAFE_TRIPS[1]		+ " " 	+ FRIENDS_COLUMN_USER_STATS_SAFE_TRIPS[2]		+ " ,"
                    + USER_COLUMN_USER_LOCATION_LATITUDE[0]	+ " " + FRIENDS_COLUMN_USER_LOCATION_LATITUDE[1]		+ " " 	+ FRIENDS_COLUMN_USER_LOCATION_LATITUDE[2]		+ " ,"
                    + USER_COLUMN_USER_LOCATION_LONGITUDE[0]	+ " " + FRIENDS_COLUMN_USER_LOCATION_LONGITUDE[1]		+ " " 	+ FRIENDS_COLUMN_USER_LOCATION_LONGITUDE[2]		+ " ,"
                    + USER_COLUMN_USER_LOCATION_TRACKED_AT[0]	+ " " + FRIENDS_COLUMN_USER_LOCATION_TRACKED_AT[1]	+ " " 	+ FRIENDS_COLUMN_USER_LOCATION_TRACKED_AT[2]		+ ");";


    /**
     * ScoreBoards
     */
    public static final String CREATE_SCOREBOARD_COUNTRY =
            "CREATE TABLE if not exists " + TABLE_SCOREBOARD_COUNTRY + "("
                    + SCOREBOARD_COUNTRY_COLUMN_ID[0]					+ " " + SCOREBOARD_COUNTRY_COLUMN_ID[1]					+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_ID[2]		    			    + " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_NAME[0]				+ " " + SCOREBOARD_COUNTRY_COLUMN_NAME[1]				+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_NAME[2]		    				+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_SCORE[0]				+ " " + SCOREBOARD_COUNTRY_COLUMN_SCORE[1]				+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_SCORE[2]		    			+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_POINTS[0]				+ " " + SCOREBOARD_COUNTRY_COLUMN_POINTS[1]				+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_POINTS[2]					+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND[0]			+ " " + SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND[1]			+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND[2]				+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_RANK[0]				+ " " + SCOREBOARD_COUNTRY_COLUMN_RANK[1]				+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_RANK[2]						+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL[0]			+ " " + SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL[1]			+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL[2]				+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER[0]		+ " " + SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER[1]		+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER[2]				+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB[0]			+ " " + SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB[1]			+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB[2]				+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE[0]		+ " " + SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE[1]		+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE[2]			+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION[0]		+ " " + SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION[1]		+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION[2]			+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS[0]	+ " " + SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS[1]		+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS[2]		+ " ,"
                    + SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS[0]	+ " " + SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS[1]		+ " " 	+ SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS[2]			+ ");";

    /**
     * CREATE_SCOREBOARD_FRIENDS follows CREATE_SCOREBOARD_COUNTRY column for column, thirteen
     * columns in all: the id key, name, score, points, friend flag, rank, three photo columns and
     * four statistics. A column added to one scoreboard does not appear in the other unless it is
     * added to both.
     */
    public static final String CREATE_SCOREBOARD_FRIENDS =
            "CREATE TABLE if not exists " + TABLE_SCOREBOARD_FRIENDS + "("
                    + SCOREBOARD_FRIENDS_COLUMN_ID[0]					+ " " + SCOREBOARD_FRIENDS_COLUMN_ID[1]					+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_ID[2]		    			    + " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_NAME[0]				+ " " + SCOREBOARD_FRIENDS_COLUMN_NAME[1]				+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_NAME[2]		    				+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_SCORE[0]				+ " " + SCOREBOARD_FRIENDS_COLUMN_SCORE[1]				+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_SCORE[2]		    			+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_POINTS[0]				+ " " + SCOREBOARD_FRIENDS_COLUMN_POINTS[1]				+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_POINTS[2]					+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND[0]			+ " " + SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND[1]			+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND[2]				+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_RANK[0]				+ " " + SCOREBOARD_FRIENDS_COLUMN_RANK[1]				+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_RANK[2]						+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL[0]			+ " " + SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL[1]			+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL[2]				+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER[0]		+ " " + SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER[1]		+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER[2]				+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB[0]			+ " " + SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB[1]			+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB[2]				+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE[0]		+ " " + SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE[1]		+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE[2]			+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION[0]		+ " " + SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION[1]		+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION[2]			+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS[0]	+ " " + SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS[1]		+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS[2]		+ " ,"
                    + SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS[0]	+ " " + SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS[1]		+ " " 	+ SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS[2]			+ ");";

    /**
     * The two columns concatenate to "(scoreboard_distribution_country_score CORE
     * ,scoreboard_distribution_country_count INTEGER );". The doubled and trailing spaces come
     * from the empty constraint elements.
     */
    public static final String CREATE_SCOREBOARD_DISTRIBUTION_COUNTRY =
            "CREATE TABLE if not exists " + TABLE_SCOREBOARD_DISTRIBUTION_COUNTRY + "("
                    + SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE[0]	+ " " + SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE[1]	+ " " 	+ SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_SCORE[2]		    			+ " ,"
                    + SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT[0]	+ " " + SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT[1]	+ " " 	+ SCOREBOARD_DISTRIBUTION_COUNTRY_COLUMN_COUNT[2]						+ ");";

    /**
     * The friends distribution statement has the same shape as the country one. Only the table
     * name and the column prefix differ.
     */
    public static final String CREATE_SCOREBOARD_DISTRIBUTION_FRIENDS =
            "CREATE TABLE if not exists " + TABLE_SCOREBOARD_DISTRIBUTION_FRIENDS + "("
                    + SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[0]	+ " " + SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[1]	+ " " 	+ SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[2]		    			+ " ,"
                    + SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT[0]	+ " " + SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT[1]	+ " " 	+ SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT[2]						+ ");";

    /**
     * Knowledge Base
     */

    public static final String CREATE_KNOWLEDGEBASE =
            "CREATE TABLE if not exists " + TABLE_KNOWLEDGEBASE + "("
                    + KNOWLEDGEBASE_COLUMN_ID[0]			+ " " + KNOWLEDGEBASE_COLUMN_ID[1]			+ " " 	+ KNOWLEDGEBASE_COLUMN_ID[2]			+ " ,"
                    + KNOWLEDGEBASE_COLUMN_NAME[0]			+ " " + KNOWLEDGEBASE_COLUMN_NAME[1]		+ " " 	+ KNOWLEDGEBASE_COLUMN_NAME[2]			+ " ,"
                    + KNOWLEDGEBASE_COLUMN_DESCRIPTION[0]	+ " " + KNOWLEDGEBASE_COLUMN_DESCRIPTION[1]	+ " " 	+ KNOWLEDGEBASE_COLUMN_DESCRIPTION[2]	+ ");";

    /**
     * Articles
     */

    public static final String CREATE_ARTICLE =
            "CREATE TABLE if not exists " + TABLE_ARTICLE + "("
                    + ARTICLE_COLUMN_ID[0]			+ " " + ARTICLE_COLUMN_ID[1]			+ " " 	+ ARTICLE_COLUMN_ID[2]			+ " ,"
                    + ARTICLE_COLUMN_TITLE[0]		+ " " + ARTICLE_COLUMN_TITLE[1]			+ " " 	+ ARTICLE_COLUMN_TITLE[2]		+ " ,"
                    + ARTICLE_COLUMN_CONTENT[0]	+ " " + ARTICLE_COLUMN_CONTENT[1]		+ " " 	+ ARTICLE_COLUMN_CONTENT[2]		+ ");";

    /**
     * Summaries Month
     */

    public static final String CREATE_SUMMARIES_MONTHLY =
            "CREATE TABLE if not exists " + TABLE_SUMMARIES_MONTHLY + "("
                    + SUMMARY_MONTHLY_COLUMN_USER_ID[0]		+ " " + SUMMARY_MONTHLY_COLUMN_USER_ID[1]		+ " " 	+ SUMMARY_MONTHLY_COLUMN_USER_ID[2]			+ " ,"
                    + SUMMARY_MONTHLY_COLUMN_VEHICLE_ID[0]		+ " " + SUMMARY_MONTHLY_COLUMN_VEHICLE_ID[1]		+ " " 	+ SUMMARY_MONTHLY_COLUMN_VEHICLE_ID[2]		+ " ,"
                    + SUMMARY_MONTHLY_COLUMN_DATE[0]			+ " " + SUMMARY_MONTHLY_COLUMN_DATE[1]			+ " " 	+ SUMMARY_MONTHLY_COLUMN_DATE[2]			+ " ,"
                    + SUMMARY_MONTHLY_COLUMN_SCORE[0]			+ " " + SUMMARY_MONTHLY_COLUMN_SCORE[1]			+ " " 	+ SUMMARY_MONTHLY_COLUMN_SCORE[2]			+ " ,"
                    + SUMMARY_MONTHLY_COLUMN_TRIPS[0]			+ " " + SUMMARY_MONTHLY_COLUMN_TRIPS[1]			+ " " 	+ SUMMARY_MONTHLY_COLUMN_TRIPS[2]			+ " ,"
                    + SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS[0]		+ " " + SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS[1]		+ " " 	+ SUMMARY_MONTHLY_COLUMN_SAFE_TRIPS[2]		+ " ,"
                    + SUMMARY_MONTHLY_COLUMN_DISTANCE[0]		+ " " + SUMMARY_MONTHLY_COLUMN_DISTANCE[1]		+ " " 	+ SUMMARY_MONTHLY_COLUMN_DISTANCE[2]		+ " ,"
                    + SUMMARY_MONTHLY_COLUMN_DURATION[0]		+ " " + SUMMARY_MONTHLY_COLUMN_DURATION[1]		+ " " 	+ SUMMARY_MONTHLY_COLUMN_DURATION[2]		+ " ,"
                    + "PRIMARY KEY (" + SUMMARY_MONTHLY_COLUMN_USER_ID[0] + ", " + SUMMARY_MONTHLY_COLUMN_VEHICLE_ID[0] + ", " + SUMMARY_MONTHLY_COLUMN_DATE[0] + "));";


    // Device Information
    public static final String CREATE_DEVICE_INFO =
            "CREATE TABLE if not exists " + TABLE_DEVICE_INFO + " ("
                    + DEVICE_INFO_COLUMN_DEVICE_MODEL[0]					+ " " + DEVICE_INFO_COLUMN_DEVICE_MODEL[1]					+ " " 	+ DEVICE_INFO_COLUMN_DEVICE_MODEL[2]				+ " ,"
                    + DEVICE_INFO_COLUMN_OS_PLATFORM[0]					+ " " + DEVICE_INFO_COLUMN_OS_PLATFORM[1]					+ " " 	+ DEVICE_INFO_COLUMN_OS_PLATFORM[2]					+ " ,"
                    + DEVICE_INFO_COLUMN_OS_VERSION[0]						+ " " + DEVICE_INFO_COLUMN_OS_VERSION[1]					+ " " 	+ DEVICE_INFO_COLUMN_OS_VERSION[2]					+ " ,"
                    + DEVICE_INFO_COLUMN_APP_VERSION[0]					+ " " + DEVICE_INFO_COLUMN_APP_VERSION[1]					+ " " 	+ DEVICE_INFO_COLUMN_APP_VERSION[2]					+ " ,"
                    + DEVICE_INFO_COLUMN_TRACKING_ENABLED[0] 				+ " " + DEVICE_INFO_COLUMN_TRACKING_ENABLED[1]   			+ " " 	+ DEVICE_INFO_COLUMN_TRACKING_ENABLED[2]   				+ " ,"
                    + DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED[0] 			+ " " + DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED[1]   		+ " " 	+ DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED[2]   		+ " ,"
                    + DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED[0] 			+ " " + DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED[1]   		+ " " 	+ DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED[2]   			+ " ,"
                    + DEVICE_INFO_COLUMN_GPS_ENABLED[0]					+ " " + DEVICE_INFO_COLUMN_GPS_ENABLED[1]					+ " " 	+ DEVICE_INFO_COLUMN_GPS_ENABLED[2]					+ " ,"
                    + DEVICE_INFO_COLUMN_GPS_PERMISSION[0]					+ " " + DEVICE_INFO_COLUMN_GPS_PERMISSION[1]					+ " " 	+ DEVICE_INFO_COLUMN_GPS_PERMISSION[2]					+ " ,"
                    + DEVICE_INFO_COLUMN_NETWORK_NAME[0]					+ " " + DEVICE_INFO_COLUMN_NETWORK_NAME[1]					+ " " 	+ DEVICE_INFO_COLUMN_NETWORK_NAME[2]					+ " ,"
                    + DEVICE_INFO_COLUMN_NETWORK_ENABLED[0]				+ " " + DEVICE_INFO_COLUMN_NETWORK_ENABLED[1]					+ " " 	+ DEVICE_INFO_COLUMN_NETWORK_ENABLED[2]					+ " ,"
                    + DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE[0]			+ " " + DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE[1]			+ " " 	+ DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE[2]			+ " ,"
                    + DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER[0]			+ " " + DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER[1]				+ " " 	+ DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER[2]				+ " ,"
                    + DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION[0]		+ " " + DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION[1]		+ " " 	+ DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION[2]		+ " ,"
                    + DEVICE_INFO_COLUMN_BATTERY_LEVEL[0]					+ " " + DEVICE_INFO_COLUMN_BATTERY_LEVEL[1]   	+ " " 	+ DEVICE_INFO_COLUMN_BATTERY_LEVEL[2]   + ");" ;


    /**
     * Stories Table
     */


    public static final String CREATE_STORY =
            "CREATE TABLE if not exists " + TABLE_STORY + " ("
                    + STORY_COLUMN_ID[0] 					 + " " + STORY_COLUMN_ID[1] 					  + " " + STORY_COLUMN_ID[2] 						  + " ,"
                    + STORY_COLUMN_LINK[0] 				 + " " + STORY_COLUMN_LINK[1] 					  + " " + STORY_COLUMN_LINK[2]						  + " ,"
                    + STORY_COLUMN_TITLE[0]				 + " " + STORY_COLUMN_TITLE[1] 				  + " " + STORY_COLUMN_TITLE[2] 					  + " ,"
                    + STORY_COLUMN_CONTENT[0]				 + " " + STORY_COLUMN_CONTENT[1] 				  + " " + STORY_COLUMN_CONTENT[2] 				      + " ,"
                    + STORY_COLUMN_EXCERPT[0]				 + " " + STORY_COLUMN_EXCERPT[1] 				  + " " + STORY_COLUMN_EXCERPT[2] 				      + " ,"
                    + STORY_COLUMN_CATEGORY_ID[0]			 + " " + STORY_COLUMN_CATEGORY_ID[1] 			  + " " + STORY_COLUMN_CATEGORY_ID[2] 			      + " ,"
                    + STORY_COLUMN_IMAGE[0]                 + " " + STORY_COLUMN_IMAGE[1]                    + " " + STORY_COLUMN_IMAGE[2]                        + " ,"
                    + STORY_COLUMN_DATETIME[0]      		 + " " + STORY_COLUMN_DATETIME[1]    		      + " " + STORY_COLUMN_DATETIME[2]    			      + " ,"
                    + STORY_COLUMN_COUNTRY[0] 				 + " " + STORY_COLUMN_COUNTRY[1] 					  + " " + STORY_COLUMN_COUNTRY[2] 						  + ");" ;

    /**
     * Personal Accident Table
     */

    public static final String CREATE_PERSONAL_ACCIDENTS =
            "CREATE TABLE if not exists " + TABLE_PERSONAL_ACCIDENTS + " ("
                    + PERSONAL_ACCIDENTS_COLUMN_ID[0]						+ " " + PERSONAL_ACCIDENTS_COLUMN_ID[1]						+ " " + PERSONAL_ACCIDENTS_COLUMN_ID[2]						+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_USER_ID[0]					+ " " + PERSONAL_ACCIDENTS_COLUMN_USER_ID[1]					+ " " + PERSONAL_ACCIDENTS_COLUMN_USER_ID[2]					+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME[0]		+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME[1]		+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_FULLNAME[2]		+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO[0]		+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO[1]			+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_NO[2]			+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL[0]		+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL[1]			+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_EMAIL[2]			+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE[0]		+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE[1]		+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_IC_TYPE[2]		+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE[0]	+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE[1]	+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_COUNTRY_CODE[2]	+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER[0]	+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER[1]	+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_PHONE_NUMBER[2]	+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP[0]	+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP[1]	+ " " + PERSONAL_ACCIDENTS_COLUMN_BENEFICIARY_RELATIONSHIP[2]	+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_INSURER_ID[0]				+ " " + PERSONAL_ACCIDENTS_COLUMN_INSURER_ID[1]				+ " " + PERSONAL_ACCIDENTS_COLUMN_INSURER_ID[2]				+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID[0]				+ " " + PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID[1]				+ " " + PERSONAL_ACCIDENTS_COLUMN_PACKAGE_ID[2]				+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_START_DATE[0]				+ " " + PERSONAL_ACCIDENTS_COLUMN_START_DATE[1]				+ " " + PERSONAL_ACCIDENTS_COLUMN_START_DATE[2]				+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_END_DATE[0]				+ " " + PERSONAL_ACCIDENTS_COLUMN_END_DATE[1]					+ " " + PERSONAL_ACCIDENTS_COLUMN_END_DATE[2]					+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_STATUS[0]					+ " " + PERSONAL_ACCIDENTS_COLUMN_STATUS[1]					+ " " + PERSONAL_ACCIDENTS_COLUMN_STATUS[2]					+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT[0]				+ " " + PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT[1]				+ " " + PERSONAL_ACCIDENTS_COLUMN_CLAIMED_AT[2]				+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_CREATED_AT[0]				+ " " + PERSONAL_ACCIDENTS_COLUMN_CREATED_AT[1]				+ " " + PERSONAL_ACCIDENTS_COLUMN_CREATED_AT[2]				+ " ,"
                    + PERSONAL_ACCIDENTS_COLUMN_CATEGORY[0]				+ " " + PERSONAL_ACCIDENTS_COLUMN_CATEGORY[1]					+ " " + PERSONAL_ACCIDENTS_COLUMN_CATEGORY[2]					+ ");" ;
}
