/*
 * Holds one version string behind a plain getter and setter, with no parsing or checks.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo;

/**
 * The app's own version name.
 */
public class App
{
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
