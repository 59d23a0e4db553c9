/*
 * Caches a friends scoreboard in the local "scoreboard_friends" table and reads it back as
 * Scoreboard objects. Reads and inserts go through the content resolver at the table's content
 * URI, while truncate works on the database directly. toContentValues flattens a Scoreboard, its
 * Photo and its nested Stats/StatsTrips into one row, and cursorToItem rebuilds that nesting from
 * the same columns. Read failures are logged and turned into an empty list or null instead of
 * being thrown.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.Scoreboard;
import alvirix.telematics.Drivemark.Model.Drivemak.Stats;
import alvirix.telematics.Drivemark.Model.Drivemak.StatsTrips;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class ScoreboardFriendsDataSource extends BaseDataSource
{
    private static String TAG = "ScoreboardFriendsDataSource";

    /**
     * Returns the object it was given; the result of the insert is discarded, so nothing on the
     * object reflects the stored row.
     */
    public static Scoreboard create(Scoreboard object)
    {
        ContentValues values = toContentValues(object);

        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("scoreboard_friends");

        resolver.insert(uri, values);

        return object;
    }

    public static ArrayList<Scoreboard> limit(int _from, int _to)
    {
        // Half-open rank window (_from, _to]: limit(0, 10) returns ranks 1 to 10, and a following
        // limit(10, 20) continues at rank 11 without repeating rank 10.
        String selection = SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_RANK[0] + " > ? AND " +
                            SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_RANK[0] + " <= ?";
        String[] args = new String[]{String.valueOf(_from), String.valueOf(_to)};

        ArrayList<Scoreboard> objects = new ArrayList<>();
        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("scoreboard_friends");

        // Rows come back sorted by rank so the list is already in leaderboard order.
        try (Cursor cursor = resolver.query(uri, null, selection, args, SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_RANK[0] + " ASC"))
        {
            // If the query gives back no cursor, moveToFirst throws here; the catch below logs it
            // and the method returns whatever was collected, usually an empty list.
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                objects.add(cursorToItem(cursor));
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "Failed to get Friends Scoreboard");
            Logger.e(TAG, e);
        }
        return objects;
    }

    /**
     * Same loop as limit, but with no filter or sort order, so the rows come back in whatever
     * order the provider returns them.
     */
    public static ArrayList<Scoreboard> all()
    {
        ArrayList<Scoreboard> objects = new ArrayList<>();
        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("scoreboard_friends");

        try (Cursor cursor = resolver.query(uri, null, null, null, null))
        {
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                objects.add(cursorToItem(cursor));
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "Failed to get Friends Scoreboard");
            Logger.e(TAG, e);
        }

        return objects;
    }

    /**
     * Returns null both when no row has this id and when the query fails, so callers cannot tell
     * the two cases apart.
     */
    public static Scoreboard get(String id)
    {
        Scoreboard object = null;
        String selection = SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_ID[0] + " = ?";
        String[] args = new String[]{id};

        ContentResolver resolver = getResolver();
        Uri uri = getContentUri("scoreboard_friends");

        try (Cursor cursor = resolver.query(uri, null, selection, args, null))
        {
            if (cursor != null)
            {
                // If several rows share the id, only the first one is read.
                if(cursor.getCount() > 0)
                {
                    cursor.moveToFirst();
                    object = cursorToItem(cursor);
                }
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "Failed to get Friends Scoreboard. Id: " + id);
            Logger.e(TAG, e);
        }

        return object;
    }

    /**
     * The photo and stats columns are only put into the values when those sub-objects exist, so a
     * Scoreboard without them produces a row in which those columns are not set by this method.
     */
    public static ContentValues toContentValues(Scoreboard object)
    {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_ID[0], object.getId());
        values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_NAME[0], object.getName());
        values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_SCORE[0], object.getScore());
        values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_POINTS[0], object.getPoints());
        values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND[0], object.getFriend());
        values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_RANK[0], object.getRank());

        if (object.getPhoto() != null)
        {
            values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL[0], object.getPhoto().getFull());
            values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER[0], object.getPhoto().getMarker());
            values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB[0], object.getPhoto().getThumb());
        }

        if (object.getStats() != null)
        {
            values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE[0], object.getStats().getDistance());
            values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION[0], object.getStats().getDuration());

            if (object.getStats().getTrips() != null)
            {
                values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS[0], object.getStats().getTrips().getSafe());
                values.put(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS[0], object.getStats().getTrips().getTotal());
            }
        }

        return values;
    }

    /**
     * Expects the cursor to be on a valid row; a missing column gives index -1, and the get call
     * then throws into the caller's catch.
     */
    private static Scoreboard cursorToItem(Cursor cursor)
    {
        Scoreboard object = new Scoreboard();
        object.setId(cursor.getString(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_ID[0])));
        object.setName(cursor.getString(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_NAME[0])));
        object.setScore(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_SCORE[0])));
        object.setPoints(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_POINTS[0])));
        object.setFriend(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_IS_FRIEND[0])));
        object.setRank(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_RANK[0])));

        String photo_full = cursor.getString(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_PHOTO_FULL[0]));
        String photo_marker = cursor.getString(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_PHOTO_MARKER[0]));
        String photo_thumb = cursor.getString(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_PHOTO_THUMB[0]));
        // A Photo is only attached when at least one of its three columns holds a value, so a row
        // stored without a photo reads back with a null photo.
        if (photo_full != null || photo_marker != null || photo_thumb != null)
        {
            Photo photo = new Photo();
            photo.setFull(photo_full);
            photo.setMarker(photo_marker);
            photo.setThumb(photo_thumb);

            object.setPhoto(photo);
        }

        int distance = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_STATS_DISTANCE[0]));
        int duration = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_STATS_DURATION[0]));
        int total_trips = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_STATS_TOTAL_TRIPS[0]));
        int safe_trips = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_FRIENDS_COLUMN_STATS_SAFE_TRIPS[0]));

        // Unlike Photo, Stats and StatsTrips are always built, so a row stored without stats still
        // reads back with a non-null Stats object holding whatever getInt returns for the empty
        // columns.
        Stats stats = new Stats();
        stats.setDuration(duration);
        stats.setDistance(distance);

        StatsTrips stats_trips = new StatsTrips();
        stats_trips.setSafe(safe_trips);
        stats_trips.setTotal(total_trips);

        stats.setTrips(stats_trips);
        object.setStats(stats);

        return object;
    }

    /**
     * Empties the table by dropping it and creating it again with SQLiteHelper's schema; the
     * second statement is needed, otherwise later create or query calls would find no table.
     */
    public static void truncate()
    {
        getDB().execSQL("DROP TABLE IF EXISTS scoreboard_friends");
        getDB().execSQL(SQLiteHelper.CREATE_SCOREBOARD_FRIENDS);
    }
}
