/*
 * Gson-mapped totals: maximum speed, distance and violation count. The fields are boxed, so a JSON
 * key that is absent leaves null rather than 0, and callers unboxing them must check for null.
 */
package alvirix.telematics.Drivemark.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Summary {
    @SerializedName("max_speed")
    @Expose
    private Double maxSpeed;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("violation")
    @Expose
    private Integer violation;

    public Double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getViolation() {
        return violation;
    }

    public void setViolation(Integer violation) {
        this.violation = violation;
    }
}
