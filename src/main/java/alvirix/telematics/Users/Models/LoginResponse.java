package alvirix.telematics.Users.Models;

/**
 * Reply of the Platform sign-in: the token later requests carry.
 */
public class LoginResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
