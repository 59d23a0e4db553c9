/*
 * Wraps a list of Travels objects under a single "trips" field.
 */
package alvirix.telematics.Drivemark.Model.Platform;

import java.util.ArrayList;

import alvirix.telematics.Drivemark.Model.BaseModel;

public class TravelsRoot extends BaseModel {

    private ArrayList<Travels> trips;

    public TravelsRoot(ArrayList<Travels> trips) {
        this.trips = trips;
    }

    /**
     * Leaves trips null until setTrips is called.
     */
    public TravelsRoot() {
        super();
    }

    public ArrayList<Travels> getTrips() {
        return trips;
    }

    public void setTrips(ArrayList<Travels> trips) {
        this.trips = trips;
    }
}
