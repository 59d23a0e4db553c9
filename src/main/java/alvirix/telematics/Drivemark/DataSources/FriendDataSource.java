/*
 * Stores and reads friend records through the app's content resolver under the "friends" content
 * URI, flattening each Friend and its nested user, photo, location, score and stats into one row.
 * Writes go through toContentValues and reads through cursorToItem, so the two must agree on
 * column names, which both take from the first entry of each SQLiteHelper column array. Lookups,
 * updates and deletes all key on the friend user id column rather than the row id. getFriends
 * narrows all() to accepted friends, and truncate rebuilds the table on the database directly.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.Drivemark.Drivemark;
import alvirix.telematics.Drivemark.Model.Drivemak.Location;
import alvirix.telematics.Drivemark.Model.Drivemak.People.Friend;
import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.Stats;
import alvirix.telematics.Drivemark.Model.Drivemak.StatsTrips;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class FriendDataSource extends BaseDataSource {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private static String TAG = "FriendDataSource";

    /**
     * Inserts one row built by toContentValues and returns the same instance; the Uri returned by
     * insert is discarded, so the item is not changed by the insert.
     */
    public static Friend create(Friend item) {

        getResolver().insert(getContentUri("friends"), toContentValues(item));
        return item;
    }

    /**
     * Returns every stored friend in cursor order. Any exception, including a null cursor failing
     * on moveToFirst, is logged and ends the loop, so the caller gets the rows read so far or an
     * empty list, never null.
     */
    public static ArrayList<Friend> all() {
        ArrayList<Friend> items = new ArrayList<Friend>();

        try (Cursor cursor = getResolver().query(getContentUri("friends"), null, null, null, null)) {

            // For an empty cursor isAfterLast is already true after moveToFirst, so the body never
            // runs and the list stays empty.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Friend item = cursorToItem(cursor);
                items.add(item);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Friends List");
            Logger.e(TAG, e);
        }
        return items;
    }

    /**
     * Keeps only friends whose status is exactly "accepted", case included; a null status is
     * skipped by the outer check instead of throwing. Example: stored statuses accepted, pending
     * and null give a one-element list.
     */
    public static ArrayList<Friend> getFriends() {
        ArrayList<Friend> friends = all();
        ArrayList<Friend> newFriend = new ArrayList<Friend>();
        for (Friend f : friends) {
            if (f.getStatus() != null) {
                if (f.getStatus().equals("accepted")) {
                    newFriend.add(f);
                }
            }
        }
        return newFriend;
    }

    /**
     * Matches on the friend user id column, not the row id. When several rows share that id only
     * the first one returned is used; no match or any error gives null.
     */
    public static Friend get(String id) {
        Friend newItem = null;

        String[] args = { id };
        try (Cursor cursor = getResolver().query(getContentUri("friends"),
            null, SQLiteHelper.FRIENDS_COLUMN_FRIEND_USER_ID[0]
                            + " = ?",
                    args, null)) {
            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    newItem = cursorToItem(cursor);
                }
            }

        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Friends. Friends id: " + id);
            Logger.e(TAG, e);
        }

        return newItem;
    }

    /**
     * Rewrites every row whose friend user id matches the item's, with all columns from
     * toContentValues, including the id column. The count of updated rows is discarded, so an
     * update that matches nothing goes unnoticed by the caller.
     */
    public static Friend update(Friend item) {
        String[] args = {item.getFriendUserId()};
        getResolver().update(getContentUri("friends"), toContentValues(item), SQLiteHelper.FRIENDS_COLUMN_FRIEND_USER_ID[0]
                 + " = ?", args);
        return item;
    }

    /**
     * Removes every row with this friend user id; nothing happens if none match.
     */
    public static void delete(String id) {
        String[] args = {id};
        getResolver().delete(getContentUri("friends"), SQLiteHelper.FRIENDS_COLUMN_FRIEND_USER_ID[0] + " = ?", args);
    }

    /**
     * Flattens the friend and its user into column values. The user and its user data must be
     * non-null, since they are dereferenced unchecked. Photo, location, drivemark and stats are
     * optional: when absent, their keys are left out of the values rather than written as null.
     */
    public static ContentValues toContentValues(Friend item) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.FRIENDS_COLUMN_ID[0], item.getId());
        values.put(SQLiteHelper.FRIENDS_COLUMN_USER_ID[0], item.getUserId());
        values.put(SQLiteHelper.FRIENDS_COLUMN_FRIEND_USER_ID[0], item.getFriendUserId());
        values.put(SQLiteHelper.FRIENDS_COLUMN_STATUS[0], item.getStatus());
        values.put(SQLiteHelper.FRIENDS_COLUMN_UPDATED_AT[0], item.getUpdatedAt());
        values.put(SQLiteHelper.FRIENDS_COLUMN_CREATED_AT[0], item.getCreatedAt());
        values.put(SQLiteHelper.FRIENDS_COLUMN_CREATED_BY[0], item.getCreatedBy());
        values.put(SQLiteHelper.FRIENDS_COLUMN_DIRECTION[0], item.getDirection());
        values.put(SQLiteHelper.FRIENDS_COLUMN_MUTUAL[0], item.getMutual());
        values.put(SQLiteHelper.FRIENDS_COLUMN_USER_USER_ID[0], item.getUser().getId());
        values.put(SQLiteHelper.FRIENDS_COLUMN_USER_FACEBOOK_ID[0], item.getUser().getFacebookId());
        values.put(SQLiteHelper.FRIENDS_COLUMN_USER_CREATED_AT[0], item.getUser().getCreatedAt());
        values.put(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_NAME[0], item.getUser().getUserData().getName());
        values.put(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_EMAIL[0], item.getUser().getUserData().getEmail());
        values.put(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_PHONE[0], item.getUser().getUserData().getPhoneNumber());
        values.put(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_CITY[0], item.getUser().getUserData().getCity());
        values.put(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_STATE[0], item.getUser().getUserData().getState());
        values.put(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_COUNTRY[0], item.getUser().getUserData().getCountry());

        if (item.getUser().getPhoto() != null) {
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_PHOTO_FULL[0], item.getUser().getPhoto().getFull());
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_PHOTO_MARKER[0], item.getUser().getPhoto().getMarker());
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_PHOTO_THUMB[0], item.getUser().getPhoto().getThumb());
        }

        if (item.getUser().getLocation() != null) {
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_LOCATION_LATITUDE[0], item.getUser().getLocation().getLatitude());
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_LOCATION_LONGITUDE[0], item.getUser().getLocation().getLongitude());
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_LOCATION_TRACKED_AT[0], item.getUser().getLocation().getTrackedAt());
        }

        // A non-null drivemark is assumed to carry a non-null breakdown, which supplies the four
        // sub-scores.
        if (item.getUser().getDrivemark() != null) {
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_DRIVEMARK_SCORE[0], item.getUser().getDrivemark().getScore());
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_BRAKE[0],
                    item.getUser().getDrivemark().getBreakdown().getHarshBrake());
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_CORNER[0],
                    item.getUser().getDrivemark().getBreakdown().getHarshCorner());
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE[0],
                    item.getUser().getDrivemark().getBreakdown().getHarshAccelerate());
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_DRIVEMARK_SPEED[0],
                    item.getUser().getDrivemark().getBreakdown().getSpeed());
        }

        if (item.getUser().getStats() != null) {
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_STATS_DURATION[0], item.getUser().getStats().getDuration());
            values.put(SQLiteHelper.FRIENDS_COLUMN_USER_STATS_DISTANCE[0], item.getUser().getStats().getDistance());

            // Trip counts are written only when the stats hold a trips object; stats without trips
            // still save distance and duration.
            if (item.getUser().getStats().getTrips() != null) {
                values.put(SQLiteHelper.FRIENDS_COLUMN_USER_STATS_SAFE_TRIPS[0],
                        item.getUser().getStats().getTrips().getSafe());
                values.put(SQLiteHelper.FRIENDS_COLUMN_USER_STATS_TOTAL_TRIPS[0],
                        item.getUser().getStats().getTrips().getTotal());
            }
        }
        return values;
    }

    /**
     * Rebuilds a Friend from the cursor's current row, so the caller must first move the cursor
     * onto a valid row. It fills the User that a new Friend already holds, and that user's
     * UserData, instead of creating them.
     */
    private static Friend cursorToItem(Cursor cursor) {
        Friend item = new Friend();
        item.setId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_ID[0])));
        item.setUserId(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_ID[0])));
        item.setFriendUserId(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_FRIEND_USER_ID[0])));
        item.setStatus(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_STATUS[0])));
        item.setUpdatedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_UPDATED_AT[0])));
        item.setCreatedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_CREATED_AT[0])));
        item.setCreatedBy(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_CREATED_BY[0])));
        item.setDirection(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_DIRECTION[0])));
        item.setMutual(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_MUTUAL[0])));

        final User user = item.getUser();
        user.setId(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_USER_ID[0])));
        user.setFacebookId(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_FACEBOOK_ID[0])));
        user.setCreatedAt(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_CREATED_AT[0])));

        user.getUserData().setName(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_NAME[0])));
        user.getUserData().setEmail(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_EMAIL[0])));
        user.getUserData().setPhoneNumber(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_PHONE[0])));
        user.getUserData().setCity(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_CITY[0])));
        user.getUserData().setState(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_STATE[0])));
        user.getUserData().setCountry(cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_USERDATA_COUNTRY[0])));

        // The score columns are read as strings so that a missing score shows up as null; a stored
        // value is then parsed with Double.valueOf.
        String score = cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_DRIVEMARK_SCORE[0]));
        String hb = cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_BRAKE[0]));
        String hc = cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_CORNER[0]));
        String ha = cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_DRIVEMARK_HARSH_ACCELERATE[0]));
        String speed = cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_DRIVEMARK_SPEED[0]));

        // A drivemark is built only when a score was stored. Once it is, each breakdown column
        // must also be non-null and numeric, because Double.valueOf throws on null or unparsable
        // text; all() and get() catch and log that exception.
        if (score != null) {
            final Drivemark drivemark = new Drivemark();
            drivemark.setScore(Double.valueOf(score));
            drivemark.getBreakdown().setHarshBrake(Double.valueOf(hb));
            drivemark.getBreakdown().setHarshAccelerate(Double.valueOf(ha));
            drivemark.getBreakdown().setHarshCorner(Double.valueOf(hc));
            drivemark.getBreakdown().setSpeed(Double.valueOf(speed));
            user.setDrivemark(drivemark);
        }

        String photoFull = cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_PHOTO_FULL[0]));
        String photoMarker = cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_PHOTO_MARKER[0]));
        String photoThumb = cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_PHOTO_THUMB[0]));

        // A photo is attached when at least one of its three links is stored; the links that are
        // missing stay null.
        if (photoFull != null || photoMarker != null || photoThumb != null) {
            final Photo p = new Photo();
            p.setFull(photoFull);
            p.setMarker(photoMarker);
            p.setThumb(photoThumb);
            user.setPhoto(p);
        }

        // Stats and trips are always created here, whether or not they were saved. A friend read
        // back therefore always has non-null stats, trips and location, even where toContentValues
        // skipped them.
        int distance = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_STATS_DISTANCE[0]));
        int duration = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_STATS_DURATION[0]));
        int totalTrips = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_STATS_TOTAL_TRIPS[0]));
        int safeTrips = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_STATS_SAFE_TRIPS[0]));

        final Stats stats = new Stats();
        stats.setDistance(distance);
        stats.setDuration(duration);

        final StatsTrips trips = new StatsTrips();
        trips.setSafe(safeTrips);
        trips.setTotal(totalTrips);
        stats.setTrips(trips);

        user.setStats(stats);

        // getDouble returns a primitive that is then boxed, so latitude and longitude are never
        // null here, even when no location was stored.
        Double lat = cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_LOCATION_LATITUDE[0]));
        Double lng = cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_LOCATION_LONGITUDE[0]));
        String trackedAt = cursor.getString(cursor.getColumnIndex(SQLiteHelper.FRIENDS_COLUMN_USER_LOCATION_TRACKED_AT[0]));

        final Location location = new Location();
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTrackedAt(trackedAt);
        user.setLocation(location);

        return item;
    }

    /**
     * Empties the table by dropping it and recreating it from SQLiteHelper.CREATE_FRIENDS, working
     * on the database directly rather than through the resolver that the other methods use.
     */
    public static void truncate() {
        getDB().execSQL("DROP TABLE IF EXISTS friends");
        getDB().execSQL(SQLiteHelper.CREATE_FRIENDS);
    }
}
