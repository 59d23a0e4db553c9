/*
 * Gathers diagnostics into three text files in an app folder on external storage and opens a
 * chooser to email them as attachments. send is the entry point: it checks storage state and write
 * permission, then writes the info file, the app log file and the SDK log file, and stops with an
 * error message if any of them or the folder is missing. The info file and the subject line also
 * read static state set beforehand through setTrip, setTravels, setInformationAccurate and
 * setDocuments, and that state stays in place across later calls until it is overwritten. When
 * write permission is missing, send only asks for it and returns, so the caller must call send
 * again once it is granted.
 */
package alvirix.telematics.utils;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.alvirix.beaconsdk.BeaconSDK;
import com.alvirix.beaconsdk.models.LogModel;
import com.alvirix.beaconsdk.models.TripModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Locale;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.LogDataSource;
import alvirix.telematics.Drivemark.DataSources.UserDataSource;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Local.LocalLog;
import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.R;
import alvirix.telematics.core.BaseActivity;

public class FeedbackSender {

    private static final String TAG = "FeedbackSender";
    /**
     * Appended to the external storage root to form the folder that holds all three files;
     * getDirectory creates only its last segment.
     */
    private static final String PATH = "/Android/data/alvirix.telematics";
    /**
     * Unsynced trip whose start and end get their own section in the info file while non-null.
     */
    private static TripModel trip;
    /**
     * Trip details from the platform; while non-null they add a section with dates, stats, overall
     * score and the four sub-scores.
     */
    private static Travels travels;
    /**
     * Vote for the subject tag: null leaves the subject without a tag, and true or false picks
     * which emoji follows vote.
     */
    private static Boolean accurate;
    /**
     * Label with a trailing space that precedes the emoji in the subject; it is set together with
     * accurate by setInformationAccurate or setDocuments.
     */
    private static String vote;

    /**
     * Writes one entry followed by the platform line separator; PrintWriter reports write errors
     * only through checkError rather than by throwing.
     */
    private static void writeToPrintWrite(PrintWriter printWriter, String data) {
        printWriter.write(data);
        printWriter.append(System.getProperty("line.separator"));
    }

