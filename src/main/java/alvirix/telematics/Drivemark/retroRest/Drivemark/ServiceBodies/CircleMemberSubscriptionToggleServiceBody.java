/*
 * Four notification flags serialized under hyphenated JSON keys. Java code can only write them:
 * one at a time through the setters, or all together through enableAll, disableAll or toggleAll. A
 * new instance has all four false, because boolean fields default to false.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies;

import com.google.gson.annotations.SerializedName;

public class CircleMemberSubscriptionToggleServiceBody
{
	@SerializedName("checkpoint-enter")
	private boolean checkpointEnter;
	
	@SerializedName("checkpoint-exit")
	private boolean checkpointExit;
	
	@SerializedName("trip-start")
	private boolean tripStart;
	
	@SerializedName("trip-end")
	private boolean tripEnd;
	
	public void setCheckpointEnter(boolean checkpointEnter) {
		this.checkpointEnter = checkpointEnter;
	}

	public void setCheckpointExit(boolean checkpointExit) {
		this.checkpointExit = checkpointExit;
	}

	public void setTripStart(boolean tripStart) {
		this.tripStart = tripStart;
	}

	public void setTripEnd(boolean tripEnd) {
		this.tripEnd = tripEnd;
	}

	public void enableAll()
	{
		checkpointEnter = true;
		checkpointExit = true;
		tripStart = true;
		tripEnd = true;
	}
	
	public void disableAll()
	{
		checkpointEnter = false;
		checkpointExit = false;
		tripStart = false;
		tripEnd = false;
	}
	
	/**
	 * toggleAll(true) sets all four flags true and toggleAll(false) clears all four, overwriting
	 * any earlier single-setter calls.
	 */
	public void toggleAll( boolean toggle )
	{
		if( toggle )
			enableAll();
		else
			disableAll();
	}
	
}
