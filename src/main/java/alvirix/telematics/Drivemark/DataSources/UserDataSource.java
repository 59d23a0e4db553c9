/*
 * Maps the local users table to User objects and back, reading and writing through the content
 * resolver and content URI from BaseDataSource. Writes go through toContentValues, which flattens
 * the User's nested parts into one row keyed by _id; reads run a query on _id and turn the first
 * matching row back into a User with cursorToItem. The signed-in account's uid from FirebaseAuth
 * is the row key for the current-user lookups, so those return null while no account is signed in.
 * truncate works on the database directly and rebuilds the table empty.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.Cards;
import alvirix.telematics.Drivemark.Model.Drivemak.Drivemark.Drivemark;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.Location;
import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.Ranks;
import alvirix.telematics.Drivemark.Model.Drivemak.Stats;
import alvirix.telematics.Drivemark.Model.Drivemak.StatsTrips;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.LoyaltyCard;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class UserDataSource extends BaseDataSource {

    /**
     * Log tag shared by every error message from the read methods.
     */
    private static String TAG = "UserDataSource";

    /**
     * Inserts one new row built by toContentValues and hands back the same User it was given; the
     * insert's result is not read, so the caller gets no sign of whether a row was added. User
     * data must be non-null, because toContentValues reads it with no check.
     */
    public static User create(User user) {
        getResolver().insert(getContentUri("users"), toContentValues(user));

        return user;
    }

    /**
     * Returns the User whose row has this _id, or null when no row matches or the query or mapping
     * throws. The id is passed as a bound selection argument rather than joined into the SQL text.
     * Only the first row is read; any further rows with the same _id are ignored.
     */
    public static User get(String id) {
        String[] selectionArgs = new String[]{id};
        User user = null;

        // try-with-resources closes the cursor on every path, including when cursorToItem throws.
        try (Cursor cursor = getResolver().query(getContentUri("users"), null, "_id = ?", selectionArgs, null)) {
            // Both checks are needed: the resolver may return a null cursor, and an empty cursor
            // would leave moveToFirst with no row for cursorToItem to read.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                user = cursorToItem(cursor);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get User by id. ID: " + id);
            Logger.e(TAG, e);
        }

        return user;
    }

    /**
     * Same lookup as get, keyed by the signed-in account's uid, but it also attaches a vehicle
     * list to the User. The list holds at most one entry, the vehicle from
     * DrivemarkVehicleDataSource.getCurrent, and is empty when that returns null.
     */
    public static User getCurrent() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // With no signed-in account there is no key to search by, so the database is not queried.
        if (firebaseUser == null) {
            return null;
        }

        String[] selectionArgs = new String[]{firebaseUser.getUid()};
        User user = null;

        try (Cursor cursor = getResolver().query(getContentUri("users"), null, "_id = ?", selectionArgs, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                user = cursorToItem(cursor);
                // A fresh list is set each time, so the User never carries vehicles from an
                // earlier read.
                ArrayList<DrivemarkVehicle> vehicles = new ArrayList<>();
                DrivemarkVehicle currentVehicle = DrivemarkVehicleDataSource.getCurrent();
                if(currentVehicle != null) {
                    vehicles.add(currentVehicle);
                }
                user.setVehicles(vehicles);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get current User");
            Logger.e(TAG, e);
        }

        return user;
    }

    /**
     * The same lookup as getCurrent without the vehicle step, for callers that need only the
     * stored row.
     */
    public static User getCurrentUser() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        if (firebaseUser == null) {
            return null;
        }

        String[] selectionArgs = new String[]{firebaseUser.getUid()};
        User user = null;

        try (Cursor cursor = getResolver().query(getContentUri("users"), null, "_id = ?", selectionArgs, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                user = cursorToItem(cursor);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get current User");
            Logger.e(TAG, e);
        }

        return user;
    }

    /**
     * Overwrites the row whose _id matches user.getId() with the columns toContentValues builds.
     * If no row has that id, nothing is changed and nothing is inserted; call create for new
     * users. The User passed in is returned as is.
     */
    public static User update(User user) {
        String[] selectionArgs = new String[]{user.getId()};

        // Only columns present in the values are changed, so sections that toContentValues skips
        // when null (cards, photo, location, score, stats, rank) keep what is already stored.
        getResolver().update(getContentUri("users"), toContentValues(user), "_id = ?", selectionArgs);

        return user;
    }

    /**
     * Flattens a User into one users-table row. Element 0 of each SQLiteHelper column array is
     * used as the column name. getUserData() is dereferenced without a check and must not be null;
     * each of the other nested parts is written only when present, so a missing part leaves its
     * columns out of the values rather than writing nulls.
     */
    public static ContentValues toContentValues(User user) {

        ContentValues contentValues = new ContentValues();

        // _id is the key every query and update matches on.
        contentValues.put("_id", user.getId());
        contentValues.put(SQLiteHelper.USER_COLUMN_CREATED_AT[0], user.getCreatedAt());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_NAME[0], user.getUserData().getName());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_FIRST_NAME[0], user.getUserData().getFirstname());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_LAST_NAME[0], user.getUserData().getLastname());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_FULL_NAME[0], user.getUserData().getFullname());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_IC_NUMBER[0], user.getUserData().getIcNo());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_IC_TYPE[0], user.getUserData().getIcType());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_GENDER[0], user.getUserData().getGender());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_PHONE_NUMBER[0], user.getUserData().getPhoneNumber());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0], user.getUserData().getPhoneCountryCode());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_BIRTHDAY[0], user.getUserData().getBirthday());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_EMAIL[0], user.getUserData().getEmail());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_POSTCODE[0], user.getUserData().getPostcode());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_CITY[0], user.getUserData().getCity());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_STATE[0], user.getUserData().getState());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_COUNTRY[0], user.getUserData().getCountry());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_LINE_1[0], user.getUserData().getLine1());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_LINE_2[0], user.getUserData().getLine2());
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_LINE_3[0], user.getUserData().getLine3());
        // Rebates are read back with getInt in cursorToItem.
        contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_REBATES[0], user.getUserData().getRebates());

        // Each of the seven card types gets a column only when that card object exists; its number
        // is stored exactly as held, spaces included.
        if(user.getUserData().getCards() != null){
            if(user.getUserData().getCards().getPetronasMesra() != null) {
                contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_CARD_MESRA_CARD[0], user.getUserData().getCards().getPetronasMesra().getNumber());
            }

            if(user.getUserData().getCards().getPetronMiles() != null) {
                contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_CARD_PETRON_MILES[0], user.getUserData().getCards().getPetronMiles().getNumber());
            }

            if(user.getUserData().getCards().getBhpEcard() != null) {
                contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_CARD_BHP_ECARD[0], user.getUserData().getCards().getBhpEcard().getNumber());
            }

            if(user.getUserData().getCards().getSocso() != null) {
                contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_CARD_SOCSO[0], user.getUserData().getCards().getSocso().getNumber());
            }

            if(user.getUserData().getCards().getCaltexJourney() != null) {
                contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY[0], user.getUserData().getCards().getCaltexJourney().getNumber());
            }

            if(user.getUserData().getCards().getBonuslink() != null) {
                contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_CARD_BONUSLINK[0], user.getUserData().getCards().getBonuslink().getNumber());
            }

            if(user.getUserData().getCards().getTouchngo() != null) {
                contentValues.put(SQLiteHelper.USER_COLUMN_USERDATA_CARD_TOUCHNGO[0], user.getUserData().getCards().getTouchngo().getNumber());
            }
        }

        if (user.getPhoto() != null) {
            contentValues.put(SQLiteHelper.USER_COLUMN_PHOTO_FULL[0], user.getPhoto().getFull());
            contentValues.put(SQLiteHelper.USER_COLUMN_PHOTO_MARKER[0], user.getPhoto().getMarker());
            contentValues.put(SQLiteHelper.USER_COLUMN_PHOTO_THUMB[0], user.getPhoto().getThumb());
        }

        if (user.getLocation() != null) {
            contentValues.put(SQLiteHelper.USER_COLUMN_LOCATION_LATITUDE[0], user.getLocation().getLatitude());
            contentValues.put(SQLiteHelper.USER_COLUMN_LOCATION_LONGITUDE[0], user.getLocation().getLongitude());
            contentValues.put(SQLiteHelper.USER_COLUMN_LOCATION_TRACKED_AT[0], user.getLocation().getTrackedAt());
        }

        // When a score is present its breakdown must also be non-null, as it is read with no
        // check; the five values are written together so cursorToItem can rebuild them as a group.
        if (user.getDrivemark() != null) {
            contentValues.put(SQLiteHelper.USER_COLUMN_DRIVEMARK_SCORE[0], user.getDrivemark().getScore());
            contentValues.put(SQLiteHelper.USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0], user.getDrivemark().getBreakdown().getHarshBrake());
            contentValues.put(SQLiteHelper.USER_COLUMN_DRIVEMARK_HARSH_CORNER[0], user.getDrivemark().getBreakdown().getHarshCorner());
            contentValues.put(SQLiteHelper.USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0], user.getDrivemark().getBreakdown().getHarshAccelerate());
            contentValues.put(SQLiteHelper.USER_COLUMN_DRIVEMARK_SPEED[0], user.getDrivemark().getBreakdown().getSpeed());
        }

        if (user.getStats() != null) {
            contentValues.put(SQLiteHelper.USER_COLUMN_STATS_DURATION[0], user.getStats().getDuration());
            contentValues.put(SQLiteHelper.USER_COLUMN_STATS_DISTANCE[0], user.getStats().getDistance());
            // Trip counts are guarded separately, so duration and distance can be written without
            // them.
            if (user.getStats().getTrips() != null) {
                contentValues.put(SQLiteHelper.USER_COLUMN_STATS_SAFE_TRIPS[0], user.getStats().getTrips().getSafe());
                contentValues.put(SQLiteHelper.USER_COLUMN_STATS_TOTAL_TRIPS[0], user.getStats().getTrips().getTotal());
            }
        }

        if (user.getRanks() != null) {
            contentValues.put(SQLiteHelper.USER_COLUMN_RANKS_LEVEL[0], user.getRanks().getLevel());
        }

        return contentValues;
    }

    /**
     * Builds a User from the row the cursor currently points at; callers must position the cursor
     * first. Columns are found by name with getColumnIndex, so their order in the table does not
     * matter. Some parts are rebuilt only when their columns hold data, others are always built.
     */
    private static User cursorToItem(Cursor cursor) {

        User user = new User();

        user.setId(cursor.getString(cursor.getColumnIndex("_id")));
        user.setCreatedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_CREATED_AT[0])));

        user.getUserData().setName(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_NAME[0])));
        user.getUserData().setFirstname(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_FIRST_NAME[0])));
        user.getUserData().setLastname(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_LAST_NAME[0])));
        user.getUserData().setFullname(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_FULL_NAME[0])));
        user.getUserData().setIcNo(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_IC_NUMBER[0])));
        user.getUserData().setIcType(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_IC_TYPE[0])));
        user.getUserData().setGender(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_GENDER[0])));
        user.getUserData().setPhoneNumber(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_PHONE_NUMBER[0])));
        user.getUserData().setPhoneCountryCode(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_PHONE_COUNTRY_CODE[0])));
        user.getUserData().setBirthday(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_BIRTHDAY[0])));
        user.getUserData().setEmail(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_EMAIL[0])));
        user.getUserData().setPostcode(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_POSTCODE[0])));
        user.getUserData().setCity(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_CITY[0])));
        user.getUserData().setState(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_STATE[0])));
        user.getUserData().setCountry(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_COUNTRY[0])));
        user.getUserData().setLine1(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_LINE_1[0])));
        user.getUserData().setLine2(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_LINE_2[0])));
        user.getUserData().setLine3(cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_LINE_3[0])));
        user.getUserData().setRebates(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_REBATES[0])));

        // A Cards object is always attached, even when all seven card columns are null; only the
        // card objects inside it are optional.
        Cards cards = new Cards();
        String petronasMesra = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_CARD_MESRA_CARD[0]));
        if(petronasMesra != null) {
            LoyaltyCard loyaltyMesra = new LoyaltyCard();
            // Spaces are stripped on read, so a number saved as "1234 5678" comes back as
            // "12345678". The next save then stores the stripped form.
            loyaltyMesra.setNumber(petronasMesra.replace(" ", ""));
            cards.setPetronasMesra(loyaltyMesra);
        }

        String petronMiles = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_CARD_PETRON_MILES[0]));
        if(petronMiles != null) {
            LoyaltyCard loyaltyMiles = new LoyaltyCard();
            loyaltyMiles.setNumber(petronMiles.replace(" ", ""));
            cards.setPetronMiles(loyaltyMiles);
        }

        String bonuslink = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_CARD_BONUSLINK[0]));
        if(bonuslink != null) {
            LoyaltyCard loyaltyBonuslink = new LoyaltyCard();
            loyaltyBonuslink.setNumber(bonuslink.replace(" ", ""));
            cards.setBonuslink(loyaltyBonuslink);
        }

        String caltexJourney = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_CARD_CALTEX_JOURNEY[0]));
        if(caltexJourney != null) {
            LoyaltyCard loyaltyCaltex = new LoyaltyCard();
            loyaltyCaltex.setNumber(caltexJourney.replace(" ", ""));
            cards.setCaltexJourney(loyaltyCaltex);
        }

        String bhpEcard = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_CARD_BHP_ECARD[0]));
        if(bhpEcard != null) {
            LoyaltyCard loyaltyBhp = new LoyaltyCard();
            loyaltyBhp.setNumber(bhpEcard.replace(" ", ""));
            cards.setBhpEcard(loyaltyBhp);
        }

        String socso = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_CARD_SOCSO[0]));
        if(socso != null) {
            LoyaltyCard loyaltySocso = new LoyaltyCard();
            loyaltySocso.setNumber(socso.replace(" ", ""));
            cards.setSocso(loyaltySocso);
        }

        String touchngo = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_USERDATA_CARD_TOUCHNGO[0]));
        if(touchngo != null) {
            LoyaltyCard loyaltyTouchngo = new LoyaltyCard();
            loyaltyTouchngo.setNumber(touchngo.replace(" ", ""));
            cards.setTouchngo(loyaltyTouchngo);
        }

        user.getUserData().setCards(cards);

        String photoFull = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_PHOTO_FULL[0]));
        String photoMarker = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_PHOTO_MARKER[0]));
        String photoThumb = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_PHOTO_THUMB[0]));

        // A Photo is attached when at least one of the three values is stored; otherwise
        // getPhoto() stays at whatever the new User holds by default.
        if (photoFull != null || photoMarker != null || photoThumb != null) {
            Photo photo = new Photo();
            photo.setFull(photoFull);
            photo.setMarker(photoMarker);
            photo.setThumb(photoThumb);
            user.setPhoto(photo);
        }

        Double latitude = cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_LOCATION_LATITUDE[0]));
        Double longitude = cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_LOCATION_LONGITUDE[0]));
        String trackedAt = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_LOCATION_TRACKED_AT[0]));
        // Unlike Photo, a Location is always built and attached, whatever the three columns hold.
        Location location = new Location();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTrackedAt(trackedAt);
        user.setLocation(location);

        // All five score values are read as text and parsed with Double.valueOf.
        String score = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_DRIVEMARK_SCORE[0]));
        String harshBrake = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_DRIVEMARK_HARSH_BRAKE[0]));
        String harshCorner = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_DRIVEMARK_HARSH_CORNER[0]));
        String harshAccelerate = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0]));
        String speedDrivemark = cursor.getString(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_DRIVEMARK_SPEED[0]));

        // The score column alone decides whether a Drivemark is rebuilt; the four breakdown
        // columns are parsed only in that case, and they were written together with the score in
        // toContentValues.
        if (score != null) {
            Drivemark drivemark = new Drivemark();
            drivemark.setScore(Double.valueOf(score));
            drivemark.getBreakdown().setHarshBrake(Double.valueOf(harshBrake));
            drivemark.getBreakdown().setHarshAccelerate(Double.valueOf(harshAccelerate));
            drivemark.getBreakdown().setHarshCorner(Double.valueOf(harshCorner));
            drivemark.getBreakdown().setSpeed(Double.valueOf(speedDrivemark));
            user.setDrivemark(drivemark);
        }

        // Stats and trip counts are always attached, read with getInt, even when the row was saved
        // without them.
        int distance = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_STATS_DISTANCE[0]));
        int duration = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_STATS_DURATION[0]));
        int totalTrips = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_STATS_TOTAL_TRIPS[0]));
        int safeTrips = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_STATS_SAFE_TRIPS[0]));

        Stats stats = new Stats();
        stats.setDistance(distance);
        stats.setDuration(duration);

        StatsTrips statsTrips = new StatsTrips();
        statsTrips.setSafe(safeTrips);
        statsTrips.setTotal(totalTrips);

        stats.setTrips(statsTrips);
        user.setStats(stats);

        // Ranks are likewise always attached, with the level read as an int.
        int rankLevel = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.USER_COLUMN_RANKS_LEVEL[0]));
        Ranks ranks = new Ranks();
        ranks.setLevel(rankLevel);
        user.setRanks(ranks);

        return user;
    }

    /**
     * Empties the users table by dropping it and running SQLiteHelper.CREATE_USERS to build it
     * again. It uses getDB directly, not the content resolver used by the other methods. The drop
     * must come first, as the create runs on a table name that has just been freed; IF EXISTS
     * keeps the first statement from failing when the table is already gone.
     */
    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS users");
        getDB().execSQL(SQLiteHelper.CREATE_USERS);
    }

}
