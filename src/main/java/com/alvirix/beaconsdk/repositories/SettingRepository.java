/*
 * Key-value store over the settings table, where every value is a string and each typed getter
 * parses it on read. Writes go through update(key, value), which looks the key up and either
 * rewrites the row it finds or inserts a new one. Booleans are stored as "1" or "0" and timestamps
 * as millisecond strings. Locations are stored as a "latitude,longitude" pair, with a companion
 * "<key>_updated_at" row holding the fix time. Missing or empty values read as 0, false or null
 * rather than raising errors.
 */
package com.alvirix.beaconsdk.repositories;

import android.content.ContentValues;
import android.database.Cursor;
import android.location.Location;

import com.alvirix.beaconsdk.models.SettingModel;
import com.alvirix.beaconsdk.utilities.SQLiteHelper;

import java.util.Locale;

public class SettingRepository extends BaseRepository<SettingModel> {

    public static final String IS_TRACKING = "tracking";
    public static final String IS_TRACKING_ENABLED = "tracking_enabled";
    public static final String IS_MANUAL_ENABLED = "manual_enabled";

    /**
     * Older key for the tracking timestamp, still read as a fallback by getTrackingLastUpdated.
     */
    private static final String LAST_UPDATED_OLD = "last_updated";
    private static final String TRACKING_LAST_UPDATED = "tracking_last_updated";
    private static final String GEOFENCE_LAST_UPDATED = "geofence_last_updated";
    private static final String GEOFENCE_CENTER = "geofence_location";
    private static final String LAST_ACCURATE_LOCATION = "last_accurate_location";
    private static final String LAST_INACCURATE_LOCATION = "last_inaccurate_location";
    private static final String GEOFENCE_LAST_DISTANCE = "geofence_last_distance";
    private static final String KILL_COUNT_TRACK = "kill_count_track";

    public SettingRepository() {
        this.tableCreation = SQLiteHelper.CREATE_SETTINGS;
        this.tableName = "settings";
        this.idField = "id";
    }

    @Override
    protected SettingModel newModel() {
        return new SettingModel();
    }

    @Override
    protected ContentValues toContentValues(SettingModel setting) {
        ContentValues values = new ContentValues();
        values.put(SQLiteHelper.SETTING_COLUMN_KEY[0], setting.getKey());
        values.put(SQLiteHelper.SETTING_COLUMN_VALUE[0], setting.getValue());

        return values;
    }

    @Override
    protected SettingModel cursorToItem(Cursor cursor) {
        SettingModel model = new SettingModel();

        model.setId(cursor.getLong(cursor.getColumnIndex("id")));
        model.setKey(cursor.getString(cursor.getColumnIndex(SQLiteHelper.SETTING_COLUMN_KEY[0])));
        model.setValue(cursor.getString(cursor.getColumnIndex(SQLiteHelper.SETTING_COLUMN_VALUE[0])));

        return model;
    }

    public boolean isTrackingEnabled() {
        String value = getString(IS_TRACKING_ENABLED);

        // Any stored value other than "0" counts as enabled, while a missing row or a null value
        // counts as disabled.
        return value != null && !value.equals("0");
    }

    public void enableTracking() {
        update(IS_TRACKING_ENABLED, "1");
    }

    public void disableTracking() {
        update(IS_TRACKING_ENABLED, "0");
    }

    public boolean isManualTrackingEnabled() {
        String value = getString(IS_MANUAL_ENABLED);

        return value != null && !value.equals("0");
    }

    public void enableManualTracking() {
        update(IS_MANUAL_ENABLED, "1");
    }

    public void disableManualTracking() {
        update(IS_MANUAL_ENABLED, "0");
    }

    public void toggleTracking(boolean isTracking) {
        update(IS_TRACKING, (isTracking ? "1" : "0"));
        // Each toggle also stamps the tracking last-updated time, whether or not the value
        // changed.
        updateTrackingLastUpdated();
    }

    public boolean isTracking() {
        SettingModel setting = get(IS_TRACKING);

        return setting != null && setting.getValue() != null && !setting.getValue().equals("0");
    }

    public SettingModel get(String key) {
        // Returned unchanged when no row matches, so callers receive a blank model and never null;
        // update relies on its id to spot a missing key.
        SettingModel model = new SettingModel();
        Cursor cursor = null;

        try {
            String[] args = new String[]{key};
            // Backticks keep the column name key from being read as an SQL keyword.
            cursor = getDB().query(this.tableName, null, "`key` = ?", args, null, null, null);

            if (cursor.moveToFirst()) {
                model = cursorToItem(cursor);
            }
        } catch (Exception e) {
            // The failure is stored in the logs table before it is rethrown, and the finally block
            // still closes the cursor.
            LogRepository.e(getClass().getSimpleName(), e);

            throw e;
        } finally{
            if(cursor != null) {
                cursor.close();
            }
        }

        return model;
    }

    public String getString(String key) {
        SettingModel setting = get(key);

        if(setting != null) {
            return setting.getValue();
        }

        return null;
    }

