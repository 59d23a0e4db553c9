/*
 * Describes one friendship row: ids, status, direction, a mutual count, timestamps and the
 * friend's profile. The constructor creates an empty User, so getUser returns non-null on an
 * instance built that way. There is no setUser, so callers change the profile through the returned
 * object.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.People;

import alvirix.telematics.Drivemark.Model.BaseModel;
import alvirix.telematics.Drivemark.Model.Drivemak.User.User;

/**
 * A friendship between the signed-in user and friendUserId. status is "pending" or "accepted";
 * direction tells who asked. user is the friend's profile and starts as an empty User, so the
 * data source can fill it in place.
 */
public class Friend extends BaseModel {

    private int id;

    private String userId;

    private String friendUserId;

    private String status;

    private String direction;

    /**
     * An int that stays 0 when it is never set.
     */
    private int mutual;

    /**
     * Timestamps are kept as the raw strings; nothing here parses or compares them.
     */
    private String createdAt;

    private String updatedAt;

    private String createdBy;

    private User user;

    /**
     * Creating the User here is what lets callers write into getUser's result without a null
     * check.
     */
    public Friend() {
        user = new User();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getMutual() {
        return mutual;
    }

    public void setMutual(int mutual) {
        this.mutual = mutual;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public User getUser() {
        // Returns the held instance, not a copy, so changes made through it show up on this
        // Friend.
        return user;
    }
}
