/*
 * Carries card numbers as strings for the body of UserService.updateCards, which PUTs it to
 * users/{userId}/cards. Four fields are renamed to snake_case JSON keys through @SerializedName.
 * bonuslink, socso and touchngo go out under their own field names. Unless the Gson instance is
 * set to serialize nulls, cards left null are left out of the JSON.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies;

import com.google.gson.annotations.SerializedName;

public class CardsServiceBody
{
	
	/**
	 * Gson writes this field under the annotated key, so renaming the Java field leaves the wire
	 * key unchanged.
	 */
	@SerializedName("petronas_mesra")
	private String petronasMesra;
	
	@SerializedName("petron_miles")
	private String petronMiles;
	
	private String bonuslink;
	
	@SerializedName("caltex_journey")
	private String caltexJourney;
	
	@SerializedName("bhp_ecard")
	private String bhpEcard;
	private String socso;
	private String touchngo;
	
	
	
	public String getPetronasMesra() {
		return petronasMesra;
	}
	public void setPetronasMesra(String petronasMesra) {
		this.petronasMesra = petronasMesra;
	}
	public String getPetronMiles() {
		return petronMiles;
	}
	public void setPetronMiles(String petronMiles) {
		this.petronMiles = petronMiles;
	}
	public String getBonuslink() {
		return bonuslink;
	}
	public void setBonuslink(String bonuslink) {
		this.bonuslink = bonuslink;
	}
	public String getCaltexJourney() {
		return caltexJourney;
	}
	public void setCaltexJourney(String caltexJourney) {
		this.caltexJourney = caltexJourney;
	}
	public String getBhpEcard() {
		return bhpEcard;
	}
	public void setBhpEcard(String bhpEcard) {
		this.bhpEcard = bhpEcard;
	}
	public String getSocso() {
		return socso;
	}
	public void setSocso(String socso) {
		this.socso = socso;
	}
	public String getTouchngo() {
		return touchngo;
	}
	public void setTouchngo(String touchngo) {
		this.touchngo = touchngo;
	}
	
	
	
	
	

}
