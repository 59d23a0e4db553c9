/*
 * Stores and reads score distribution rows for the scoreboard_distribution_friends table, each
 * holding a score and a count. create inserts through the content resolver, and all and get query
 * it, turning each row into a ScoreboardDistributions through cursorToItem. Failures are not
 * caught here and pass up to the caller. truncate works on the database directly, dropping and
 * recreating the table.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.Scoreboard.ScoreboardDistributions;
import alvirix.telematics.utils.SQLiteHelper;

public class ScoreboardDistributionFriendsDataSource extends BaseDataSource {

	public static ScoreboardDistributions create(ScoreboardDistributions obj) {
		getResolver().insert(getContentUri("scoreboard_distribution_friends"), toContentValues(obj));
		return obj;
	}

	public static ArrayList<ScoreboardDistributions> all() {

		ArrayList<ScoreboardDistributions> rows = new ArrayList<>();

		// If the provider returns a null cursor, this returns an empty list. Otherwise every row
		// is read and the cursor is closed.
		Cursor cursor = getResolver().query(getContentUri("scoreboard_distribution_friends"), null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				rows.add(cursorToItem(cursor));
				cursor.moveToNext();
			}
			cursor.close();
		}

		return rows;
	}

	/**
	 * Finds a row by equality on the score column. If several rows share that score, only the
	 * first one returned is used; null means no match or a null cursor.
	 */
	public static ScoreboardDistributions get(int score) {

		ScoreboardDistributions item = null;
		String[] args = new String[] { String.valueOf(score) };
		Cursor cursor = getResolver().query(getContentUri("scoreboard_distribution_friends"), null, SQLiteHelper.SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[0] + " = ?", args, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				item = cursorToItem(cursor);
			}
			cursor.close();
		}

		return item;
	}

	/**
	 * Writes only score and count; both go into the friends table's own columns.
	 */
	public static ContentValues toContentValues(ScoreboardDistributions scoreboard) {
		ContentValues values = new ContentValues();
		values.put(SQLiteHelper.SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[0], scoreboard.getScore());
		values.put(SQLiteHelper.SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT[0], scoreboard.getCount());
		return values;
	}

	/**
	 * Converts the cursor's current row only; moving the cursor is left to the calling loop or
	 * lookup.
	 */
	private static ScoreboardDistributions cursorToItem(Cursor cursor) {
		ScoreboardDistributions item = new ScoreboardDistributions();

		item.setScore(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_SCORE[0])));
		item.setCount(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.SCOREBOARD_DISTRIBUTION_FRIENDS_COLUMN_COUNT[0])));
		return item;
	}

	/**
	 * Clears every row by dropping the table and recreating it from
	 * SQLiteHelper.CREATE_SCOREBOARD_DISTRIBUTION_FRIENDS; the drop has to run before the create.
	 */
	public static void truncate(){
		getDB().execSQL("DROP TABLE IF EXISTS scoreboard_distribution_friends");
		getDB().execSQL(SQLiteHelper.CREATE_SCOREBOARD_DISTRIBUTION_FRIENDS);
	}

}
