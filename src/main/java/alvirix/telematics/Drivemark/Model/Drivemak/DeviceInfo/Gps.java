/*
 * Holds whether GPS is enabled and whether permission is granted. Each flag is available as a
 * boolean and as an int code where 0 means true and any other value means false, so the int getter
 * and int setter round-trip.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo;

public class Gps
{
    private boolean enabled;

    private boolean permission;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A value of true gives 0 and false gives 1.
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
     * Only 0 enables; 1 or any other number disables.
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

    public boolean isPermission() {
        return permission;
    }

    /**
     * Returns 0 when permission is held and 1 otherwise, matching setPermission(int).
     */
    public int getPermission() {
        if(this.permission)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    public void setPermission(int permission) {
        if(permission == 0)
        {
            this.permission = true;
        }
        else
        {
            this.permission = false;
        }
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }


}
