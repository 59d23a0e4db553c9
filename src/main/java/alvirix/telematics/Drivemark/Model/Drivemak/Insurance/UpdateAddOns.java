/*
 * Holds add-on choices: two nullable Boolean flood flags and an int windscreen value.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

public class UpdateAddOns
{
    /**
     * A Boolean wrapper, so it can be null; Gson by default leaves null fields out when
     * serialising. Assigning isFlood() to a primitive boolean while it is null throws
     * NullPointerException.
     */
    private Boolean flood;

    @SerializedName("extended_flood")
    private Boolean extendedFlood;

    /**
     * A primitive int, so it is always written and is 0 when never set.
     */
    private int windscreen;

    public Boolean isFlood() {
        return flood;
    }

    public void setFlood(Boolean flood) {
        this.flood = flood;
    }

    public Boolean isExtendedFlood() {
        return extendedFlood;
    }

    public void setExtendedFlood(Boolean extendedFlood) {
        this.extendedFlood = extendedFlood;
    }

    public int getWindscreen() {
        return windscreen;
    }

    public void setWindscreen(int windscreen) {
        this.windscreen = windscreen;
    }
}
