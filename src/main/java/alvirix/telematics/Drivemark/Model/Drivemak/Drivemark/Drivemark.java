/*
 * Pairs an overall score with its DrivemarkBreakdown and can be passed between Android components
 * as a Parcelable. writeToParcel writes the breakdown first and then the score. The Parcel
 * constructor reads them in that same order, so changing one order without the other would misread
 * the data.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.Drivemark;

import android.os.Parcel;
import android.os.Parcelable;

import alvirix.telematics.Drivemark.Model.DrivemarkBreakdown;

public class Drivemark implements Parcelable
{
    public static final int BAD_SCORE = 35;

    private DrivemarkBreakdown breakdown;
    private double score;

    /**
     * Starts with an empty breakdown so getBreakdown is non-null on a new object; the score starts
     * at 0.0.
     */
    public Drivemark()
    {
        breakdown = new DrivemarkBreakdown();
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public DrivemarkBreakdown getBreakdown() {
        return breakdown;
    }

    public void setBreakdown(DrivemarkBreakdown breakdown) {
        this.breakdown = breakdown;
    }


    public Drivemark(Parcel in)
    {
        // Passes the breakdown's class loader so the nested Parcelable can be rebuilt. This read
        // must come before readDouble because writeToParcel writes the breakdown first.
        this.breakdown = in.readParcelable(DrivemarkBreakdown.class.getClassLoader());
        this.score = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeParcelable(breakdown, flags);

        out.writeDouble(score);
    }

    /**
     * Android looks up this static field by name when unparceling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {
        public Drivemark createFromParcel(Parcel in)
        {
            return new Drivemark(in);
        }

        public Drivemark[] newArray(int size)
        {
            return new Drivemark[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
