/*
 * Pairs a platform name with its version string. Both are plain mutable fields that stay null
 * until set, and nothing here checks or parses them.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo;

/**
 * Operating system name and release.
 */
public class Os
{
    private String platform;

    private String version;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
