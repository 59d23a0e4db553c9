/*
 * Gson model for a trip's end point, holding an id and the "tracked_at" time.
 */
package alvirix.telematics.Drivemark.Model.TravelSummaries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class End {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("tracked_at")
    @Expose
    private String trackedAt;

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The trackedAt
     */
    public String getTrackedAt() {
        return trackedAt;
    }

    /**
     * 
     * @param trackedAt
     *     The tracked_at
     */
    public void setTrackedAt(String trackedAt) {
        this.trackedAt = trackedAt;
    }

}
