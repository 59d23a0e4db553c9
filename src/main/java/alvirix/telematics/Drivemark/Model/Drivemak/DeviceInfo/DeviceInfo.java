/*
 * Groups one snapshot of device, OS, app, tracking, GPS, network and battery details in a
 * BaseModel subclass. Every part is created when the object is built, so on a fresh instance each
 * getter returns a usable object that callers can fill in directly.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.DeviceInfo;

import alvirix.telematics.Drivemark.Model.BaseModel;

public class DeviceInfo extends BaseModel
{
    /**
     * The eager initialisers mean a part is null only if a setter stores null or deserialisation
     * replaces it with null.
     */
    private Device device = new Device();
    private Os os = new Os();
    private App app = new App();
    private Tracking tracking = new Tracking();
    private Gps gps = new Gps();
    private Network network = new Network();
    private Battery battery = new Battery();

    public Device getDevice() {
        return device;
    }

    /**
     * Each setter replaces the whole part, so any values already filled into the old part are
     * lost.
     */
    public void setDevice(Device device) {
        this.device = device;
    }

    public Os getOs() {
        return os;
    }

    public void setOs(Os os) {
        this.os = os;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    public Gps getGps() {
        return gps;
    }

    public void setGps(Gps gps) {
        this.gps = gps;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public Battery getBattery() {
        return battery;
    }

    public void setBattery(Battery battery) {
        this.battery = battery;
    }
}
