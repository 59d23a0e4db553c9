/*
 * Builds per-day rows for a trip list, either from server day summaries or from beacon trips.
 * fromDaySummary copies a summary's date, distance, duration, score and trip count and drops days
 * without trips. fromBeacon fills only the date, taken from each trip's start time.
 */
package alvirix.telematics.Drivemark.Model.Expandables;

import com.alvirix.beaconsdk.models.TripModel;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.Platform.DaySummary;
import alvirix.telematics.Drivemark.Model.Platform.Travels;
import alvirix.telematics.utils.DateFormatter;

public class TripListDay {

    private String date;

    private Integer distance;

    private Integer duration;

    private Integer score;

    private Integer trip;

    private ArrayList<Travels> items;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public ArrayList<Travels> getItems() {
        return items;
    }

    public void setItems(ArrayList<Travels> items) {
        this.items = items;
    }

    public Integer getTrip() {
        return trip;
    }

    public void setTrip(Integer trip) {
        this.trip = trip;
    }

    /**
     * Keeps the input order and keeps a day only when its trip count is above zero. For example,
     * summaries with counts 2 and 0 yield one row. Each row gets a list holding one newly
     * constructed Travels, so its items list is never empty.
     */
    public static ArrayList<TripListDay> fromDaySummary(ArrayList<DaySummary> daySummaries) {
        ArrayList<TripListDay> items = new ArrayList<>();
        for (DaySummary item : daySummaries) {
            if (item.getTrip() > 0) {
                ArrayList<Travels> travels = new ArrayList<>();
                travels.add(new Travels());

                TripListDay tripListDay = new TripListDay();
                tripListDay.setDate(item.getDate());
                tripListDay.setDistance(item.getDistance());
                tripListDay.setDuration(item.getDuration());
                tripListDay.setScore(item.getScore());
                tripListDay.setTrip(item.getTrip());
                tripListDay.setItems(travels);

                items.add(tripListDay);
            }
        }

        return items;
    }

    /**
     * Yields one row per trip, and trips on the same day are not merged. Distance, duration,
     * score, trip and items stay null. The start time is parsed and then reformatted with
     * DateFormatter's server date format.
     */
    public static ArrayList<TripListDay> fromBeacon(ArrayList<TripModel> trips) {
        ArrayList<TripListDay> items = new ArrayList<>();
        for (TripModel trip : trips) {
            TripListDay item = new TripListDay();
            item.setDate(DateFormatter.toServerDate(DateFormatter.parse(trip.getStartedAt())));
            items.add(item);
        }
        return items;
    }
}
