package alvirix.telematics.Drivemark.Model.Local;

/**
 * A frequently asked question with its answer, both taken from string resources.
 */
public class Faq {

    private String title;

    private String description;

    public Faq(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
