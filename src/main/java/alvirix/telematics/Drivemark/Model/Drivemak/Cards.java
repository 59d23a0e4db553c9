/*
 * Groups several LoyaltyCard entries, one per field, in a BaseModel subclass that Gson fills by
 * matching each field to a JSON key. Fields with @SerializedName take the snake_case key given
 * there, and the unannotated ones match keys equal to their field names. A card whose key is
 * missing stays null, so callers of the getters must check for null.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import com.google.gson.annotations.SerializedName;

import alvirix.telematics.Drivemark.Model.BaseModel;
import alvirix.telematics.Drivemark.Model.LoyaltyCard;

public class Cards extends BaseModel {
    @SerializedName("petronas_mesra")
    private LoyaltyCard petronasMesra;
    private LoyaltyCard bonuslink;
    @SerializedName( "petron_miles")
    private LoyaltyCard petronMiles;
    @SerializedName("caltex_journey")
    private LoyaltyCard caltexJourney;
    @SerializedName("bhp_ecard")
    private LoyaltyCard bhpEcard;
    /**
     * Both fields are matched by name, so the JSON keys must read exactly touchngo and socso.
     */
    private LoyaltyCard touchngo, socso;



    public LoyaltyCard getPetronasMesra() {
        return petronasMesra;
    }

    public void setPetronasMesra(LoyaltyCard petronasMesra) {
        this.petronasMesra = petronasMesra;
    }

    public LoyaltyCard getPetronMiles() {
        return petronMiles;
    }

    public void setPetronMiles(LoyaltyCard petronMiles) {
        this.petronMiles = petronMiles;
    }

    public LoyaltyCard getBonuslink() {
        return bonuslink;
    }

    public void setBonuslink(LoyaltyCard bonuslink) {
        this.bonuslink = bonuslink;
    }

    public LoyaltyCard getCaltexJourney() {
        return caltexJourney;
    }

    public void setCaltexJourney(LoyaltyCard caltexJourney) {
        this.caltexJourney = caltexJourney;
    }

    public LoyaltyCard getBhpEcard() {
        return bhpEcard;
    }

    public void setBhpEcard(LoyaltyCard bhpEcard) {
        this.bhpEcard = bhpEcard;
    }

    public LoyaltyCard getTouchngo() {
        return touchngo;
    }

    public void setTouchngo(LoyaltyCard touchngo) {
        this.touchngo = touchngo;
    }

    public LoyaltyCard getSocso() {
        return socso;
    }

    public void setSocso(LoyaltyCard socso) {
        this.socso = socso;
    }

}
