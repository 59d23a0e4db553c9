/*
 * Fetches trip summaries for a vehicle by date range or by single day and caches each summary
 * under the current vehicle's id. For range queries the remote start and end dates pass through
 * convertToAsia, while the local lookup keeps the dates as given.
 */
package alvirix.telematics.Drivemark.retroRest.Platform.Repositories;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import alvirix.telematics.AppPreferences;
import alvirix.telematics.Drivemark.DataSources.DrivemarkVehicleDataSource;
import alvirix.telematics.Drivemark.DataSources.TravelsSummariesDataSource;
import alvirix.telematics.Drivemark.Model.Platform.TravelsSummary;
import alvirix.telematics.Drivemark.retroRest.Platform.PlatformRest;
import alvirix.telematics.Drivemark.retroRest.RepositoryResponse;
import alvirix.telematics.utils.DateFormatter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TravelsSummaryRepository extends BaseRepository<TravelsSummary> {

    public TravelsSummaryRepository(AppPreferences pref) {
        super(pref);
    }

    public TravelsSummaryRepository(Context context) {
        super(context);
    }

    public void getByDuration(int vehicleId, String start, String end, RepositoryResponse<ArrayList<TravelsSummary>> resp) {

        HashMap<String, String> options = new HashMap<>();
        // Both bounds are converted as end-of-day values, so start and end shift in the same way.
        options.put("start", convertToAsia(start));
        options.put("end", convertToAsia(end));

        // Exceptions raised while building the remote call or handing it on are printed, and resp
        // is not called.
        try {
            callManyResponse(TravelsSummariesDataSource.getByDuration(start, end), PlatformRest.getTravelsSummaryService().duration(vehicleId, options), resp);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void getByDate(int vehicleId, String date, RepositoryResponse<ArrayList<TravelsSummary>> resp) {
        // Expects three hyphen-separated parts, year, month and day, sent as separate path values;
        // with fewer parts splitted[2] throws, uncaught here, while the local lookup uses the
        // whole string as both bounds.
        String[] splitted = date.split("-");
        callManyResponse(TravelsSummariesDataSource.getByDuration(date, date), PlatformRest.getTravelsSummaryService().date(vehicleId, splitted[0], splitted[1], splitted[2]), resp);
    }

    // Takes the end of the given day and returns its date in the Asia/Kuala_Lumpur zone
    private String convertToAsia(String strDate) {
        DateTime dateTime = DateFormatter.parse(strDate + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
        String stringUtc = DateFormatter.toServerDateTime(dateTime);

        // The formatted server text is parsed again and then moved into the target zone, so the
        // returned day is the one in that zone at the given day's last second.
        DateTime utcDay = DateFormatter.parse(stringUtc);

        DateTime malayDate = utcDay.withZone(DateTimeZone.forID("Asia/Kuala_Lumpur"));

        return DateFormatter.toServerDate(malayDate);
    }

    @Override
    protected void toCache(TravelsSummary data) {
        // A missing current vehicle raises NullPointerException here; it is caught and the summary
        // is not stored.
        try {
            int vehicleId = DrivemarkVehicleDataSource.getCurrent().getVehicleId();
            data.setVehicleId(vehicleId);

            TravelsSummariesDataSource.create(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
