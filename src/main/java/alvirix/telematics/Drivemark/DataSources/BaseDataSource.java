/*
 * Holds static database state shared by every data source subclass. init must run first, to create
 * the SQLiteHelper and capture the ContentResolver. After that, subclasses use the resolver for
 * queries and getDB for raw SQL. The writable database is opened lazily and reopened after close.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentResolver;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import alvirix.telematics.utils.DBContentProvider;
import alvirix.telematics.utils.SQLiteHelper;

public class BaseDataSource {

    private static final String TAG = "BaseDataSource";
    // Database fields
    private static SQLiteDatabase database;
    private static SQLiteHelper dbHelper;
    private static ContentResolver resolver;

    public static void init(Context context) {
        dbHelper = new SQLiteHelper(context);
        resolver = context.getContentResolver();
    }

    /**
     * Does nothing before init, which leaves database null, or while the database is already open.
     */
    public static void open() throws SQLException {
        if ((dbHelper != null) && ((database == null) || (!database.isOpen())))
            database = dbHelper.getWritableDatabase();
    }

    public static void close() {
        if (database == null) return;
        database.close();
        // Clearing the field makes the next getDB call open a fresh connection.
        database = null;
    }

    public static SQLiteDatabase getDB() {
        if (database == null || (!database.isOpen())) {
            open();
        }
        return database;
    }

    /**
     * Not cached; each call asks the helper, and it requires init to have run.
     */
    public static SQLiteDatabase getReadableDB() {
        return dbHelper.getReadableDatabase();
    }

    protected static ContentResolver getResolver() {
        return resolver;
    }

    protected static Uri getContentUri(String path) {
        return Uri.withAppendedPath(DBContentProvider.CONTENT_URI, path);
    }

    /**
     * Drops and recreates each listed table in turn. Tables whose sources are not listed here,
     * such as car_makers, keep their rows.
     */
    public static void truncateAll() {
        AddressDataSource.truncate();
        LogDataSource.truncate();
        PlatformVehicleDataSource.truncate();
        SettingsDataSource.truncate();
        SummariesDataSource.truncate();
        TravelsDataSource.truncate();
        TravelsPositionsDataSource.truncate();
        TravelsSummariesDataSource.truncate();
        UserDataSource.truncate();
        DrivemarkVehicleDataSource.truncate();
        FriendDataSource.truncate();
        ScoreboardCountryDataSource.truncate();
        ScoreboardFriendsDataSource.truncate();
        ScoreboardDistributionCountryDataSource.truncate();
        ScoreboardDistributionFriendsDataSource.truncate();
        ArticleDataSource.truncate();
        SummariesMonthlyDataSource.truncate();
        DeviceInfoDataSource.truncate();
        StoryDataSource.truncate();
        PersonalAccidentsDataSource.truncate();
    }

}
