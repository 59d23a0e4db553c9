/*
 * Represents one stored key/value pair and offers static typed accessors over the settings store.
 * Every read goes through getString, which looks the key up with SettingsDataSource.get, and the
 * typed helpers parse that string. Every write goes through update, which edits the existing row
 * or creates a new one. Values are always stored as strings: booleans as "1" or "0", and counters
 * as decimal text.
 */
package alvirix.telematics.Drivemark.Model.Local;

import alvirix.telematics.Drivemark.DataSources.BaseDataSource;
import alvirix.telematics.Drivemark.DataSources.SettingsDataSource;

public class Setting extends BaseDataSource {

    private static final String DRIVEMARK_VEHICLE_SYNC = "drivemark_vehicle_sync";
    private static final String PLATFORM_TOKEN = "platform_token";
    private static final String PLATFORM_TOKEN_RELOGIN_RETRY = "platform_token_relogin_retry";

    private long Id;

    private String key;

    private String value;

    public Setting() {
    }

    public Setting(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns null both when no row exists for the key and when the row's value is null.
     */
    public static String getString(String key) {
        Setting setting = SettingsDataSource.get(key);

        return (setting != null) ? setting.getValue() : null;
    }

    private static Long getLong(String key) {
        String value = getString(key);

        return (value != null) ? Long.parseLong(value) : 0;
    }

    /**
     * An absent key gives 0. A value that is not a decimal integer makes parseInt throw
     * NumberFormatException.
     */
    private static int getInt(String key) {
        String value = getString(key);

        return (value != null) ? Integer.parseInt(value) : 0;
    }

    /**
     * Only the exact string "1" is true; a missing key, "0" or any other text is false.
     */
    private static boolean getBoolean(String key) {
        String value = getString(key);

        return (value != null && value.equals("1")) ? true : false;
    }

    public static boolean isDrivemarkVehicleSynchronized() {
        return getBoolean(DRIVEMARK_VEHICLE_SYNC);
    }

    /**
     * Stores "1" when isDone is true, otherwise "0".
     */
    public static void setDrivemarkVehicleSynchronized(boolean isDone) {
        update(DRIVEMARK_VEHICLE_SYNC, isDone ? "1" : "0");
    }

    public static String getPlatformToken() {
        return getString(PLATFORM_TOKEN);
    }

    public static void updatePlatformToken(String token) {
        update(PLATFORM_TOKEN, token);
    }

    public static int getPlatformReloginRetry() {
        return getInt(PLATFORM_TOKEN_RELOGIN_RETRY);
    }

    /**
     * Reads the current count and writes it back plus one. For example, a stored "2" becomes "3",
     * and an absent key becomes "1" because getInt returns 0.
     */
    public static void incrementPlatformReloginRetry() {
        update(PLATFORM_TOKEN_RELOGIN_RETRY, Integer.toString(getPlatformReloginRetry() + 1));
    }

    public static void resetPlatformReloginRetry() {
        update(PLATFORM_TOKEN_RELOGIN_RETRY, Integer.toString(0));
    }

    /**
     * Edits in place only when the lookup returns a row with a non-zero id. Otherwise a new
     * Setting with this key and value is passed to SettingsDataSource.create.
     */
    public static void update(String key, String value) {
        Setting setting = SettingsDataSource.get(key);

        if (setting != null && setting.getId() != 0) {
            setting.setValue(value);
            SettingsDataSource.update(setting);
        } else {
            Setting newSetting = new Setting();
            newSetting.setKey(key);
            newSetting.setValue(value);
            SettingsDataSource.create(newSetting);
        }
    }
}
