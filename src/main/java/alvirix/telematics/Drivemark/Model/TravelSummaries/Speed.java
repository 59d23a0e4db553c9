package alvirix.telematics.Drivemark.Model.TravelSummaries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the "speed" part of a travel summary's drivemark: how often it happened and its
 * score.
 */
public class Speed {

    @SerializedName("count")
    @Expose
    private Count__ count;
    @SerializedName("score")
    @Expose
    private double score;

    public Count__ getCount() {
        return count;
    }

    public double getScore() {
        return score;
    }

}
