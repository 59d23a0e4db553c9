/*
 * Carries a single model string through a plain getter and setter, with no checks.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo;

/**
 * The phone model.
 */
public class Device
{
    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
