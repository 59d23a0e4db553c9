/*
 * Lists the add-on choices that come with an option set: several windscreen options, a flood
 * amount, and an extended flood amount read from the extended_flood key.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Insurance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddOns
{
    /**
     * Stays null when the JSON has no windscreen key; no empty list is created.
     */
    private ArrayList<WindScreen> windscreen;

    private double flood;

    @SerializedName("extended_flood")
    private double extendedFlood;

    public ArrayList<WindScreen> getWindscreen() {
        return windscreen;
    }

    public void setWindscreen(ArrayList<WindScreen> windscreen) {
        this.windscreen = windscreen;
    }

    public double getFlood() {
        return flood;
    }

    public void setFlood(double flood) {
        this.flood = flood;
    }

    public double getExtendedFlood() {
        return extendedFlood;
    }

    public void setExtendedFlood(double extendedFlood) {
        this.extendedFlood = extendedFlood;
    }
}
