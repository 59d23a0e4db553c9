package alvirix.telematics.Drivemark.Model.Platform;

import alvirix.telematics.Drivemark.Model.BaseModel;

/**
 * A vehicle as the Platform API returns it; its values are on the device.
 */
public class PlatformVehicle extends BaseModel {

    private Device device;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
