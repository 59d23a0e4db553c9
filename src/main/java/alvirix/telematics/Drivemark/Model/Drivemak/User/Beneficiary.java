/*
 * Holds a claim beneficiary's identity and contact details. Each field is a String with a getter
 * and setter and no validation, so every field stays null until it is set.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.User;

/**
 * The person named to receive a personal accident claim.
 */
public class Beneficiary {

    private String fullname;

    /**
     * The IC number and its type are two separate strings. Nothing here checks that the number
     * fits the type.
     */
    private String icNo;

    private String icType;

    private String email;

    /**
     * The phone number is split into a country code and a number. Joining them for dialling or
     * display is left to the caller.
     */
    private String phoneCountryCode;

    private String phoneNumber;

    /**
     * Free text; no fixed set of relationships is enforced here.
     */
    private String relationship;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIcNo() {
        return icNo;
    }

    public void setIcNo(String icNo) {
        this.icNo = icNo;
    }

    public String getIcType() {
        return icType;
    }

    public void setIcType(String icType) {
        this.icType = icType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
