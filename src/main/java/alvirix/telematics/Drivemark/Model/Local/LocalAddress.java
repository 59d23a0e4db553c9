/*
 * Caches one reverse-geocoded address for a coordinate. The four-argument constructor records when
 * the address was resolved, so callers can judge how old the entry is. The no-argument constructor
 * and the setters let a stored entry be rebuilt together with its saved timestamp.
 */
package alvirix.telematics.Drivemark.Model.Local;

/**
 * A resolved address cached for a coordinate; timestamp is when it was resolved, in epoch
 * milliseconds.
 */
public class LocalAddress {

    private double latitude;

    private double longitude;

    private String address;

    /**
     * The short form of the same address. Nothing here derives it from address; the caller
     * supplies both.
     */
    private String addressShort;

    private long timestamp;

    /**
     * Leaves timestamp at 0, so the entry reads as resolved at the epoch until setTimestamp
     * restores the real time.
     */
    public LocalAddress() {
    }

    /**
     * Stamps the entry with the current time.
     */
    public LocalAddress(double latitude, double longitude, String address, String addressShort) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.addressShort = addressShort;
        // This is wall-clock time, so changing the device clock shifts the entry's apparent age.
        this.timestamp = System.currentTimeMillis();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressShort() {
        return addressShort;
    }

    public void setAddressShort(String addressShort) {
        this.addressShort = addressShort;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
