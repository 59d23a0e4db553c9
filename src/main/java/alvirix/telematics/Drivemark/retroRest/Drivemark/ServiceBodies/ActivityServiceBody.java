/*
 * Holds one activity report (an activity string, a checkpoint id, latitude and longitude, and a
 * tracked-at string) as a mutable bean that Android can flatten into a Parcel and rebuild.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. The platform
 * finds CREATOR by name and uses it to call that constructor when a parcel is read back.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityServiceBody implements Parcelable{
	
	private String  activity;
	private long checkpointId;
	private double latitude;
	private double longitude;
	private String trackedAt;
	
	public ActivityServiceBody( )
	{
		
	}
	
	public String getActivity()
	{
		return activity;
	}
	
	public void setActivity( String value )
	{
		activity = value;
	}
	
	public long getCheckpointId()
	{
		return checkpointId;
	}
	
	public void setCheckpointId( long value )
	{
		checkpointId = value;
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

	public String getTrackedAt() {
		return trackedAt;
	}

	public void setTrackedAt(String trackedAt) {
		this.trackedAt = trackedAt;
	}
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them: string, long, two doubles,
	 * string. Swapping any two steps would put values in the wrong fields or misread the rest of
	 * the parcel.
	 */
	public ActivityServiceBody( Parcel in	)
	{
		activity = in.readString();
		checkpointId = in.readLong();
		latitude = in.readDouble();
		longitude = in.readDouble();
		trackedAt = in.readString();
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeString(activity);
		dest.writeLong(checkpointId);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeString(trackedAt);
		
	}
	
	public static final Creator CREATOR = new Creator() {
		
		public ActivityServiceBody createFromParcel(Parcel in) {
			
			return new ActivityServiceBody(in);
		}

		public ActivityServiceBody[] newArray(int size) {
			
			return new ActivityServiceBody[size];
			
		}
	};



}
