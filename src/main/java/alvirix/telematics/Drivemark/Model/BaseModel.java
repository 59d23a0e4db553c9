/*
 * Base for models that carry a message, exposed read-only.
 */
package alvirix.telematics.Drivemark.Model;

public abstract class BaseModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
