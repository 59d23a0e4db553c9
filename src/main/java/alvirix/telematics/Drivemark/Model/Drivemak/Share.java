package alvirix.telematics.Drivemark.Model.Drivemak;

/**
 * The user's invite: the friend code and the link that carries it.
 */
public class Share {

    private String code;

    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }
}
