/*
 * Describes the network state: a name string and two flags, enabled and airplane mode. Airplane
 * mode is mapped to the JSON key airplane_mode. Each flag is also exposed as an int code, with 0
 * for true and any other value for false.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo;

import com.google.gson.annotations.SerializedName;

public class Network
{
    /**
     * Stored as given and stays null until it is set.
     */
    private String name;

    private boolean enabled;

    @SerializedName("airplane_mode")
    private boolean airplaneMode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns 0 when the network is enabled and 1 when it is not, which setEnabled(int) turns back
     * into the same boolean.
     */
    public int getEnabled() {
        if(this.enabled)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    public void setEnabled(int enabled) {
        if(enabled == 0)
        {
            this.enabled = true;
        }
        else
        {
            this.enabled = false;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAirplaneMode() {
        return airplaneMode;
    }

    public int getAirplaneMode() {
        if(this.airplaneMode)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    /**
     * Passing 0 turns airplane mode on; passing 2 turns it off, exactly as 1 does.
     */
    public void setAirplaneMode(int airplaneMode) {
        if(airplaneMode == 0)
        {
            this.airplaneMode = true;
        }
        else
        {
            this.airplaneMode = false;
        }
    }

    public void setAirplaneMode(boolean airplaneMode) {
        this.airplaneMode = airplaneMode;
    }
}
