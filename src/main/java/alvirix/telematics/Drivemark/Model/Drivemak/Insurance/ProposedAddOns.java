/*
 * Describes the add-ons inside a proposal. Flood and extended flood share the Flood type, and
 * windscreen is a single WindScreen rather than AddOns' list of options.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

public class ProposedAddOns
{

    private Flood flood;

    /**
     * Read from extended_flood; it stays null when that key is missing, just as flood and
     * windscreen do.
     */
    @SerializedName("extended_flood")
    private Flood extendedFlood;

    private WindScreen windscreen;

    public Flood getFlood() {
        return flood;
    }

    public void setFlood(Flood flood) {
        this.flood = flood;
    }

    public Flood getExtendedFlood() {
        return extendedFlood;
    }

    public void setExtendedFlood(Flood extendedFlood) {
        this.extendedFlood = extendedFlood;
    }

    public WindScreen getWindscreen() {
        return windscreen;
    }

    public void setWindscreen(WindScreen windscreen) {
        this.windscreen = windscreen;
    }
}
