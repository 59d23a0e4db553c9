/*
 * Adds no fields or behaviour; both constructors delegate to Summary.
 */
package alvirix.telematics.Drivemark.Model.Platform;

import android.os.Parcel;

public class DaySummary extends Summary {

    public DaySummary(Parcel in) {
        super(in);
    }

    public DaySummary() {
        super();
    }
}
