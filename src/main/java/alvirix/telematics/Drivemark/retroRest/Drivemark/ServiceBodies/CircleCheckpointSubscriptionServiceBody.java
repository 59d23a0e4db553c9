/*
 * Two flags sent under the JSON keys "checkpoint-enter" and "checkpoint-exit". Hyphens cannot
 * appear in Java identifiers, so @SerializedName supplies these keys. The no-argument constructor
 * leaves both flags false, and the two-argument constructor sets both at once.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies;

import com.google.gson.annotations.SerializedName;

public class CircleCheckpointSubscriptionServiceBody
{
	@SerializedName("checkpoint-enter")
	private boolean checkpointEnter;
	
	@SerializedName("checkpoint-exit")
	private boolean checkpointExit;
	
	public CircleCheckpointSubscriptionServiceBody(){}
	
	public CircleCheckpointSubscriptionServiceBody(boolean checkpointEnter, boolean checkpointExit)
	{
		this.checkpointEnter = checkpointEnter;
		this.checkpointExit = checkpointExit;
	}
	
	public boolean isCheckpointEnter() {
		return checkpointEnter;
	}
	public void setCheckpointEnter(boolean checkpointEnter) {
		this.checkpointEnter = checkpointEnter;
	}
	public boolean isCheckpointExit() {
		return checkpointExit;
	}
	public void setCheckpointExit(boolean checkpointExit) {
		this.checkpointExit = checkpointExit;
	}

}
