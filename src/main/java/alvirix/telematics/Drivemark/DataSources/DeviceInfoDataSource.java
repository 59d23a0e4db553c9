/*
 * Stores a snapshot of device state (model, OS, app version, tracking, GPS, network and battery)
 * as rows of the "device_info" table through the content resolver from the base class, and reads
 * it back. create flattens the nested DeviceInfo into columns with toContentValues and inserts it,
 * while all queries every row and rebuilds each one with cursorToItem. get is a shortcut to the
 * first row that all returns. truncate works on the database directly, dropping and recreating the
 * table, and the column lists in toContentValues and cursorToItem must be kept in step.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.App;
import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.Battery;
import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.Device;
import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.DeviceInfo;
import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.Gps;
import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.Network;
import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.Os;
import alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo.Tracking;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

public class DeviceInfoDataSource extends BaseDataSource {

    private static String TAG = DeviceInfoDataSource.class.getSimpleName();

    /*
	 * ---------------------- ACTION METHOD -----------------------
	 */

    public static DeviceInfo create(DeviceInfo record) {
        ContentValues values = toContentValues(record);
        // The URI returned by insert is ignored, and the method returns the same object it was
        // given rather than one read back from the table.
        getResolver().insert(getContentUri("device_info"), values);

        return record;
    }

    public static ArrayList<DeviceInfo> all() {
        ArrayList<DeviceInfo> records = new ArrayList<>();

        try (
                Cursor cursor = getResolver().query(getContentUri("device_info"), null, null, null, null)
        ) {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // does not run and an empty list is returned; a null cursor instead throws here and
            // ends in the catch below.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DeviceInfo record = cursorToItem(cursor);
                records.add(record);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // Any failure, including a column that getColumnIndex cannot find inside cursorToItem,
            // is logged and the rows already read are returned, so callers may get a partial list
            // rather than an exception.
            Logger.e(TAG, "Failed to get Device Info");
            Logger.e(TAG, e);
        }

        return records;
    }

    public static DeviceInfo get() {
        DeviceInfo record = new DeviceInfo();

        // The query passes no sort order, so the first row is whatever order the provider returns;
        // with no rows a freshly constructed DeviceInfo is returned instead of null.
        ArrayList<DeviceInfo> records = all();
        if (records.size() > 0) {
            return records.get(0);
        }

        return record;
    }

    /*
     * ---------------------- HELPER METHOD -----------------------
     */

    public static ContentValues toContentValues(DeviceInfo row) {
        // A section is written only when its sub-object is non-null, and the first element of each
        // SQLiteHelper column array serves as the column name; an omitted section's columns are
        // left out of the insert, so the table decides their stored value.
        ContentValues values = new ContentValues();

        if (row.getDevice() != null) {
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_DEVICE_MODEL[0], row.getDevice().getModel());
        }

        if (row.getOs() != null) {
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_OS_PLATFORM[0], row.getOs().getPlatform());
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_OS_VERSION[0], row.getOs().getVersion());
        }

        if (row.getApp() != null) {
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_APP_VERSION[0], row.getApp().getVersion());
        }

        if (row.getTracking() != null) {
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_TRACKING_ENABLED[0], row.getTracking().getEnabled());
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED[0], row.getTracking().getLastStarted());
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED[0], row.getTracking().getLastEnded());
        }

        if (row.getGps() != null) {
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_GPS_ENABLED[0], row.getGps().getEnabled());
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_GPS_PERMISSION[0], row.getGps().getPermission());
        }

        if (row.getNetwork() != null) {
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_NETWORK_NAME[0], row.getNetwork().getName());
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_NETWORK_ENABLED[0], row.getNetwork().getEnabled());
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE[0], row.getNetwork().getAirplaneMode());
        }

        if (row.getBattery() != null) {
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER[0], row.getBattery().getPowerSaver());
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION[0], row.getBattery().getAppOptimization());
            values.put(SQLiteHelper.DEVICE_INFO_COLUMN_BATTERY_LEVEL[0], row.getBattery().getLevel());
        }

        return values;
    }

    /**
     * Reads the cursor's current row without moving it; the loop in all advances the cursor
     * between calls.
     */
    private static DeviceInfo cursorToItem(Cursor cursor) {
        DeviceInfo record = new DeviceInfo();

        // Device
        String model = cursor.getString(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_DEVICE_MODEL[0]));
        // Device, Os and App are attached only when their text columns are non-null, whereas
        // Tracking, Gps, Network and Battery are always attached from getInt values, so a record
        // saved with a null Gps comes back with a Gps object.
        if (model != null) {
            Device device = new Device();
            device.setModel(model);
            record.setDevice(device);
        }

        // OS
        String platform = cursor.getString(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_OS_PLATFORM[0]));
        String os_version = cursor.getString(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_OS_VERSION[0]));
        // Either value is enough: a row with a platform but no OS version yields an Os whose
        // version is null.
        if (platform != null || os_version != null) {
            Os os = new Os();
            os.setPlatform(platform);
            os.setVersion(os_version);
            record.setOs(os);
        }

        // App
        String app_version = cursor.getString(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_APP_VERSION[0]));
        if (app_version != null ) {
            App app = new App();
            app.setVersion(app_version);
            record.setApp(app);
        }

        // Tracking
        int tracking_enabled = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_TRACKING_ENABLED[0]));
        String tracking_last_started = cursor.getString(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_TRACKING_LAST_STARTED[0]));
        String tracking_last_ended = cursor.getString(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_TRACKING_LAST_ENDED[0]));
        Tracking tracking = new Tracking();
        tracking.setEnabled(tracking_enabled);
        // The enabled flag is always set, but both timestamps stay at the Tracking defaults unless
        // at least one of them is stored; when one is present both are set, the other possibly to
        // null.
        if (tracking_last_started != null || tracking_last_ended != null) {
            tracking.setLastStarted(tracking_last_started);
            tracking.setLastEnded(tracking_last_ended);
        }
        record.setTracking(tracking);

        // GPS
        int gps_enabled = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_GPS_ENABLED[0]));
        int gps_permission = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_GPS_PERMISSION[0]));
        Gps gps = new Gps();
        gps.setEnabled(gps_enabled);
        gps.setPermission(gps_permission);
        record.setGps(gps);

        // Network
        String network_name = cursor.getString(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_NETWORK_NAME[0]));
        int network_enabled = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_NETWORK_ENABLED[0]));
        int network_airplane_mode = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_NETWORK_AIRPLANE_MODE[0]));
        Network network = new Network();
        // The network name is copied even when null, unlike the device model and app version
        // checks above.
        network.setName(network_name);
        network.setEnabled(network_enabled);
        network.setAirplaneMode(network_airplane_mode);
        record.setNetwork(network);

        // Battery
        int battery_power_saver = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_BATTERY_POWER_SAVER[0]));
        int battery_app_optimization = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_BATTERY_APP_OPTIMIZATION[0]));
        int battery_level = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.DEVICE_INFO_COLUMN_BATTERY_LEVEL[0]));
        Battery battery = new Battery();
        battery.setPowerSaver(battery_power_saver);
        battery.setAppOptimization(battery_app_optimization);
        battery.setLevel(battery_level);
        record.setBattery(battery);

        return record;
    }

    public static void truncate() {
        // Dropping the table and then running its create statement leaves an empty table with the
        // current schema; running the create statement alone would not remove existing rows.
        getDB().execSQL("DROP TABLE IF EXISTS " + "device_info");
        getDB().execSQL(SQLiteHelper.CREATE_DEVICE_INFO);
    }

}
