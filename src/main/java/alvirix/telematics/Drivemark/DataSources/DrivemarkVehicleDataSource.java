/*
 * Persists DrivemarkVehicle objects in a SQLite "vehicles" table and rebuilds them from its rows.
 * toContentValues flattens a vehicle and its nested location, score breakdown, profile, insurer
 * and trip stats into columns, and cursorToItem reverses that mapping, so the two must name the
 * same columns. Inserts, updates and user-id lookups go through the content resolver with the
 * "vehicles" content URI, while all() and truncate() work on the database object directly.
 * getCurrent and getCurrentWithLog build on all() and get(), treating a single stored row as the
 * current vehicle.
 */
package alvirix.telematics.Drivemark.DataSources;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Drivemak.Drivemark.Drivemark;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.Location;
import alvirix.telematics.Drivemark.Model.Drivemak.Stats;
import alvirix.telematics.Drivemark.Model.Drivemak.StatsTrips;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Insurer;
import alvirix.telematics.Drivemark.Model.VehicleProfile;
import alvirix.telematics.utils.Logger;
import alvirix.telematics.utils.SQLiteHelper;

/**
 * The Drivemark Vehicle Data Source, store all vehicle data in sqlite database.
 */
public class DrivemarkVehicleDataSource extends BaseDataSource
{

    /**
     * Log tag for every message this class writes, taken from the simple class name.
     */
    private static String TAG = DrivemarkVehicleDataSource.class.getSimpleName();

    /**
     * Inserts the flattened vehicle and hands back the same object; the result of the insert is
     * not read back, so the vehicle keeps whatever id it held before the call.
     */
    public static DrivemarkVehicle create(DrivemarkVehicle vehicle) {
        ContentValues values = toContentValues(vehicle);
        BaseDataSource.getResolver().insert(getContentUri("vehicles"), values);
        return vehicle;
    }

    /**
     * Reads every row of the vehicles table with all columns and no ordering. Any exception is
     * logged and swallowed, so callers get the rows mapped before the failure, possibly an empty
     * list, but never null.
     */
    public static ArrayList<DrivemarkVehicle> all()
    {
        ArrayList<DrivemarkVehicle> vehicles = new ArrayList<DrivemarkVehicle>();

        try
        {
            Cursor cursor = BaseDataSource.getDB().query("vehicles", null, null, null, null, null, null);
            try {
                // moveToFirst returns false on an empty table, which skips the loop and leaves the
                // list empty.
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        DrivemarkVehicle vehicle = cursorToItem(cursor);
                        vehicles.add(vehicle);
                        cursor.moveToNext();
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when mapping a row throws.
                if (cursor != null) {
                    cursor.close();
                }
            }

        } catch (Exception e)
        {
            Logger.e(TAG, "Failed to get vehicles");
            Logger.e(TAG, e);
        }

        return vehicles;
    }

    /**
     * This method will return one and only Vehicle associated with the current user.
     *
     * @return DrivemarkVehicle|null Vehicle in SQLite if any, or null.
     */
    public static DrivemarkVehicle getCurrent() {
        DrivemarkVehicle vehicle = null;

        ArrayList<DrivemarkVehicle> vehicles = all();
        if ((vehicles != null) && (vehicles.size() > 0)) {
            // failsafe
            if (vehicles.size() > 1) {
                // With several rows, the row whose user-id column equals the current user's id is
                // chosen; if there is no current user or no row matches, the result stays null.
                User currentUser = UserDataSource.getCurrentUser();
                if (currentUser != null) {
                    vehicle = get(currentUser.getId());
                }
            } else {
                // A single row is returned whatever user id it holds.
                vehicle = vehicles.get(0);
            }
        }

        return vehicle;
    }

