package alvirix.telematics.Drivemark.Model.Platform;

import com.google.gson.annotations.SerializedName;

import alvirix.telematics.Drivemark.Model.BaseModel;

/**
 * Reverse-geocoded address of a coordinate: the full address and its parts, any of which may be
 * null.
 */
public class PlatformAddress extends BaseModel {

    private String address;

    private String sublocality;

    private String locality;

    @SerializedName("street_name")
    private String streetName;

    public String getAddress() {
        return address;
    }

    public String getSublocality() {
        return sublocality;
    }

    public String getLocality() {
        return locality;
    }

    public String getStreetName() {
        return streetName;
    }
}
