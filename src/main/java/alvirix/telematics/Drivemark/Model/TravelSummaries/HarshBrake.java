package alvirix.telematics.Drivemark.Model.TravelSummaries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the "harsh_brake" part of a travel summary's drivemark: how often it happened and its
 * score.
 */
public class HarshBrake {

    @SerializedName("count")
    @Expose
    private Count count;
    @SerializedName("score")
    @Expose
    private double score;

    public Count getCount() {
        return count;
    }

    public double getScore() {
        return score;
    }

}
