/*
 * A plain data holder for a user's profile with eighteen String fields, each with a getter and
 * setter and no checks, so any field may be null or empty. UserUserData parcels these fields
 * through the getters and setters in a fixed order. A field added here therefore crosses a Parcel
 * only if that order is extended in both its constructor and writeToParcel.
 */
package alvirix.telematics.Drivemark.retroRest.Drivemark.ServiceBodies;

/**
 * The user's profile and address fields as sent to create or update a user. UserUserData extends
 * it with the fields only the server sets (cards, rebates).
 */
public class UserServiceBody
{
    /**
     * name sits alongside firstname, lastname and fullname. Each is set on its own, and nothing
     * here keeps them consistent.
     */
    private String name;
    private String firstname;
    private String lastname;
    private String fullname;
    private String icNo;
    private String icType;
    private String email;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String birthday;
    /**
     * UserUserData.getGenderName compares this with "male" and "female", ignoring case, and
     * returns 0 for any other value, including null.
     */
    private String gender;
    /**
     * The country code and the number are separate strings; joining them is left to the caller.
     */
    private String phoneCountryCode;
    private String phoneNumber;
    private String postcode;
    private String city;
    /**
     * Free text; nothing here checks it against the resource list of state names.
     */
    private String state;
    private String country;
    /**
     * Three free-text address lines, any of which may be null. Together with postcode, city, state
     * and country they make up the full address.
     */
    private String line1;
    private String line2;
    private String line3;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }
}
