/*
 * Holds the app's SQLite schema as string constants: one users table built from name and type
 * pairs, and four more tables (insurers, car_models, story, personal_accidents) written out as
 * literal CREATE TABLE statements. Each users column is declared once as a two-element array. Its
 * name and type are joined into CREATE_USERS_TABLE, and the table name is then put in front to
 * give CREATE_USERS. Every table's key is _id INTEGER PRIMARY KEY, which in SQLite is an alias for
 * the rowid, so an insert that leaves it null gets a fresh id.
 */
package alvirix.telematics.utils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The schema strings and column pairs are public static, so other classes can read them without
 * creating a helper instance.
 */
public class SQLiteHelper extends SQLiteOpenHelper {
  /** Logcat Tag */
  private static final String TAG = SQLiteHelper.class.getSimpleName();
  /**
   * In each USER_COLUMN_ array, index 0 is the column name and index 1 its SQLite type. This pair
   * becomes "created_at INTEGER, " in the users statement. Code that only needs the column name
   * should read [0].
   */
  public static final String[] USER_COLUMN_CREATED_AT = { "created_at", "INTEGER" };
  public static final String[] USER_COLUMN_USERDATA_NAME = { "user_name", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_FIRST_NAME = { "user_first_name", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_LAST_NAME = { "user_last_name", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_FULL_NAME = { "user_full_name", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_IC_NUMBER = { "user_ic_number", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_IC_TYPE = { "user_ic_type", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_GENDER = { "user_gender", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_PHONE_NUMBER = { "user_phone_number", "TEXT" };
  /**
   * The phone number is TEXT, but the country code has INTEGER affinity, so SQLite stores a
   * numeric string such as "44" as the integer 44.
   */
  public static final String[] USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE =
      { "user_phone_country_code", "INTEGER" };
  public static final String[] USER_COLUMN_USERDATA_BIRTHDAY = { "user_birthday", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_EMAIL = { "user_email", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_POSTCODE = { "user_postcode", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_CITY = { "user_city", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_STATE = { "user_state", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_COUNTRY = { "user_country", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_LINE_1 = { "user_line_one", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_LINE_2 = { "user_line_two", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_LINE_3 = { "user_line_three", "TEXT" };
  /**
   * All seven user_card_ columns are TEXT and sit together in the users statement in the same
   * order they are declared here.
   */
  public static final String[] USER_COLUMN_USERDATA_CARD_MESRA_CARD =
      { "user_card_mesra_card", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_CARD_PETRON_MILES =
      { "user_card_petron_miles", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_CARD_BONUSLINK =
      { "user_card_bonuslink", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY =
      { "user_card_caltex_journey", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_CARD_BHP_ECARD =
      { "user_card_bhp_ecard", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_CARD_SOCSO =
      { "user_card_socso", "TEXT" };
  public static final String[] USER_COLUMN_USERDATA_CARD_TOUCHNGO =
      { "user_card_touchngo", "TEXT" };
  /**
   * The three photo variants are stored as TEXT values side by side in the users row.
   */
  public static final String[] USER_COLUMN_PHOTO_FULL = { "user_photo_full", "TEXT" };
  public static final String[] USER_COLUMN_PHOTO_MARKER = { "user_photo_marker", "TEXT" };
  public static final String[] USER_COLUMN_PHOTO_THUMB = { "user_photo_thumb", "TEXT" };
  /**
   * Latitude and longitude are REAL, while the time they were recorded is an INTEGER in a separate
   * column.
   */
  public static final String[] USER_COLUMN_LOCATION_LATITUDE = { "user_location_latitude", "REAL" };
  public static final String[] USER_COLUMN_LOCATION_LONGITUDE =
      { "user_location_longitude", "REAL" };
  public static final String[] USER_COLUMN_LOCATION_TRACKED_AT =
      { "user_location_tracked_at", "INTEGER" };
  /**
   * The driveMark values are INTEGER here, but the story table keeps story_score and
   * story_driveMarks as TEXT. Copying values between the two tables needs a conversion.
   */
  public static final String[] USER_COLUMN_DRIVEMARK_SCORE = { "user_driveMark_score", "INTEGER" };
  public static final String[] USER_COLUMN_DRIVEMARK_HARSH_BRAKE =
      { "user_driveMark_harsh_brake", "INTEGER" };
  public static final String[] USER_COLUMN_DRIVEMARK_HARSH_CORNER =
      { "user_driveMark_harsh_corner", "INTEGER" };
  public static final String[] USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE =
      { "user_driveMark_harsh_accelerate", "INTEGER" };
  public static final String[] USER_COLUMN_DRIVEMARK_SPEED = { "user_driveMark_speed", "INTEGER" };
  /**
   * Distance is REAL and duration is INTEGER, the same types as story_distance and story_duration.
   */
  public static final String[] USER_COLUMN_STATS_DISTANCE = { "user_stats_distance", "REAL" };
  public static final String[] USER_COLUMN_STATS_DURATION = { "user_stats_duration", "INTEGER" };
  public static final String[] USER_COLUMN_STATS_TOTAL_TRIPS =
      { "user_stats_total_trips", "INTEGER" };
  /**
   * Every array must stay above CREATE_USERS_TABLE, because a static initializer may not read a
   * later-declared static field by its simple name. Adding a users column needs both a new array
   * and a matching segment in that string. The segment order sets the column order, and only the
   * last segment ends in ")" instead of ", ".
   */
  public static final String[] USER_COLUMN_STATS_SAFE_TRIPS = { "user_stats_safe_trips", "INTEGER" };
  /** Column definitions of the users table, without the table name */
  private static final String CREATE_USERS_TABLE = "("
      + "_id INTEGER PRIMARY KEY, "
      + USER_COLUMN_CREATED_AT[0] + " " + USER_COLUMN_CREATED_AT[1] + ", "
      + USER_COLUMN_USERDATA_NAME[0] + " " + USER_COLUMN_USERDATA_NAME[1] + ", "
      + USER_COLUMN_USERDATA_FIRST_NAME[0] + " " + USER_COLUMN_USERDATA_FIRST_NAME[1] + ", "
      + USER_COLUMN_USERDATA_LAST_NAME[0] + " " + USER_COLUMN_USERDATA_LAST_NAME[1] + ", "
      + USER_COLUMN_USERDATA_FULL_NAME[0] + " " + USER_COLUMN_USERDATA_FULL_NAME[1] + ", "
      + USER_COLUMN_USERDATA_IC_NUMBER[0] + " " + USER_COLUMN_USERDATA_IC_NUMBER[1] + ", "
      + USER_COLUMN_USERDATA_IC_TYPE[0] + " " + USER_COLUMN_USERDATA_IC_TYPE[1] + ", "
      + USER_COLUMN_USERDATA_GENDER[0] + " " + USER_COLUMN_USERDATA_GENDER[1] + ", "
      + USER_COLUMN_USERDATA_PHONE_NUMBER[0] + " " + USER_COLUMN_USERDATA_PHONE_NUMBER[1] + ", "
      + USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0]
      + " " + USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[1] + ", "
      + USER_COLUMN_USERDATA_BIRTHDAY[0] + " " + USER_COLUMN_USERDATA_BIRTHDAY[1] + ", "
      + USER_COLUMN_USERDATA_EMAIL[0] + " " + USER_COLUMN_USERDATA_EMAIL[1] + ", "
      + USER_COLUMN_USERDATA_POSTCODE[0] + " " + USER_COLUMN_USERDATA_POSTCODE[1] + ", "
      + USER_COLUMN_USERDATA_CITY[0] + " " + USER_COLUMN_USERDATA_CITY[1] + ", "
      + USER_COLUMN_USERDATA_STATE[0] + " " + USER_COLUMN_USERDATA_STATE[1] + ", "
      + USER_COLUMN_USERDATA_COUNTRY[0] + " " + USER_COLUMN_USERDATA_COUNTRY[1] + ", "
      + USER_COLUMN_USERDATA_LINE_1[0] + " " + USER_COLUMN_USERDATA_LINE_1[1] + ", "
      + USER_COLUMN_USERDATA_LINE_2[0] + " " + USER_COLUMN_USERDATA_LINE_2[1] + ", "
      + USER_COLUMN_USERDATA_LINE_3[0] + " " + USER_COLUMN_USERDATA_LINE_3[1] + ", "
      + USER_COLUMN_USERDATA_CARD_MESRA_CARD[0]
      + " " + USER_COLUMN_USERDATA_CARD_MESRA_CARD[1] + ", "
      + USER_COLUMN_USERDATA_CARD_PETRON_MILES[0]
      + " " + USER_COLUMN_USERDATA_CARD_PETRON_MILES[1] + ", "
      + USER_COLUMN_USERDATA_CARD_BONUSLINK[0]
      + " " + USER_COLUMN_USERDATA_CARD_BONUSLINK[1] + ", "
      + USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY[0]
      + " " + USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY[1] + ", "
      + USER_COLUMN_USERDATA_CARD_BHP_ECARD[0]
      + " " + USER_COLUMN_USERDATA_CARD_BHP_ECARD[1] + ", "
      + USER_COLUMN_USERDATA_CARD_SOCSO[0]
      + " " + USER_COLUMN_USERDATA_CARD_SOCSO[1] + ", "
      + USER_COLUMN_USERDATA_CARD_TOUCHNGO[0]
      + " " + USER_COLUMN_USERDATA_CARD_TOUCHNGO[1] + ", "
      + USER_COLUMN_PHOTO_FULL[0] + " " + USER_COLUMN_PHOTO_FULL[1] + ", "
      + USER_COLUMN_PHOTO_MARKER[0] + " " + USER_COLUMN_PHOTO_MARKER[1] + ", "
      + USER_COLUMN_PHOTO_THUMB[0] + " " + USER_COLUMN_PHOTO_THUMB[1] + ", "
      + USER_COLUMN_LOCATION_LATITUDE[0] + " " + USER_COLUMN_LOCATION_LATITUDE[1] + ", "
      + USER_COLUMN_LOCATION_LONGITUDE[0] + " " + USER_COLUMN_LOCATION_LONGITUDE[1] + ", "
      + USER_COLUMN_LOCATION_TRACKED_AT[0] + " " + USER_COLUMN_LOCATION_TRACKED_AT[1] + ", "
      + USER_COLUMN_DRIVEMARK_SCORE[0] + " " + USER_COLUMN_DRIVEMARK_SCORE[1] + ", "
      + USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0] + " " + USER_COLUMN_DRIVEMARK_HARSH_BRAKE[1] + ", "
      + USER_COLUMN_DRIVEMARK_HARSH_CORNER[0] + " " + USER_COLUMN_DRIVEMARK_HARSH_CORNER[1] + ", "
      + USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0]
      + " " + USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[1] + ", "
      + USER_COLUMN_DRIVEMARK_SPEED[0] + " " + USER_COLUMN_DRIVEMARK_SPEED[1] + ", "
      + USER_COLUMN_STATS_DISTANCE[0] + " " + USER_COLUMN_STATS_DISTANCE[1] + ", "
      + USER_COLUMN_STATS_DURATION[0] + " " + USER_COLUMN_STATS_DURATION[1] + ", "
      + USER_COLUMN_STATS_TOTAL_TRIPS[0] + " " + USER_COLUMN_STATS_TOTAL_TRIPS[1] + ", "
      + USER_COLUMN_STATS_SAFE_TRIPS[0] + " " + USER_COLUMN_STATS_SAFE_TRIPS[1] + ")";
  /**
   * The result is "CREATE TABLE users (_id INTEGER PRIMARY KEY, created_at INTEGER, user_name
   * TEXT, ... user_stats_safe_trips INTEGER)". It reads array elements, so it is not a
   * compile-time constant and is built when the class initializes.
   */
  public static final String CREATE_USERS =
      "CREATE TABLE "
          + "users "
          + CREATE_USERS_TABLE;
  /**
   * Column names here are plain literals with no matching constants in this class, so renaming one
   * means editing this string directly. Besides the key, it holds an address count, a default
   * flag, a default id and three address lines.
   */
  public static final String CREATE_INSURERS =
      "CREATE TABLE "
          + "insurers "
          + "(" + "_id INTEGER PRIMARY KEY, "
          + "user_address_count INTEGER, "
          + "user_address_default INTEGER, "
          + "user_address_default_id INTEGER, "
          + "user_address_line_one TEXT, "
          + "user_address_line_two TEXT, "
          + "user_address_line_three TEXT)";
  /**
   * Each row pairs a make id and a model id with their display names. The key is still the
   * separate _id, so nothing here stops two rows with the same make and model ids.
   */
  public static final String CREATE_CAR_MODELS =
      "CREATE TABLE "
          + "car_models "
          + "(" + "_id INTEGER PRIMARY KEY, "
          + "vehicle_make_id INTEGER, "
          + "vehicle_model_id INTEGER, "
          + "car_makes_name TEXT, "
          + "car_models_name TEXT)";
  /**
   * A story row stores start and end coordinates as REAL, distance as REAL and duration as
   * INTEGER. Score and driveMarks are TEXT, so any structure inside them is up to whoever writes
   * them.
   */
  public static final String CREATE_STORY =
      "CREATE TABLE "
          + "story "
          + "(" + "_id INTEGER PRIMARY KEY, "
          + "story_created_at INTEGER, "
          + "story_start_lat REAL, "
          + "story_start_lon REAL, "
          + "story_end_lat REAL, "
          + "story_end_lon REAL, "
          + "story_distance REAL, "
          + "story_duration INTEGER, "
          + "story_score TEXT, "
          + "story_driveMarks TEXT)";
  /**
   * The table has 23 columns including _id. accident_id is a separate TEXT value, not the INTEGER
   * key. Vehicle year is TEXT. The user's contact number, photo and full name are copied into each
   * accident row instead of linked through accident_user_id alone, so later changes to the users
   * row do not show up here.
   */
  public static final String CREATE_PERSONAL_ACCIDENTS =
      "CREATE TABLE "
          + "personal_accidents "
          + "(" + "_id INTEGER PRIMARY KEY, "
          + "accident_id TEXT, "
          + "accident_status TEXT, "
          + "accident_created_at INTEGER, "
          + "accident_finished_at INTEGER, "
          + "accident_type TEXT, "
          + "accident_address_one TEXT, "
          + "accident_address_two TEXT, "
          + "accident_address_city TEXT, "
          + "accident_address_postcode TEXT, "
          + "accident_device_id TEXT, "
          + "accident_user_id INTEGER, "
          + "accident_user_contact_number TEXT, "
          + "accident_user_photo_full TEXT, "
          + "accident_user_full_name TEXT, "
          + "accident_latitude REAL, "
          + "accident_longitude REAL, "
          + "accident_speed REAL, "
          + "accident_vehicle_id INTEGER, "
          + "accident_vehicle_registration_number TEXT, "
          + "accident_vehicle_maker TEXT, "
          + "accident_vehicle_model TEXT, "
          + "accident_vehicle_year TEXT)";
}
