/*
 * Reads and writes the scoreboard_country table through the content resolver inherited from
 * BaseDataSource, converting each Scoreboard to and from a flat row with the SQLiteHelper column
 * names. create flattens an object with toContentValues before inserting, while limit, all and get
 * run queries and rebuild each row with cursorToItem. The three read methods catch any exception,
 * log it under TAG, and return what they have: an empty or partly filled list, or null. truncate
 * does not use the resolver; it drops and recreates the table directly on the database from getDB.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.Scoreboard;
import alvirix.telematics.Drivemark.Model.Drivemak.Stats;
import alvirix.telematics.Drivemark.Model.Drivemak.StatsTrips;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class ScoreboardCountryDataSource extends BaseDataSource {

	/**
	 * Log tag used by every catch block in this class.
	 */
	private static String TAG = "ScoreboardCountryDataSource";

	/**
	 * The Uri returned by insert is ignored, so the caller gets back the same object it passed in,
	 * with no row identifier filled in.
	 */
	public static Scoreboard create(Scoreboard obj) {
		getResolver().insert(getContentUri("scoreboard_country"), toContentValues(obj));
		return obj;
	}

	/**
	 * Returns rows whose rank is greater than the first bound and at most the second, in ascending
	 * rank order. The args array is built as {position, limit}, so the first placeholder gets
	 * position and the second gets limit; a call limit(0, 10) asks for 0 < rank <= 10.
	 */
	public static ArrayList<Scoreboard> limit(int position, int limit) {

		String[] args = new String[] { String.valueOf(position), String.valueOf(limit) };

		ArrayList<Scoreboard> rows = new ArrayList<Scoreboard>();

		// Each column name is element 0 of its SQLiteHelper array. try-with-resources closes the
		// cursor. If the query returns null, the resource is skipped, moveToFirst throws, and the
		// catch below leaves the list empty.
		try (Cursor cursor = getResolver().query(getContentUri("scoreboard_country"), null , SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_RANK[0] + " > ? AND " + SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_RANK[0] + " <= ?", args, SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_RANK[0] + " ASC")) {
			// On an empty cursor, isAfterLast is already true, so the loop adds nothing and an
			// empty list is returned.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				rows.add(cursorToItem(cursor));
				cursor.moveToNext();
			}
		} catch (Exception e) {
			Logger.e(TAG, "Failed to get National Scoreboard");
			Logger.e(TAG, e);
		}

		// If a row fails to convert partway through, the rows read before the failure are still
		// returned.
		return rows;
	}

	/**
	 * No selection or sort order is given, so this returns every row in whatever order the
	 * provider produces.
	 */
	public static ArrayList<Scoreboard> all() {

		ArrayList<Scoreboard> rows = new ArrayList<Scoreboard>();
		try (Cursor cursor = getResolver().query(getContentUri("scoreboard_country"), null, null, null, null)) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				rows.add(cursorToItem(cursor));
				cursor.moveToNext();
			}
		} catch (Exception e) {
			Logger.e(TAG, "Failed to get National Scoreboard");
			Logger.e(TAG, e);
		}
		return rows;
	}

	/**
	 * Looks up a row by its id column and returns the first match. It returns null when nothing
	 * matches, when the cursor is null, or when the query throws.
	 */
	public static Scoreboard get(String id) {

		Scoreboard item = null;

		String[] args = new String[] { id };
		try (Cursor cursor = getResolver().query(getContentUri("scoreboard_country"), null, SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_ID[0] + " = ?", args, null)) {
			// The explicit null check means a null cursor returns null here without an exception
			// being logged.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				item = cursorToItem(cursor);
			}
		} catch (Exception e) {
			Logger.e(TAG, "Failed to get user Scoreboard: " + id);
			Logger.e(TAG, e);
		}

		return item;
	}

	/**
	 * The id, name, score, points, friend flag and rank are always put. Photo and stats columns
	 * are added only when those objects exist, and trip counts only when stats has a trips object.
	 * Any other column is left out of the values entirely.
	 */
	public static ContentValues toContentValues(Scoreboard scoreboard) {
		ContentValues values = new ContentValues();
		values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_ID[0], scoreboard.getId());
		values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_NAME[0], scoreboard.getName());
		values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_SCORE[0], scoreboard.getScore());
		values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_POINTS[0], scoreboard.getPoints());
		values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND[0], scoreboard.getFriend());
		values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_RANK[0], scoreboard.getRank());

		if (scoreboard.getPhoto() != null) {
			values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL[0], scoreboard.getPhoto().getFull());
			values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER[0], scoreboard.getPhoto().getMarker());
			values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB[0], scoreboard.getPhoto().getThumb());
		}

		if (scoreboard.getStats() != null) {
			values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE[0], scoreboard.getStats().getDistance());
			values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION[0], scoreboard.getStats().getDuration());
			if (scoreboard.getStats().getTrips() != null) {
				values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS[0], scoreboard.getStats().getTrips().getSafe());
				values.put(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS[0], scoreboard.getStats().getTrips().getTotal());
			}
		}

		return values;
	}

	/**
	 * Reads the row at the cursor's current position, so the caller positions the cursor first and
	 * advances it afterwards. Score is read as a double; the other numeric columns are read as
	 * ints.
	 */
	private static Scoreboard cursorToItem(Cursor cursor) {
		Scoreboard item = new Scoreboard();

		item.setId(cursor.getString(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_ID[0])));
		item.setName(cursor.getString(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_NAME[0])));
		item.setScore(cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_SCORE[0])));
		item.setPoints(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_POINTS[0])));
		item.setFriend(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_IS_FRIEND[0])));
		item.setRank(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_RANK[0])));


		String full = cursor.getString(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_PHOTO_FULL[0]));
		String marker = cursor.getString(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_PHOTO_MARKER[0]));
		String thumb = cursor.getString(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_PHOTO_THUMB[0]));

		// A Photo is attached only when at least one of its three columns is non-null. A row
		// written without a photo therefore reads back with getPhoto() null.
		if(full != null || marker != null || thumb != null) {
			Photo photo = new Photo();
			photo.setFull(full);
			photo.setMarker(marker);
			photo.setThumb(thumb);
			item.setPhoto(photo);
		}

		int distance = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_STATS_DISTANCE[0]));
		int duration = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_STATS_DURATION[0]));
		int totalTrips = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_STATS_TOTAL_TRIPS[0]));
		int safeTrips = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_COUNTRY_COLUMN_STATS_SAFE_TRIPS[0]));

		// Stats and StatsTrips are always built, unlike Photo. A row stored without stats still
		// reads back with a non-null getStats() and getTrips(), filled with whatever the cursor
		// gives for those columns.
		Stats stats = new Stats();
		stats.setDistance(distance);
		stats.setDuration(duration);
		StatsTrips statsTrips = new StatsTrips();
		statsTrips.setSafe(safeTrips);
		statsTrips.setTotal(totalTrips);
		stats.setTrips(statsTrips);
		item.setStats(stats);
		return item;
	}

	/**
	 * Empties the table by dropping it and recreating it from
	 * SQLiteHelper.CREATE_SCOREBOARD_COUNTRY. The drop runs first so the create statement starts
	 * from a table that does not exist.
	 */
	public static void truncate(){
		getDB().execSQL("DROP TABLE IF EXISTS scoreboard_country");
		getDB().execSQL(SQLiteHelper.CREATE_SCOREBOARD_COUNTRY);
	}

}
