/*
 * Holds a device's battery level and two battery flags, mapped to Gson JSON keys. Each flag can be
 * read or set as a boolean or as an int code, where 0 stands for true and any other value for
 * false.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo;

import com.google.gson.annotations.SerializedName;

public class Battery
{
    /**
     * Stored exactly as given; no range is checked, so negative or very large values pass through.
     */
    private int level;

    @SerializedName("app_optimization")
    private boolean appOptimization;

    @SerializedName("power_saver")
    private boolean powerSaver;

    public boolean isPowerSaver() {
        return powerSaver;
    }

    /**
     * Returns 0 when power saver is on and 1 when it is off. setPowerSaver(int) applies the same
     * mapping in reverse, so passing this value back keeps the flag unchanged.
     */
    public int getPowerSaver() {
        if(this.powerSaver)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    /**
     * Only exactly 0 turns the flag on; 1, -1 and 5 all turn it off.
     */
    public void setPowerSaver(int powerSaver) {
        if(powerSaver == 0)
        {
            this.powerSaver = true;
        }
        else
        {
            this.powerSaver = false;
        }
    }

    public void setPowerSaver(boolean powerSaver) {
        this.powerSaver = powerSaver;
    }

    public boolean isAppOptimization() {
        return appOptimization;
    }

    public int getAppOptimization() {
        if(this.appOptimization)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    /**
     * Uses the same rule as setPowerSaver(int): 0 sets app_optimization to true, and any other
     * number sets it to false.
     */
    public void setAppOptimization(int appOptimization) {
        if(appOptimization == 0)
        {
            this.appOptimization = true;
        }
        else
        {
            this.appOptimization = false;
        }
    }

    public void setAppOptimization(boolean appOptimization) {
        this.appOptimization = appOptimization;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