    private Long getLong(String key) {
        String value = getString(key);

        // Missing or empty values become 0; a non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        return value != null && !value.isEmpty() ? Long.parseLong(value) : 0;
    }

    private boolean getBoolean(String key) {
        String value = getString(key);

        // Only the exact string "1" is true here, unlike isTrackingEnabled, which accepts anything
        // but "0".
        return value != null && value.equals("1");
    }

    private int getInteger(String key) {
        String value = getString(key);

        return value != null && !value.isEmpty() ? Integer.parseInt(value) : 0;
    }

    private double getDouble(String key) {
        String value = getString(key);

        return value != null && !value.isEmpty() ? Double.parseDouble(value) : 0.0;
    }

    private Location getLocation(String key) {
        String value = getString(key);

        // A location cleared by updateLocation is stored as an empty string and so reads back as
        // null.
        if(value != null && !value.isEmpty()) {
            // Expects exactly two parts, as written by updateLocation; for example
            // "52.370216,4.895168" gives latitude 52.370216 and longitude 4.895168.
            String[] latlng = value.split(",");
            if(latlng.length == 2) {
                Location location = new Location("");
                location.setLatitude(Double.valueOf(latlng[0]));
                location.setLongitude(Double.valueOf(latlng[1]));

                // The fix time lives in a separate row; when that row is missing or empty, getLong
                // gives 0, which passes the check and sets the time to 0.
                Long timestamp = getLong(key + "_updated_at");

                if(timestamp >= 0) {
                    location.setTime(timestamp);
                }

                return location;
            }
        }

        return null;
    }

    public long getTrackingLastUpdated() {
        SettingModel settingOld = get(LAST_UPDATED_OLD);
        SettingModel settingNew = get(TRACKING_LAST_UPDATED);

        // Fallback to last updated key if value is null (due to missing row for tracking last updated)
        if((settingOld == null || settingOld.getValue() == null) && (settingNew == null || settingNew.getValue() == null)) {
            return 0;
        }

        if(settingNew != null && settingNew.getValue() != null) {
            return Long.parseLong(settingNew.getValue());
        } else if(settingOld != null && settingOld.getValue() != null) {
            return Long.parseLong(settingOld.getValue());
        }

        return 0;
    }

    public Long getGeofenceLastUpdated() {
        return getLong(GEOFENCE_LAST_UPDATED);
    }

    public double getGeofenceLastDistance() {
        return getDouble(GEOFENCE_LAST_DISTANCE);
    }

    public Location getGeofenceCenter() {
        return getLocation(GEOFENCE_CENTER);
    }

    public int getKillCountTrack() {
        return getInteger(KILL_COUNT_TRACK);
    }

    public Location getLastAccurateLocation() {
        return getLocation(LAST_ACCURATE_LOCATION);
    }

    public Location getLastInaccurateLocation() {
        return getLocation(LAST_INACCURATE_LOCATION);
    }

    public void update(String key, String newValue) {
        SettingModel setting = get(key);
        // An id of 0 is taken to mean the key has no row yet, so a new model with the key is
        // inserted; otherwise the existing row is rewritten in place, which keeps one row per key
        // as long as writes go through here.
        long itemId = setting.getId();

        if(itemId != 0) {
            setting.setValue(newValue);
            update(setting);
        } else {
            setting = new SettingModel();
            setting.setKey(key);
            setting.setValue(newValue);
            create(setting);
        }
    }

    public void updateTrackingLastUpdated() {
        update(TRACKING_LAST_UPDATED, String.valueOf(System.currentTimeMillis()));
    }

    public void updateGeofenceLastUpdated() {
        update(GEOFENCE_LAST_UPDATED, String.valueOf(System.currentTimeMillis()));
    }

    public void updateGeofenceLastDistance(double newValue) {
        update(GEOFENCE_LAST_DISTANCE, Double.toString(newValue));
    }

    public void updateGeofenceCenter(Location location) {
        updateLocation(GEOFENCE_CENTER, location);
    }

    public void updateLastAccurateLocation(Location location) {
        updateLocation(LAST_ACCURATE_LOCATION, location);
    }

    public void updateLastInaccurateLocation(Location location) {
        updateLocation(LAST_INACCURATE_LOCATION, location);
    }

    private void updateLocation(String key, Location location) {
        String timestampKey = key + "_updated_at";
        if(location != null) {
            // Locale.US forces a dot as the decimal separator, so the comma between the two
            // numbers stays the only comma; %f gives six decimal places, e.g. 52.3702157 becomes
            // "52.370216".
            String latlng = String.format(Locale.US, "%f,%f", location.getLatitude(), location.getLongitude());
            update(key, latlng);
            update(timestampKey, String.valueOf(location.getTime()));
        } else {
            // A null location sets both rows to empty strings rather than deleting them, and
            // getLocation reads that back as null.
            update(key, "");
            update(timestampKey, "");
        }
    }

    public void increaseKillCountTrack() {
        // A missing or empty count reads as 0, so the first call stores "1".
        int count = getInteger(KILL_COUNT_TRACK);
        count++;
        update(KILL_COUNT_TRACK, String.valueOf(count));
    }
}
