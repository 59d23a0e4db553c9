/*
 * Holds a tracking on/off flag plus the last start and end times. The times are kept as raw
 * strings under the keys last_started and last_ended and are never parsed or checked here.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo;

import com.google.gson.annotations.SerializedName;

public class Tracking
{
    private boolean enabled;

    @SerializedName("last_started")
    private String lastStarted;

    @SerializedName("last_ended")
    private String lastEnded;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns 0 for enabled and 1 for disabled, the same int code the other device flags use.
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

    /**
     * Only 0 enables tracking; every other value disables it.
     */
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

    public String getLastStarted() {
        return lastStarted;
    }

    public void setLastStarted(String lastStarted) {
        this.lastStarted = lastStarted;
    }

    public String getLastEnded() {
        return lastEnded;
    }

    public void setLastEnded(String lastEnded) {
        this.lastEnded = lastEnded;
    }
}
