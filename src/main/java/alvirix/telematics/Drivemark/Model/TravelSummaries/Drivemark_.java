/*
 * Groups four driving-event categories from a JSON payload, mapping the snake_case keys
 * "harsh_brake", "harsh_corner" and "harsh_accelerate" plus "speed" onto typed fields. Each
 * category is its own model class, and this class only holds references to them. It is filled
 * either by Gson or through the four-argument constructor.
 */
package alvirix.telematics.Drivemark.Model.TravelSummaries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Drivemark_ {

    @SerializedName("harsh_brake")
    @Expose
    private HarshBrake harshBrake;
    @SerializedName("harsh_corner")
    @Expose
    private HarshCorner harshCorner;
    @SerializedName("harsh_accelerate")
    @Expose
    private HarshAccelerate harshAccelerate;
    @SerializedName("speed")
    @Expose
    private Speed speed;

    /**
     * This is the only constructor. Because there is no no-argument constructor, Gson creates
     * instances without running it, and any field missing from the JSON stays null.
     */
    public Drivemark_(HarshBrake harshBrake, HarshCorner harshCorner,   HarshAccelerate harshAccelerate, Speed speed) {
        this.harshBrake = harshBrake;
        this.harshCorner = harshCorner;
        this.harshAccelerate = harshAccelerate;
        this.speed = speed;
    }

    /**
     * 
     * @return
     *     The harshBrake
     */
    public HarshBrake getHarshBrake() {
        return harshBrake;
    }

    /**
     * 
     * @param harshBrake
     *     The harsh_brake
     */
    public void setHarshBrake(HarshBrake harshBrake) {
        this.harshBrake = harshBrake;
    }

    /**
     *
     * @return
     *     The harshCorner
     */
    public HarshCorner getHarshCorner() {
        return harshCorner;
    }

    /**
     *
     * @param harshCorner
     *     The harsh_corner
     */
    public void setHarshCorner(HarshCorner harshCorner) {
        this.harshCorner = harshCorner;
    }

    /**
     * 
     * @return
     *     The harshAccelerate
     */
    public HarshAccelerate getHarshAccelerate() {
        return harshAccelerate;
    }

    /**
     * 
     * @param harshAccelerate
     *     The harsh_accelerate
     */
    public void setHarshAccelerate(HarshAccelerate harshAccelerate) {
        this.harshAccelerate = harshAccelerate;
    }

    /**
     * 
     * @return
     *     The speed
     */
    public Speed getSpeed() {
        return speed;
    }

    /**
     * 
     * @param speed
     *     The speed
     */
    public void setSpeed(Speed speed) {
        this.speed = speed;
    }

}
