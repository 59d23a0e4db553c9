/*
 * Gson model pairing a speed value with the number of times it occurred.
 */
package alvirix.telematics.Drivemark.Model.TravelSummaries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Count__ {

    /**
     * Typed as Object, so Gson stores whatever JSON type arrives: a number as a Double, a string
     * as a String, an object as a map.
     */
    @SerializedName("speed")
    @Expose
    private Object speed;
    @SerializedName("occurrence")
    @Expose
    private int occurrence;

    /**
     * 
     * @return
     *     The speed
     */
    public Object getSpeed() {
        return speed;
    }

    /**
     * 
     * @param speed
     *     The speed
     */
    public void setSpeed(Object speed) {
        this.speed = speed;
    }

    /**
     * 
     * @return
     *     The occurrence
     */
    public int getOccurrence() {
        return occurrence;
    }

    /**
     * 
     * @param occurrence
     *     The occurrence
     */
    public void setOccurrence(int occurrence) {
        this.occurrence = occurrence;
    }

}
