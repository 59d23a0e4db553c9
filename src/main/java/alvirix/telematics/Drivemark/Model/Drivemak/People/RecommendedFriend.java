/*
 * Holds one suggested friend as a plain data bean: an id, profile data, a photo, an integer mutual
 * count and a status string, all set and read through matching accessors with no checks.
 */
package alvirix.telematics.Drivemark.Model.Drivemak.People;

import alvirix.telematics.Drivemark.Model.Drivemak.Photo;
import alvirix.telematics.Drivemark.Model.Drivemak.User.UserUserData;

public class RecommendedFriend {

    private String id;

    private UserUserData userData;

    private Photo photo;

    /**
     * A primitive int, so it reads 0 until set rather than null.
     */
    private int mutual;

    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserUserData getUserData() {
        return userData;
    }

    public void setUserData(UserUserData userData) {
        this.userData = userData;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public int getMutual() {
        return mutual;
    }

    public void setMutual(int mutual) {
        this.mutual = mutual;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
