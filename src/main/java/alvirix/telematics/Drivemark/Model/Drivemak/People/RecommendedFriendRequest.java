package alvirix.telematics.Drivemark.Model.Drivemak.People;

import java.util.List;

/**
 * Body of the friend recommendation request: the user's Facebook friend ids and the phone
 * numbers from the address book.
 */
public class RecommendedFriendRequest {

    private List<String> facebook;

    private List<String> phone;

    public void setFacebook(List<String> facebook) {
        this.facebook = facebook;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }
}