    @Nullable
    private static File getDirectory() {
        // mkdir creates only the final folder, so it fails if a parent is missing; the path is
        // still returned in that case, and send rejects it through its exists() check.
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + PATH);
        if (!path.exists()) {
            path.mkdir();
        }
        if (!path.exists()) {
            Log.d(TAG, "Unable to create directory.");
        }
        return path;
    }

    @Nullable
    private static File getInfoFile(final File path, final Activity activity) {
        // Any exception raised while collecting data or writing, including one from a null current
        // user or vehicle, is logged with its stack trace and turns into a null result.
        try {
            File file = new File(path, "info.txt");
            // Creating the file here lets a creation failure return null before any data is
            // gathered.
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    Log.d(TAG, "Unable to create info file.");
                    return null;
                }
            }
            Log.d(TAG, "info.txt: " + file.getAbsolutePath());
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

            // Get Trip
            int totalSynced = 0;
            String lastTrackedAt = "None";
            ArrayList<TripModel> all = BeaconSDK.trip.all();
            int total = all.size();
            if (all.size() > 0) {
                // Counts synced trips (sync flag 1) and keeps the start time of the last synced
                // trip in list order; for example, flags 1,0,1 give totalSynced 2, totalUnsynced 1
                // and the third trip's start, while no synced trip leaves None.
                for (TripModel trip : all) {
                    if (trip.getSync() == 1) {
                        totalSynced += 1;
                        lastTrackedAt = trip.getStartedAt();
                    }
                }
            }
            int totalUnsynced = total - totalSynced;
            // As printed in RECORDS below, index 0 is treated as unsynced positions and index 1 as
            // synced positions, and their sum is the total.
            int[] syncCounts = BeaconSDK.position.getSyncCounts();

            // Current vehicle and user
            DrivemarkVehicle drivemarkVehicle = DrivemarkVehicleDataSource.getCurrent();
            User user = UserDataSource.getCurrent();

            // Battery setting
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            // True means the system still optimizes the app's battery use, and false means the app
            // is exempt; the value is null below Android M, where the check does not exist, or
            // without a PowerManager, and it is then printed as Unknown.
            Boolean enableBatteryOptimization =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && powerManager != null
                    ? Boolean.valueOf(!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName()))
                    : null;

            // GPS Status
            String isGPSEnable = "unknown";
            String isNetworkEnable = "unknown";
            // Without a LocationManager both providers stay reported as unknown instead of
            // failing.
            if (locationManager != null) {
                isGPSEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "enabled" : "disabled";
                isNetworkEnable =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? "enabled" : "disabled";
            }

            // Location permissions
            boolean locationPermission =
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;

            // Geofence info
            String geofenceCenter = "-";
            // Each geofence line shows the location's toString plus its fix time formatted by
            // DateFormatter, or a dash when no location is stored.
            Location center = BeaconSDK.setting.getLastAccurateLocation();
            if (center != null) {
                geofenceCenter =
                    String.format(
                        Locale.US,
                        "%s, [%s]",
                        center,
                        DateFormatter.toDateTime(center.getTime()));
            }
            String geofenceLastLocation = "-";
            Location lastAccurateLocation = BeaconSDK.setting.getLastAccurateLocation();
            if (lastAccurateLocation != null) {
                geofenceLastLocation =
                    String.format(
                        Locale.US,
                        "%s, [%s]",
                        lastAccurateLocation,
                        DateFormatter.toDateTime(lastAccurateLocation.getTime()));
            }
            String geofenceLastAccurateLocation = "-";
            Location lastLocation = BeaconSDK.setting.getLastAccurateLocation();
            if (lastLocation != null) {
                geofenceLastAccurateLocation =
                    String.format(
                        Locale.US,
                        "%s, [%s]",
                        lastLocation,
                        DateFormatter.toDateTime(lastLocation.getTime()));
            }

            // Opening without append truncates the file, so every report replaces the previous one
            // instead of growing it.
            FileOutputStream outFile = new FileOutputStream(file);
            PrintWriter out = new PrintWriter(outFile);
            writeToPrintWrite(out, "## DEVICE ##");
            writeToPrintWrite(out, "User Id: " + user.getId());
            writeToPrintWrite(out, "Vehicle Id: " + drivemarkVehicle.getVehicleId());
            writeToPrintWrite(out, "Email: " + user.getUserData().getEmail());
            writeToPrintWrite(out, "App Version: " + pInfo.versionName + " (" + pInfo.versionCode + ")");
            writeToPrintWrite(out, "Android: " + Build.VERSION.RELEASE);
            writeToPrintWrite(out, "Device: " + Build.MANUFACTURER + " " + Build.MODEL);
            writeToPrintWrite(out, "Location Permission: " + locationPermission);
            writeToPrintWrite(out, "Location (GPS) Enabled: " + isGPSEnable);
            writeToPrintWrite(out, "Location (Network) Enabled: " + isNetworkEnable);
            writeToPrintWrite(
                out,
                "Battery Optimization: "
                    + (enableBatteryOptimization != null ? enableBatteryOptimization : "Unknown"));
            writeToPrintWrite(
                out,
                "Power Save Mode: "
                    + (powerManager != null
                    ? powerManager.isPowerSaveMode()
                    : "Unknown"));
            writeToPrintWrite(out, "Endpoint: " + AppPreferences.getEndpoint());
            writeToPrintWrite(out, "----------------");
            writeToPrintWrite(out, "## TRACKING ##");
            // Prints the configured auto start flag, the live SDK state and the raw stored setting
            // one after another.
            writeToPrintWrite(out, "Is tracking Enabled: " + BeaconSDK.config.autoStart);
            writeToPrintWrite(out, "Is tracking: " + BeaconSDK.isCurrentlyTracking());
            writeToPrintWrite(out, "Is tracking (value): " + BeaconSDK.setting.getString("tracking"));
            // The same tracking timestamp appears once formatted and once as its raw value.
            writeToPrintWrite(out, "Last updated: " + DateFormatter.toDateTime(BeaconSDK.setting.getTrackingLastUpdated()));
            writeToPrintWrite(out, "Last updated (value): " + BeaconSDK.setting.getTrackingLastUpdated());
            writeToPrintWrite(out, "Kill Count: " + BeaconSDK.setting.getKillCountTrack());
            writeToPrintWrite(out, "----------------");
            writeToPrintWrite(out, "## GEOFENCE ##");
            writeToPrintWrite(out, "Center: " + geofenceCenter);
            writeToPrintWrite(out, "Accurate Last Location: " + geofenceLastAccurateLocation);
            writeToPrintWrite(out, "Inaccurate Last Location: " + geofenceLastLocation);
            writeToPrintWrite(out, "Last Updated: " + DateFormatter.toDateTime(BeaconSDK.setting.getGeofenceLastUpdated()));
            writeToPrintWrite(out, "Last Distance: " + BeaconSDK.setting.getGeofenceLastDistance() + "m");
            writeToPrintWrite(out, "----------------");
            writeToPrintWrite(out, "## RECORDS ##");
            writeToPrintWrite(out, "Total Trips: " + total);
            // First and last trip follow the order of the list returned by BeaconSDK.trip.all();
            // with no trips both lines print None.
            writeToPrintWrite(out, "First Trip: " + (all.size() > 0 ? all.get(0).getStartedAt() : "None"));
            writeToPrintWrite(out, "Last Trip: " + (all.size() > 0 ? all.get(all.size() - 1).getStartedAt() : "None"));
            writeToPrintWrite(out, "Total Synced Trips: " + totalSynced);
            writeToPrintWrite(out, "Last Synced Trips: " + lastTrackedAt);
            writeToPrintWrite(out, "Total Unsynced Trips: " + totalUnsynced);
            writeToPrintWrite(out, "Total Positions: " + (syncCounts[0] + syncCounts[1]));
            writeToPrintWrite(out, "Total Synced Positions: " + syncCounts[1]);
            writeToPrintWrite(out, "Total Unsynced Positions: " + syncCounts[0]);
            writeToPrintWrite(out, "----------------");
            writeToPrintWrite(out, "## SETTINGS ##");

            // Optional sections appear only while the static trip or travels field is set, and
            // they remain in every later report until cleared with null.
            if (trip != null) {
                writeToPrintWrite(out, "----------------");
                writeToPrintWrite(out, "## TRIP (UNSYNCED) ##");
                writeToPrintWrite(out, "Start: " + trip.getStartedAt());
                writeToPrintWrite(out, "End: " + trip.getEndedAt());
            }
            if (travels != null) {
                writeToPrintWrite(out, "----------------");
                writeToPrintWrite(out, "## TRIP DETAILS ##");
                writeToPrintWrite(out, "Trip Id: " + travels.getId());
                // A null start, end or drivemark object on travels throws here and makes the whole
                // method return null.
                writeToPrintWrite(out, "Start: " + DateFormatter.toServerDateTime(DateFormatter.parse(travels.getStart().getTrackedAt())));
                writeToPrintWrite(out, "End: " + DateFormatter.toServerDateTime(DateFormatter.parse(travels.getEnd().getTrackedAt())));
                writeToPrintWrite(out, "Distance: " + StatsFormatter.getDistance(travels.getDistance()) + " km");
                writeToPrintWrite(out, "Duration: " + StatsFormatter.getDuration(activity, travels.getDuration()));
                writeToPrintWrite(out, "Max Speed: " + StatsFormatter.getSpeed(travels.getMaxSpeed()) + "km/h");
                writeToPrintWrite(out, "Average Speed: " + StatsFormatter.getSpeed(travels.getAverageSpeed()) + "km/h");
                writeToPrintWrite(out, "Score: " + travels.getScore());
                writeToPrintWrite(out, "Cornering score: " + travels.getDrivemark().getHarshCorner().getScore());
                writeToPrintWrite(out, "Brake score: " + travels.getDrivemark().getHarshBrake().getScore());
                writeToPrintWrite(out, "Accelerate score: " + travels.getDrivemark().getHarshAccelerate().getScore());
                writeToPrintWrite(out, "Speed score: " + travels.getDrivemark().getSpeed().getScore());
            }
            writeToPrintWrite(out, "----------------");
            writeToPrintWrite(out, "## ALL TRIPS ##");
            // One block per trip; the loop variable shadows the static trip field, so every field
            // read below comes from the listed trip.
            for (TripModel trip : all) {
                writeToPrintWrite(
                    out,
                    String.format(
                        Locale.US,
                        "Trip %d (%s)",
                        trip.getId(),
                        trip.isValid() ? "Valid" : "Invalid"));
                // A sync flag of 1 means uploaded; any other value is shown as pending upload.
                writeToPrintWrite(
                    out,
                    String.format(
                        Locale.US,
                        " - Status: %s",
                        trip.getSync() == 1 ? "uploaded" : "pending upload"));
                // Start and end times are labelled GMT+0000 as stored, and coordinates are printed
                // by %f with six decimals.
                writeToPrintWrite(
                    out,
                    String.format(
                        Locale.US,
                        " - Start: %s GMT+0000 [%f,%f]",
                        trip.getStartedAt(),
                        trip.getStartLatitude(),
                        trip.getStartLongitude()));
                writeToPrintWrite(
                    out,
                    String.format(
                        Locale.US,
                        " - End: %s GMT+0000 [%f,%f]",
                        trip.getEndedAt(),
                        trip.getEndLatitude(),
                        trip.getEndLongitude()));
                writeToPrintWrite(
                    out,
                    String.format(Locale.US, " - Duration: %s", TimeFormatter.toHMS(trip.getDuration())));
                // Distance is divided by 1000 to print in km, so 12340 prints 12.34km; max speed
                // is printed as stored.
                writeToPrintWrite(
                    out,
                    String.format(Locale.US, " - Distance: %.2fkm", trip.getDistance() / 1000d));
                writeToPrintWrite(
                    out,
                    String.format(Locale.US, " - Max Speed: %.2fkm/h", trip.getMaxSpeed()));
                writeToPrintWrite(
                    out,
                    String.format(
                        Locale.US,
                        " - Battery: %f -> %f",
                        trip.getBatteryStart(),
                        trip.getBatteryEnd()));
                writeToPrintWrite(
                    out,
                    String.format(
                        Locale.US,
                        " - Avg Satellite Count: %f",
                        trip.getAvgSatteliteCount()));
                // GPS lock uses the same convention as the sync flag: 1 is Locked, and anything
                // else is Not Locked.
                writeToPrintWrite(
                    out,
                    String.format(
                        Locale.US,
                        " - GPS Locked?: %s",
                        trip.getGpsLock() == 1 ? "Locked" : "Not Locked"));
                writeToPrintWrite(
                    out,
                    String.format(Locale.US, " - Best accuracy: %d", trip.getBestAccuracy()));
                writeToPrintWrite(
                    out,
                    String.format(Locale.US, " - Avg accuracy: %d", trip.getAvgAccuracy()));
                writeToPrintWrite(out, String.format(Locale.US, " - Ping count: %d", trip.getPingCount()));
            }

            // Flushing and closing before the return puts the whole report on disk before send
            // attaches it.
            out.flush();
            out.close();
            outFile.close();
            return file;
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Log.w(TAG, e.getMessage());
            Log.w(TAG, sw.toString());
        }

        return null;
    }

    @Nullable
    private static File getLogsFile(final File path, final Activity activity) {
        // Dumps every app log entry from LogDataSource as "[createdAt] [level] [tag] message"
        // lines, or a single "No logs." line when the list is empty; the file is rewritten on each
        // call, and any exception gives null.
        try {
            File file = new File(path, "drivemark-logs.txt");
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    Log.d(TAG, "Unable to create log file.");
                    return null;
                }
            }

            ArrayList<LocalLog> logs = LogDataSource.all();
            FileOutputStream outFile = new FileOutputStream(file);
            PrintWriter out = new PrintWriter(outFile);
            if (logs.size() > 0) {
                for (LocalLog log : logs) {
                    String logText = String.format(Locale.US, "[%s] [%s] [%s] %s", log.getCreatedAt(), log.getLevel(), log.getTag(), log.getMessage());
                    writeToPrintWrite(out, logText);
                }
            } else {
                writeToPrintWrite(out, "No logs.");
            }
            out.flush();
            out.close();
            outFile.close();
            return file;
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
        }

        return null;
    }

    @Nullable
    private static File getBeaconLogsFile(final File path, final Activity activity) {
        // Same format, empty-list line and rewrite behaviour as getLogsFile, but reads the SDK's
        // own log store; on failure only the exception message is logged.
        try {
            File file = new File(path, "beacon-logs.txt");
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    Log.d(TAG, "Unable to create log file.");
                    return null;
                }
            }

            ArrayList<LogModel> logs = BeaconSDK.log.all();
            FileOutputStream outFile = new FileOutputStream(file);
            PrintWriter out = new PrintWriter(outFile);
            if (logs.size() > 0) {
                for (LogModel log : logs) {
                    String logText = String.format(Locale.US, "[%s] [%s] [%s] %s", log.getCreatedAt(), log.getLevel(), log.getTag(), log.getMessage());
                    writeToPrintWrite(out, logText);
                }
            } else {
                writeToPrintWrite(out, "No logs.");
            }
            out.flush();
            out.close();
            outFile.close();
            return file;
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
        }

        return null;
    }

    /**
     * Returns one emoji chosen by accurate; both code points lie above the 16-bit range, so
     * Character.toChars yields a surrogate pair and the string has length 2.
     */
    private static String getThumbsUp(boolean accurate) {
        if (accurate) {
            return new String(Character.toChars(0x1F44D));
        } else {
            return new String(Character.toChars(0x1F44E));
        }
    }

    /**
     * Returns true only when external storage is mounted and WRITE_EXTERNAL_STORAGE is already
     * granted.
     */
    private static boolean checkPermission(Activity activity) {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Log.w(TAG, "Error: external storage is unavailable");
            return false;
        }
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            Log.w(TAG, "Error: external storage is read only.");
            return false;
        }

        int permission =
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean granted = permission == PackageManager.PERMISSION_GRANTED;

        // Ask for Storage Permission
        if (!granted) {
            Log.d(TAG, "permission:WRITE_EXTERNAL_STORAGE: NOT granted!");
            // Asks for the permission with request code 200 but does not wait; the answer arrives
            // later in the activity's permission callback, and this call still returns false.
            ActivityCompat.requestPermissions(
                activity,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                200);
        }

        return granted;
    }

    /**
     * Returns early without any UI if storage is unusable or permission is missing, and shows an
     * error through showError if the folder or any file is absent.
     */
    public static void send(BaseActivity activity, String subject, String body, String to) {
        if (!checkPermission(activity)) {
            Log.d(TAG, "no permission on external storage");
            return;
        }

        // Each helper swallows its own errors, so all three files are attempted even when an
        // earlier one fails, and the combined check below then decides.
        File path = getDirectory();
        File infoFile = getInfoFile(path, activity);
        File logFile = getLogsFile(path, activity);
        File beaconLogFile = getBeaconLogsFile(path, activity);
        if (infoFile == null
            || !infoFile.exists()
            || path == null
            || !path.exists()
            || logFile == null
            || !logFile.exists()
            || beaconLogFile == null
            || !beaconLogFile.exists()) {
            activity.showError("Unable to generate files to store diagnostic data.");
            return;
        }

        // The mailto selector limits resolution to apps that handle mailto, while the outer
        // SEND_MULTIPLE intent carries the recipient, subject, body and attachments.
        Intent dialIntent = new Intent(Intent.ACTION_SENDTO);
        dialIntent.setData(Uri.parse("mailto:"));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setSelector(dialIntent);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {to});
        String taggedSubject = "[DriveMark Android] " + subject;
        // For example, after setInformationAccurate(true) and subject "Late brake", the subject
        // becomes "[DriveMark Android] [Trip " + emoji + "] Late brake".
        if (accurate != null) {
            taggedSubject =
                accurate
                    ? "[DriveMark Android] [" + vote + getThumbsUp(accurate) + "] " + subject
                    : "[DriveMark Android] [" + vote + getThumbsUp(accurate) + "] " + subject;
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, taggedSubject);
        intent.putExtra(Intent.EXTRA_TEXT, body);

        ArrayList<Uri> uris = new ArrayList<>();
        // From Android N, file URIs handed to other apps throw FileUriExposedException, so content
        // URIs from FileProvider are used with a read grant; the authority must match the one the
        // provider is registered under.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uris.add(
                FileProvider.getUriForFile(
                    activity,
                    activity.getApplicationContext().getPackageName() + ".fileprovider",
                    infoFile));
            uris.add(
                FileProvider.getUriForFile(
                    activity,
                    activity.getApplicationContext().getPackageName() + ".fileprovider",
                    logFile));
            uris.add(
                FileProvider.getUriForFile(
                    activity,
                    activity.getApplicationContext().getPackageName() + ".fileprovider",
                    beaconLogFile));
        } else {
            uris.add(Uri.fromFile(infoFile));
            uris.add(Uri.fromFile(logFile));
            uris.add(Uri.fromFile(beaconLogFile));
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

        // The createChooser overload that takes an IntentSender, which is told which app was
        // picked, exists only from API 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent send = new Intent("alvirix.telematics.SEND_FEEDBACK");
            // Aimed at this package so that the manifest's SendFeedbackReceiver gets it, and
            // mutable so that the chooser can fill in the chosen app.
            send.setPackage(activity.getPackageName());
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent across calls
            // and refreshes its extras each time.
            PendingIntent pendingIntent =
                PendingIntent.getBroadcast(activity, 0, send,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    activity.getString(R.string.send_feedback_to_drivemark),
                    pendingIntent.getIntentSender()));
        } else {
            activity.startActivity(
                Intent.createChooser(intent, activity.getString(R.string.send_feedback_to_drivemark)));
        }
    }

    /**
     * Passing null removes the unsynced trip section from later reports.
     */
    public static void setTrip(TripModel tripModel) {
        trip = tripModel;
    }

    /**
     * Passing null removes the trip details section from later reports.
     */
    public static void setTravels(Travels travels) {
        FeedbackSender.travels = travels;
    }

    /**
     * Sets the vote and labels it as being about a trip; null removes the tag from later subjects.
     */
    public static void setInformationAccurate(Boolean accurate) {
        FeedbackSender.accurate = accurate;
        vote = "Trip ";
    }

    /**
     * Same as setInformationAccurate but labels the vote as being about documents; whichever
     * setter ran last decides the label.
     */
    public static void setDocuments(Boolean accurate) {
        FeedbackSender.accurate = accurate;
        vote = "Documents ";
    }
}
