/*
 * Builds the list of diagnostic checklist entries, each a Knowledgebase with a localized title, a
 * description and a numeric id. Six generic checks are always present, and a battery-optimization
 * entry is added on API 23 and later. At most one vendor entry is added, and only when deviceName
 * matches one of the device constants and that vendor's system package is installed. The public
 * constants pair device names with package and activity class names of vendor power-management
 * screens.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.Knowledgebase;
import alvirix.telematics.R;

public class AppDiagnosticDataSource {
    /**
     * Compared by exact, case-sensitive equals against the deviceName passed to list, so callers
     * must pass these lower-case forms.
     */
    public static String DEVICE_SAMSUNG = "samsung";
    public static String DEVICE_HUAWEI = "huawei";
    public static String DEVICE_REDMI = "redmi";
    public static String DEVICE_XIAOMI = "xiaomi";
    public static String DEVICE_VIVO = "vivo";
    public static String DEVICE_OPPO = "oppo";
    public static String DEVICE_OPPO_BATTERY = "oppo_battery";
    public static String DEVICE_TPLINK = "tp-link";

    //---------------------------------- Manufacturer Vendor Package Start ---------------------------------------//
    public static String HUAWEI_PACKAGE = "com.huawei.systemmanager";
    public static String REDMI_PACKAGE = "com.miui.powerkeeper";
    public static String VIVO_PACKAGE = "com.vivo.abe";
    public static String OPPO_PACKAGE = "com.coloros.oppoguardelf";
    /**
     * DEVICE_TPLINK is tied to the stock settings package rather than a vendor package, so its
     * install check in list tests for the platform settings app.
     */
    public static String TPLINK_PACKAGE = "com.android.settings";
    public static String SAMSUNG_BATTERY_PACKAGE = "com.samsung.android.lool";
    //---------------------------------- Manufacturer Vendor Package End ---------------------------------------//

    //---------------------------------- Manufacturer Vendor List Start ---------------------------------------//
    public static String HUAWEI_CLASS = HUAWEI_PACKAGE + ".appcontrol.activity.StartupAppControlActivity";
    public static String REDMI_CLASS = REDMI_PACKAGE + ".ui.HiddenAppsContainerManagementActivity";
    /**
     * Unlike HUAWEI_CLASS and REDMI_CLASS, this class name is not built from its package constant
     * and sits in a different package.
     */
    public static String VIVO_CLASS = "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity";
    public static String OPPO_CLASS = "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity";
    /**
     * Identical to OPPO_CLASS; both name the same activity.
     */
    public static String OPPO_BATTERY_CLASS = "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity";
    public static String TPLINK_CLASS = "com.android.settings.Settings$ManageApplicationsActivity";
    public static String SAMSUNG_BATTERY_CLASS = "com.samsung.android.sm.ui.battery.BatteryActivity";
    //---------------------------------- Manufacturer Vendor List End ---------------------------------------//

    public static ArrayList<Knowledgebase> list(Context context, String deviceName) {
        // Ids 1 through 7 belong to fixed generic checks, and every vendor entry uses id 8. The id
        // therefore separates generic checks but not vendors. deviceName must be non-null, because
        // each branch calls equals on it.
        ArrayList<Knowledgebase> lists = new ArrayList<>();

        lists.add(new Knowledgebase(context.getString(R.string.diagnostic_scoring_title), context.getString(R.string.diagnostic_scoring_description), 1));
        lists.add(new Knowledgebase(context.getString(R.string.diagnostic_gps_title), context.getString(R.string.diagnostic_gps_description), 2));
        lists.add(new Knowledgebase(context.getString(R.string.diagnostic_location_title), context.getString(R.string.diagnostic_location_description), 3));
        lists.add(new Knowledgebase(context.getString(R.string.diagnostic_network_title), context.getString(R.string.diagnostic_network_description), 4));
        lists.add(new Knowledgebase(context.getString(R.string.diagnostic_flight_mode_title), context.getString(R.string.diagnostic_flight_mode_description), 5));
        lists.add(new Knowledgebase(context.getString(R.string.diagnostic_battery_saver_title), context.getString(R.string.diagnostic_battery_saver_description), 6));

        // API 23 is Android 6.0, the first release with per-app battery optimization, so older
        // devices get no entry 7.
        if (Build.VERSION.SDK_INT >= 23) {
            lists.add(new Knowledgebase(context.getString(R.string.diagnostic_battery_optimization_disabled_title), context.getString(R.string.diagnostic_battery_optimization_disabled_description), 7));
        }

        // getPackageInfo throws NameNotFoundException when the vendor package is absent. The entry
        // is then skipped and only the stack trace is printed.
        if (deviceName.equals(DEVICE_HUAWEI)) {
            try {
                context.getPackageManager().getPackageInfo(HUAWEI_PACKAGE, 0);
                lists.add(new Knowledgebase(context.getString(R.string.diagnostic_huawei_title), context.getString(R.string.diagnostic_huawei_description), 8));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // DEVICE_XIAOMI and DEVICE_REDMI share one check against REDMI_PACKAGE and add the same
        // entry.
        if (deviceName.equals(DEVICE_XIAOMI) || deviceName.equals(DEVICE_REDMI)) {
            try {
                context.getPackageManager().getPackageInfo(REDMI_PACKAGE, 0);
                lists.add(new Knowledgebase(context.getString(R.string.diagnostic_xiaomi_title), context.getString(R.string.diagnostic_xiaomi_description), 8));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (deviceName.equals(DEVICE_VIVO)) {
            try {
                context.getPackageManager().getPackageInfo(VIVO_PACKAGE, 0);
                lists.add(new Knowledgebase(context.getString(R.string.diagnostic_vivo_title), context.getString(R.string.diagnostic_vivo_description), 8));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (deviceName.equals(DEVICE_OPPO)) {
            try {
                context.getPackageManager().getPackageInfo(OPPO_PACKAGE, 0);
                lists.add(new Knowledgebase(context.getString(R.string.diagnostic_oppo_title), context.getString(R.string.diagnostic_oppo_description), 8));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // For example, DEVICE_TPLINK on API 29 with the settings package present yields seven
        // generic entries plus this one, eight in all. On API 22 it yields six plus one.
        if (deviceName.equals(DEVICE_TPLINK)) {
            try {
                context.getPackageManager().getPackageInfo(TPLINK_PACKAGE, 0);
                lists.add(new Knowledgebase(context.getString(R.string.diagnostic_tplink_title), context.getString(R.string.diagnostic_tplink_description), 8));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Order is the generic checks by id, then the single vendor entry if there is one.
        return lists;
    }
}
