/*
 * Parses DriveMark JSON replies with a plain Gson instance into the app's model classes and checks
 * that each nested object comes out filled, including values whose JSON keys differ from their
 * getter names. It also writes a trip summary into an Android Parcel and reads it back. The user
 * reply embeds VEHICLE as its only vehicle, so both parse tests rely on the same vehicle values.
 * Robolectric provides Parcel and the string resource ids without a device.
 */
package alvirix.telematics.Drivemark.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alvirix.telematics.Adapters.TripHistoryAdapter;
import alvirix.telematics.Drivemark.Model.Drivemak.DrivemarkVehicle;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;

/**
 * DriveMark API replies read the way DrivemarkRest's plain Gson converter reads them: the nested
 * objects of a vehicle and of a user are filled, not left null. A trip summary keeps its figures
 * through a parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerReplyGsonTest {

    /**
     * Vehicle reply holding every nested object the first test reads: a profile with insurance, a
     * score with its breakdown, stats with trip counts, and a location. The user reply test reuses
     * it as the single element of its vehicles array.
     */
    private static final String VEHICLE = "{\"id\":3,\"userId\":\"user-1\",\"vehicleId\":4711,"
            + "\"imei\":\"356938035643809\",\"password\":\"secret\",\"endpoint\":\"alpha\","
            + "\"profile\":{\"plateNumber\":\"WXY 1234\",\"makerId\":11,\"modelId\":204,\"year\":2018,"
            + "\"engineNumber\":\"ENG-77\",\"chasisNumber\":\"CHS-88\","
            + "\"insurance\":{\"insurer\":2,\"expiredBy\":\"2025-06-30\"}},"
            + "\"drivemark\":{\"score\":74.5,\"breakdown\":{\"harsh_brake\":65,\"speed\":90}},"
            + "\"stats\":{\"distance\":54000,\"duration\":7200,\"trips\":{\"total\":20,\"safe\":16}},"
            + "\"location\":{\"latitude\":3.139,\"longitude\":101.6869,\"trackedAt\":\"2024-03-05 09:00:00\"}}";

    /**
     * Gson here has no custom adapters, so each assertion passes only through the model's own
     * mapping of fields to JSON keys.
     */
    @Test
    public void vehicleReplyFillsProfileScoreStatsAndLocation() {
        DrivemarkVehicle vehicle = new Gson().fromJson(VEHICLE, DrivemarkVehicle.class);

        assertEquals(4711, vehicle.getVehicleId());
        assertEquals("alpha", vehicle.getEndpoint());
        assertEquals("WXY 1234", vehicle.getProfile().getPlateNumber());
        // The model id 204 is read back through getModel, the chasisNumber key through
        // getChassisNo, and the insurer id 2 through getInsurance.
        assertEquals(204, vehicle.getProfile().getModel());
        assertEquals("CHS-88", vehicle.getProfile().getChassisNo());
        assertEquals(2, vehicle.getProfile().getInsurance().getInsurance());
        assertEquals("2025-06-30", vehicle.getProfile().getInsurance().getExpiredBy());
        // Doubles are compared within 1e-9. The harsh_brake value, written as the integer 65 in
        // the JSON, is checked through the same delta overload.
        assertEquals(74.5, vehicle.getDrivemark().getScore(), 1e-9);
        assertEquals(65, vehicle.getDrivemark().getBreakdown().getHarshBrake(), 1e-9);
        // The cast picks the integer overload of assertEquals. A missing trips object would throw
        // here rather than fail the assertion.
        assertEquals(16, (int) vehicle.getStats().getTrips().getSafe());
        assertEquals(101.6869, vehicle.getLocation().getLongitude(), 1e-9);
    }

    /** A trip summary handed to the trip details screen keeps its date, figures and score through a parcel. */
    @Test
    public void tripSummaryKeepsItsFiguresThroughAParcel() {
        // Fields are set through setters. The score of -1 checks that a negative value keeps its
        // sign through the parcel.
        TravelsSummary summary = new TravelsSummary();
        summary.setDate("2024-03-05");
        summary.setDistance(12500);
        summary.setDuration(1800);
        summary.setScore(-1);
        summary.setType(TripHistoryAdapter.TYPE_LOCAL);
        Parcel parcel = Parcel.obtain();
        summary.writeToParcel(parcel, 0);
        // The read position must go back to 0 after writing, or createFromParcel would start
        // reading after the written data.
        parcel.setDataPosition(0);

        // The cast shows CREATOR is declared with a wider type. Each field comes back only if the
        // creator reads fields in the order writeToParcel wrote them.
        TravelsSummary read = (TravelsSummary) TravelsSummary.CREATOR.createFromParcel(parcel);
        assertEquals("2024-03-05", read.getDate());
        assertEquals(12500, read.getDistance());
        assertEquals(1800, read.getDuration());
        assertEquals(-1, (int) read.getScore());
        assertEquals(TripHistoryAdapter.TYPE_LOCAL, read.getType());
    }

    @Test
    public void userReplyFillsUserDataCardsPhotoAndVehicles() {
        String json = "{\"id\":\"user-1\",\"createdAt\":\"2024-01-02 03:04:05\",\"facebookId\":\"fb-9\","
                + "\"userData\":{\"name\":\"Aisyah\",\"firstname\":\"Aisyah\",\"icNo\":\"900101-14-5678\","
                + "\"phoneCountryCode\":\"+60\",\"gender\":\"Male\",\"country\":\"Malaysia\",\"rebates\":25,"
                + "\"cards\":{\"petronas_mesra\":{\"number\":\"70801234\"},\"touchngo\":{\"number\":\"555\"}}},"
                + "\"photo\":{\"full\":\"https://cdn.example/full.jpg\",\"thumb\":\"https://cdn.example/t.jpg\"},"
                + "\"stats\":{\"distance\":12000,\"trips\":{\"total\":7,\"safe\":5}},\"ranks\":{\"level\":3},"
                + "\"vehicles\":[" + VEHICLE + "]}";

        // The vehicles array holds the VEHICLE JSON, so its plate number shows the nested list was
        // parsed into vehicle objects.
        User user = new Gson().fromJson(json, User.class);

        UserUserData data = user.getUserData();
        assertEquals("900101-14-5678", data.getIcNo());
        assertEquals("+60", data.getPhoneCountryCode());
        assertEquals(25, data.getRebates());
        // The gender text "Male" is turned into a string resource id by getGenderName, so the test
        // compares against R.string.gender_male rather than against text.
        assertEquals(alvirix.telematics.R.string.gender_male, data.getGenderName());
        // getNumberWithFormat gives the card number 70801234 back as two groups of four, "7080
        // 1234". The other card's getNumber returns its raw "555" unchanged.
        assertEquals("7080 1234", data.getCards().getPetronasMesra().getNumberWithFormat());
        assertEquals("555", data.getCards().getTouchngo().getNumber());
        // A card key absent from the cards object stays null rather than being filled with an
        // empty object.
        assertNull(data.getCards().getSocso());
        assertEquals("https://cdn.example/t.jpg", user.getPhoto().getThumb());
        assertEquals(5, (int) user.getStats().getTrips().getSafe());
        assertEquals(3, user.getRanks().getLevel());
        assertEquals("fb-9", user.getFacebookId());
        assertEquals(1, user.getVehicles().size());
        assertEquals("WXY 1234", user.getVehicles().get(0).getProfile().getPlateNumber());
    }
}
