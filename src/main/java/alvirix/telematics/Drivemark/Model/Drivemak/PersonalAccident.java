/*
 * Holds one policy's ids, dates, status and timestamps, with the owner's data and a beneficiary
 * attached. user has only a setter, so it can be filled for sending but cannot be read back
 * through this class; beneficiary has both. Dates are raw strings, and nothing here parses or
 * checks them.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import alvirix.telematics.Drivemark.Model.BaseModel;
import alvirix.telematics.Drivemark.Model.Drivemak.User.Beneficiary;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;

/**
 * Monthly personal accident policy. The same object is the claim body (with user and
 * beneficiary) and the server's reply. category ("current"/"previous") is set by the app to file
 * the reply locally.
 */
public class PersonalAccident extends BaseModel {

    /**
     * The long ids stay 0 until they are set.
     */
    private long id;

    private String userId;

    private long insurerId;

    private long packageId;

    private String startDate;

    /**
     * When passed to ProfilePresenter.checkDaysLeft, a null or empty value gives 0, and a date
     * already past is clamped to 0 rather than going negative.
     */
    private String endDate;

    /**
     * Kept as a raw string; no allowed values are checked here.
     */
    private String status;

    private String claimedAt;

    private String createdAt;

    private String category;

    private UserUserData user;

    private Beneficiary beneficiary;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getInsurerId() {
        return insurerId;
    }

    public void setInsurerId(long insurerId) {
        this.insurerId = insurerId;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClaimedAt() {
        return claimedAt;
    }

    public void setClaimedAt(String claimedAt) {
        this.claimedAt = claimedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Stores the reference as given; there is no matching getter.
     */
    public void setUser(UserUserData user) {
        this.user = user;
    }

    public Beneficiary getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(Beneficiary beneficiary) {
        this.beneficiary = beneficiary;
    }
}
