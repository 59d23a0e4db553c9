/*
 * Holds the push extras as strings, with setters for all seven fields. Only pushType, type, status
 * and url have getters; activity, userId and dateTime can be set but are not readable through this
 * class.
 */
package alvirix.telematics.Drivemark.Model;

/**
 * The extras of a push message that opened the app, kept until the main screen handles them.
 */
public class PushNotification {

    private String activity;

    private String userId;

    private String pushType;

    private String dateTime;

    private String type;

    private String status;

    /**
     * Kept as given; nothing here checks the format of the URL.
     */
    private String url;

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
