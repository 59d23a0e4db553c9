package com.alvirix.beaconsdk.models;

/**
 * The device the beacon server registered: its vehicle id, IMEI and password. The vehicle id is
 * the row key of the SDK's vehicles table, so it also serves as the model id.
 */
public class DeviceModel extends BaseModel {
    private int vehicleId;
    private String imei;
    private String password;

    @Override
    public long getId() {
        return vehicleId;
    }

    @Override
    public void setId(long id) {
        this.vehicleId = (int) id;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
