/*
 * Gson model holding a single occurrence count read from the "occurrence" key.
 */
package alvirix.telematics.Drivemark.Model.TravelSummaries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Count {

    @SerializedName("occurrence")
    @Expose
    private int occurrence;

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