    /**
     * This method will return one and only Vehicle associated with the current user.
     *
     * @return DrivemarkVehicle|null Vehicle in SQLite if any, or null.
     */
    public static DrivemarkVehicle getCurrentWithLog() {
        DrivemarkVehicle vehicle = null;

        ArrayList<DrivemarkVehicle> vehicles = all();
        if ((vehicles != null) && (vehicles.size() > 0)) {
            // failsafe
            if (vehicles.size() > 1) {
                // Same selection as getCurrent, with one difference: the several-rows case is also
                // reported at error level, followed by the vehicle id of every stored row. For
                // example, two rows give three log lines.
                User currentUser = UserDataSource.getCurrentUser();
                if (currentUser != null) {
                    vehicle = get(currentUser.getId());
                }
                Logger.e(TAG, "Warning, more than 1 vehicle stored in database.");

                for (DrivemarkVehicle drivemarkVehicle : vehicles) {
                    Logger.e(TAG, "Vehicle id: " + drivemarkVehicle.getVehicleId());
                }
            } else {
                vehicle = vehicles.get(0);
            }
        }

        return vehicle;
    }

    /**
     * Looks a vehicle up by the user-id column, not by _id or vehicle id; with several matches
     * only the first row returned is mapped. Failures are logged and give null, the same result as
     * no match.
     */
    public static DrivemarkVehicle get(String id)
    {
        DrivemarkVehicle vehicle = null;

        // The id is passed as a bound argument rather than placed inside the selection text.
        String selection = SQLiteHelper.VEHICLE_COLUMN_USER_ID[0] + " = ?";
        String[] selectionArgs = { id };
        try
        {
            Cursor cursor = BaseDataSource.getResolver().query(getContentUri("vehicles"), null, selection, selectionArgs, null);
            try {
                // A null cursor or zero rows leaves the result null.
                if ((cursor != null) && (cursor.getCount() > 0))
                {
                    cursor.moveToFirst();
                    vehicle = cursorToItem(cursor);
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get Vehicle by User Id. User id: " + id);
            Logger.e(TAG, e);
        }

        return vehicle;
    }

    /**
     * Rewrites the row whose vehicle-id column matches, using every value from toContentValues,
     * including _id and user id. The affected-row count is not read, and the same object is
     * returned whether or not a row matched.
     */
    public static DrivemarkVehicle update(DrivemarkVehicle vehicle)
    {
        String selection = SQLiteHelper.VEHICLE_COLUMN_VEHICLE_ID[0] + " = ?";
        // The int vehicle id becomes a string because selection arguments are strings, e.g. 42
        // becomes "42".
        String[] selectionArgs = { String.valueOf(vehicle.getVehicleId()) };

        ContentValues values = toContentValues(vehicle);

        BaseDataSource.getResolver().update(getContentUri("vehicles"), values, selection, selectionArgs);

        return vehicle;
    }

    /**
     * Flattens a vehicle into column values. Each nested part is written only when present; when
     * it is absent, its columns are left out of the values rather than put as null. The insurer
     * sits inside the profile and the trip counts inside the stats, so each is written only when
     * its parent exists too.
     */
    public static ContentValues toContentValues(DrivemarkVehicle vehicle)
    {
        ContentValues values = new ContentValues();

        // The local _id is written as well, so both insert and update carry the caller's id.
        values.put("_id", vehicle.getId());
        values.put(SQLiteHelper.VEHICLE_COLUMN_USER_ID[0], vehicle.getUserId());
        values.put(SQLiteHelper.VEHICLE_COLUMN_VEHICLE_ID[0], vehicle.getVehicleId());
        values.put(SQLiteHelper.VEHICLE_COLUMN_IMEI[0], vehicle.getImei());
        values.put(SQLiteHelper.VEHICLE_COLUMN_PASSWORD[0], vehicle.getPassword());
        values.put(SQLiteHelper.VEHICLE_COLUMN_ENDPOINT[0], vehicle.getEndpoint());
        if (vehicle.getLocation() != null)
        {
            values.put(SQLiteHelper.VEHICLE_COLUMN_LOCATION_LATITUDE[0], vehicle.getLocation().getLatitude());
            values.put(SQLiteHelper.VEHICLE_COLUMN_LOCATION_LONGITUDE[0], vehicle.getLocation().getLongitude());
            values.put(SQLiteHelper.VEHICLE_COLUMN_LOCATION_TRACKED_AT[0], vehicle.getLocation().getTrackedAt());
        }
        if (vehicle.getDrivemark() != null) {
            values.put(SQLiteHelper.VEHICLE_COLUMN_DRIVEMARK_SCORE[0], vehicle.getDrivemark().getScore());
            values.put(SQLiteHelper.VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE[0], vehicle.getDrivemark().getBreakdown().getHarshBrake());
            values.put(SQLiteHelper.VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER[0], vehicle.getDrivemark().getBreakdown().getHarshCorner());
            values.put(SQLiteHelper.VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0], vehicle.getDrivemark().getBreakdown().getHarshAccelerate());
            values.put(SQLiteHelper.VEHICLE_COLUMN_DRIVEMARK_SPEED[0], vehicle.getDrivemark().getBreakdown().getSpeed());
        }
        if (vehicle.getProfile() != null)
        {
            values.put(SQLiteHelper.VEHICLE_COLUMN_PROFILE_PLATE[0], vehicle.getProfile().getPlateNumber());
            values.put(SQLiteHelper.VEHICLE_COLUMN_PROFILE_MAKER[0], vehicle.getProfile().getMaker());
            values.put(SQLiteHelper.VEHICLE_COLUMN_PROFILE_MODEL[0], vehicle.getProfile().getModel());
            values.put(SQLiteHelper.VEHICLE_COLUMN_PROFILE_YEAR[0], vehicle.getProfile().getYear());
            values.put(SQLiteHelper.VEHICLE_COLUMN_PROFILE_ENGINE_NUMBER[0], vehicle.getProfile().getEngineNo());
            values.put(SQLiteHelper.VEHICLE_COLUMN_PROFILE_CHASSIS_NUMBER[0], vehicle.getProfile().getChassisNo());
            if (vehicle.getProfile().getInsurance() != null)
            {
                values.put(SQLiteHelper.VEHICLE_COLUMN_PROFILE_INSURER[0], vehicle.getProfile().getInsurance().getInsurance());
                values.put(SQLiteHelper.VEHICLE_COLUMN_PROFILE_EXPIRY[0], vehicle.getProfile().getInsurance().getExpiredBy());
            }
        }
        if (vehicle.getStats() != null)
        {
            values.put(SQLiteHelper.VEHICLE_COLUMN_STATS_DISTANCE[0], vehicle.getStats().getDistance());
            values.put(SQLiteHelper.VEHICLE_COLUMN_STATS_DURATION[0], vehicle.getStats().getDuration());
            if (vehicle.getStats().getTrips() != null) {
                values.put(SQLiteHelper.VEHICLE_COLUMN_STATS_TOTAL_TRIPS[0], vehicle.getStats().getTrips().getTotal());
                values.put(SQLiteHelper.VEHICLE_COLUMN_STATS_SAFE_TRIPS[0], vehicle.getStats().getTrips().getSafe());
            }
        }

        return values;
    }

    /**
     * Builds a vehicle from the cursor's current row, so the caller must position the cursor
     * first. Location and score are optional, while a profile with an insurer and stats with trip
     * counts are always attached, even when their columns are empty.
     */
    private static DrivemarkVehicle cursorToItem(final Cursor cursor)
    {
        DrivemarkVehicle vehicle = new DrivemarkVehicle();

        // Columns are looked up by name, so their order in the row does not matter, but every
        // named column must be present in the cursor.
        vehicle.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        vehicle.setUserId(cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_USER_ID[0])));
        vehicle.setVehicleId(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_VEHICLE_ID[0])));
        vehicle.setImei(cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_IMEI[0])));
        vehicle.setPassword(cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_PASSWORD[0])));
        vehicle.setEndpoint(cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_ENDPOINT[0])));

        // The location columns are read as strings so that a null column can be told apart from a
        // stored value.
        String locationLatitude = cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_LOCATION_LATITUDE[0]));
        String locationLongitude = cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_LOCATION_LONGITUDE[0]));
        String locationTrackedAt = cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_LOCATION_TRACKED_AT[0]));

        // A location is built when at least one of the three columns holds a value.
        if ((locationLatitude != null) || (locationLongitude != null) || (locationTrackedAt != null)) {
            Location location = new Location();
            location.setLatitude(Double.valueOf(locationLatitude));
            location.setLongitude(Double.valueOf(locationLongitude));
            location.setTrackedAt(locationTrackedAt);

            vehicle.setLocation(location);
        }

        // The score is read as a string so that null can be detected; the breakdown values are
        // read as doubles.
        String drivemarkScore = cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_DRIVEMARK_SCORE[0]));
        Double drivemarkBreakdownHarshBrake = cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_DRIVEMARK_HARSH_BRAKE[0]));
        Double drivemarkBreakdownHarshCorner = cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_DRIVEMARK_HARSH_CORNER[0]));
        Double drivemarkBreakdownHarshAccelerate = cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_DRIVEMARK_HARSH_ACCELERATE[0]));
        Double drivemarkBreakdownSpeed = cursor.getDouble(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_DRIVEMARK_SPEED[0]));
        if (drivemarkScore != null) // fail safe, always make sure minimum required data exist before go further
        {
            Drivemark drivemark = new Drivemark();
            // The score text is parsed back to a double, e.g. "87.5" becomes 87.5.
            drivemark.setScore(Double.valueOf(drivemarkScore));
            drivemark.getBreakdown().setHarshBrake(drivemarkBreakdownHarshBrake);
            drivemark.getBreakdown().setHarshAccelerate(drivemarkBreakdownHarshAccelerate);
            drivemark.getBreakdown().setHarshCorner(drivemarkBreakdownHarshCorner);
            drivemark.getBreakdown().setSpeed(drivemarkBreakdownSpeed);

            vehicle.setDrivemark(drivemark);
        }

        // Profile and insurer are created for every row, unlike location and score.
        VehicleProfile vehicleProfile = new VehicleProfile();
        vehicleProfile.setPlateNumber(cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_PROFILE_PLATE[0])));
        vehicleProfile.setMaker(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_PROFILE_MAKER[0])));
        vehicleProfile.setModel(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_PROFILE_MODEL[0])));
        vehicleProfile.setYear(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_PROFILE_YEAR[0])));
        vehicleProfile.setEngineNo(cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_PROFILE_ENGINE_NUMBER[0])));
        vehicleProfile.setChassisNo(cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_PROFILE_CHASSIS_NUMBER[0])));
        Insurer insurer = new Insurer();
        insurer.setInsurance(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_PROFILE_INSURER[0])));
        insurer.setExpiredBy(cursor.getString(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_PROFILE_EXPIRY[0])));
        vehicleProfile.setInsurance(insurer);
        vehicle.setProfile(vehicleProfile);

        // Distance, duration and trip counts are read as ints.
        Stats stats = new Stats();
        stats.setDistance(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_STATS_DISTANCE[0])));
        stats.setDuration(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_STATS_DURATION[0])));
        StatsTrips trips = new StatsTrips();
        trips.setTotal(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_STATS_TOTAL_TRIPS[0])));
        trips.setSafe(cursor.getInt(cursor.getColumnIndex(SQLiteHelper.VEHICLE_COLUMN_STATS_SAFE_TRIPS[0])));
        stats.setTrips(trips);
        vehicle.setStats(stats);


        return vehicle;
    }

    /**
     * Empties the table by dropping it and recreating it with SQLiteHelper.CREATE_VEHICLES rather
     * than deleting rows, so afterwards the schema comes from that statement. IF EXISTS lets this
     * run even when the table is absent. It works on the database directly, not through the
     * content resolver.
     */
    public static void truncate()
    {
        String command = "DROP TABLE IF EXISTS vehicles";
        BaseDataSource.getDB().execSQL(command);

        BaseDataSource.getDB().execSQL(SQLiteHelper.CREATE_VEHICLES);
    }
}
