package alvirix.telematics.Users.Models;

/**
 * Platform sign-in body: the vehicle's IMEI and its password.
 */
public class UserLoginRequest {

    private String imei;

    private String password;

    public UserLoginRequest(String imei, String password) {
        this.imei = imei;
        this.password = password;
    }
}
