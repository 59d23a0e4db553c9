/*
 * Writes users, vehicles and log entries through UserDataSource, DrivemarkVehicleDataSource and
 * LogDataSource, then reads them back and compares fields one by one. The builders drivemark,
 * stats and location give the user and vehicle tests the same nested shapes, so both paths are
 * checked with matching data. Users are read by id, vehicles by their user id, and log entries by
 * part of their tag. The tests also check that nested objects never set come back null, that an
 * unknown user id gives null, and that an update changes a row rather than adding one.
 */
package alvirix.telematics.Drivemark.DataSources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alvirix.telematics.Drivemark.Model.Drivemak.Cards;
import alvirix.telematics.Drivemark.Model.Drivemak.Drivemark.Drivemark;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.Location;
import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.Ranks;
import alvirix.telematics.Drivemark.Model.Drivemak.Stats;
import alvirix.telematics.Drivemark.Model.Drivemak.StatsTrips;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Insurer;
import alvirix.telematics.Drivemark.Model.Local.LocalLog;
import alvirix.telematics.Drivemark.Model.LoyaltyCard;
import alvirix.telematics.Drivemark.Model.VehicleProfile;

/**
 * The local cache of the signed-in user and vehicle: what the data sources write through
 * DBContentProvider comes back whole, nested objects included. The local log is searched by tag.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAndVehicleDataSourceTest {

    /**
     * Only score and harsh brake vary between callers; corner, accelerate and speed are fixed at
     * 70, 60 and 50. A test can therefore tell which record was read from the brake value, for
     * example 90 for the user and 65 for the vehicle. The breakdown is filled through
     * getBreakdown(), so a new Drivemark must already hold one.
     */
    private static Drivemark drivemark(double score, double brake) {
        Drivemark drivemark = new Drivemark();
        drivemark.setScore(score);
        drivemark.getBreakdown().setHarshBrake(brake);
        drivemark.getBreakdown().setHarshCorner(70);
        drivemark.getBreakdown().setHarshAccelerate(60);
        drivemark.getBreakdown().setSpeed(50);
        return drivemark;
    }

    /**
     * Duration is fixed at 3600 and the trip counts sit in a nested StatsTrips, so a read back
     * through getTrips() checks that the inner object was stored too.
     */
    private static Stats stats(int distance, int total, int safe) {
        StatsTrips trips = new StatsTrips();
        trips.setTotal(total);
        trips.setSafe(safe);
        Stats stats = new Stats();
        stats.setDistance(distance);
        stats.setDuration(3600);
        stats.setTrips(trips);
        return stats;
    }

    /**
     * The user and the vehicle share these coordinates and tracked time, so both paths store one
     * known location.
     */
    private static Location location() {
        Location location = new Location();
        location.setLatitude(3.139);
        location.setLongitude(101.6869);
        location.setTrackedAt("2024-03-05 09:00:00");
        return location;
    }

    @Test
    public void userWithNestedDataComesBackWhole() {
        User user = new User();
        user.setId("user-1");
        user.setCreatedAt("2024-01-02 03:04:05");
        // getUserData() is edited in place, so every setter below reaches the user that is saved,
        // and a new User must already hold one.
        UserUserData data = user.getUserData();
        data.setName("Aisyah");
        data.setFullname("Aisyah Binti Ahmad");
        data.setIcNo("900101-14-5678");
        data.setIcType("nric");
        data.setGender("female");
        data.setPhoneCountryCode("+60");
        data.setPhoneNumber("123456789");
        data.setBirthday("1990-01-01");
        data.setEmail("aisyah@example.com");
        data.setPostcode("50450");
        data.setCity("Kuala Lumpur");
        data.setState("Wilayah Persekutuan");
        data.setCountry("Malaysia");
        data.setLine1("12");
        data.setLine2("Jalan Ampang");
        data.setRebates(25);
        // Only one card is set, which lets the read below check that the unset card comes back
        // null.
        Cards cards = new Cards();
        LoyaltyCard mesra = new LoyaltyCard();
        mesra.setNumber("7080 1234 5678");
        cards.setPetronasMesra(mesra);
        data.setCards(cards);
        Photo photo = new Photo();
        photo.setFull("https://cdn.example/full.jpg");
        photo.setThumb("https://cdn.example/thumb.jpg");
        user.setPhoto(photo);
        user.setLocation(location());
        user.setDrivemark(drivemark(82.5, 90));
        user.setStats(stats(12000, 7, 5));
        Ranks ranks = new Ranks();
        ranks.setLevel(3);
        user.setRanks(ranks);

        // create and get go through the same data source, so this checks the full write and read
        // of every nested column.
        UserDataSource.create(user);
        User read = UserDataSource.get("user-1");

        assertEquals("2024-01-02 03:04:05", read.getCreatedAt());
        UserUserData back = read.getUserData();
        assertEquals("Aisyah Binti Ahmad", back.getFullname());
        assertEquals("900101-14-5678", back.getIcNo());
        assertEquals("+60", back.getPhoneCountryCode());
        assertEquals("Jalan Ampang", back.getLine2());
        assertEquals("Malaysia", back.getCountry());
        assertEquals(25, back.getRebates());
        // Gender is stored as text and read back as a string resource id; with no gender set, the
        // second test expects 0.
        assertEquals(alvirix.telematics.R.string.gender_female, back.getGenderName());
        // Card numbers are stored as typed and read back without their spaces.
        assertEquals("708012345678", back.getCards().getPetronasMesra().getNumber());
        assertEquals("7080 1234 5678", back.getCards().getPetronasMesra().getNumberWithFormat());
        // Nested fields never set stay null after the read; they are not filled with empty
        // objects.
        assertNull(back.getCards().getSocso());
        assertEquals("https://cdn.example/full.jpg", read.getPhoto().getFull());
        assertNull(read.getPhoto().getMarker());
        // Doubles are compared within 1e-9, so a value that passes through storage must come back
        // exact to that precision.
        assertEquals(101.6869, read.getLocation().getLongitude(), 1e-9);
        assertEquals("2024-03-05 09:00:00", read.getLocation().getTrackedAt());
        assertEquals(82.5, read.getDrivemark().getScore(), 1e-9);
        assertEquals(90, read.getDrivemark().getBreakdown().getHarshBrake(), 1e-9);
        assertEquals(12000, read.getStats().getDistance());
        // The cast makes both arguments primitive, so the numeric assertEquals overload is used.
        assertEquals(5, (int) read.getStats().getTrips().getSafe());
        assertEquals(3, read.getRanks().getLevel());
    }

    @Test
    public void userSavedWithoutPhotoOrScoreComesBackWithoutThem() {
        User user = new User();
        user.setId("user-2");
        // Only the name is set; photo, score and gender are left unset on purpose.
        user.getUserData().setName("Ben");

        UserDataSource.create(user);
        User read = UserDataSource.get("user-2");

        assertEquals("Ben", read.getUserData().getName());
        assertNull(read.getPhoto());
        assertNull(read.getDrivemark());
        assertEquals(0, read.getUserData().getGenderName());
        // An id with no stored row gives null, not an empty user.
        assertNull(UserDataSource.get("nobody"));
    }

    /**
     * Each call builds an equal vehicle with the same ids, so a second call can stand for a
     * changed copy of the stored row. The insurance is nested inside the profile, one level deeper
     * than the user's nested objects.
     */
    private static DrivemarkVehicle vehicle() {
        Insurer insurer = new Insurer();
        insurer.setInsurance(2);
        insurer.setExpiredBy("2025-06-30");
        VehicleProfile profile = new VehicleProfile();
        profile.setPlateNumber("WXY 1234");
        profile.setMaker(11);
        profile.setModel(204);
        profile.setYear(2018);
        profile.setEngineNo("ENG-77");
        profile.setChassisNo("CHS-88");
        profile.setInsurance(insurer);
        DrivemarkVehicle vehicle = new DrivemarkVehicle();
        vehicle.setId(1);
        vehicle.setUserId("user-1");
        vehicle.setVehicleId(4711);
        vehicle.setImei("356938035643809");
        vehicle.setPassword("secret");
        vehicle.setEndpoint("alpha");
        vehicle.setProfile(profile);
        vehicle.setLocation(location());
        vehicle.setDrivemark(drivemark(74, 65));
        vehicle.setStats(stats(54000, 20, 16));
        return vehicle;
    }

    @Test
    public void vehicleWithInsuranceProfileComesBackWhole() {
        DrivemarkVehicleDataSource.create(vehicle());

        // The vehicle is looked up by the user id it was stored with, not by its own ids.
        DrivemarkVehicle read = DrivemarkVehicleDataSource.get("user-1");

        assertEquals(4711, read.getVehicleId());
        assertEquals("356938035643809", read.getImei());
        // IMEI, password and endpoint must come back unchanged, so the read checks them exactly.
        assertEquals("secret", read.getPassword());
        assertEquals("alpha", read.getEndpoint());
        VehicleProfile profile = read.getProfile();
        assertEquals("WXY 1234", profile.getPlateNumber());
        assertEquals(11, profile.getMaker());
        assertEquals(204, profile.getModel());
        assertEquals(2018, profile.getYear());
        assertEquals("CHS-88", profile.getChassisNo());
        assertEquals(2, profile.getInsurance().getInsurance());
        assertEquals("2025-06-30", profile.getInsurance().getExpiredBy());
        assertEquals(3.139, read.getLocation().getLatitude(), 1e-9);
        assertEquals(74, read.getDrivemark().getScore(), 1e-9);
        assertEquals(65, read.getDrivemark().getBreakdown().getHarshBrake(), 1e-9);
        assertEquals(20, read.getStats().getTrips().getTotal());
        // With one vehicle stored, getCurrent() must return that same vehicle.
        assertEquals(read.getVehicleId(), DrivemarkVehicleDataSource.getCurrent().getVehicleId());
    }

    @Test
    public void updateFindsTheVehicleByItsBeaconId() {
        DrivemarkVehicleDataSource.create(vehicle());
        // The copy keeps every id of the stored vehicle, changes the plate and drops the location.
        DrivemarkVehicle changed = vehicle();
        changed.getProfile().setPlateNumber("VAB 9");
        changed.setLocation(null);

        DrivemarkVehicleDataSource.update(changed);

        DrivemarkVehicle read = DrivemarkVehicleDataSource.get("user-1");
        assertEquals("VAB 9", read.getProfile().getPlateNumber());
        // Columns of a nested object left out of the update keep their stored values.
        assertEquals("2024-03-05 09:00:00", read.getLocation().getTrackedAt());
        // Exactly one row remains, so the update changed the stored vehicle and did not insert a
        // second.
        assertEquals(1, DrivemarkVehicleDataSource.all().size());
    }

    @Test
    public void logIsFoundByPartOfItsTag() {
        LogDataSource.create(new LocalLog("E", "TripUpload", "upload failed"));

        // Looking up "Upload" finds the entry tagged "TripUpload", so the tag is matched on a
        // part, not on the whole string.
        LocalLog read = LogDataSource.get("Upload");
        assertEquals("TripUpload", read.getTag());
        assertEquals("upload failed", read.getMessage());
    }
}
