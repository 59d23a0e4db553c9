package alvirix.telematics.Drivemark.Model.Drivemak;

import android.graphics.Bitmap;

/**
 * A driving tip card on the dashboard; its icon is shown beside the text.
 */
public class Tips {

    private String title;

    private String description;

    private Bitmap icon;

    public Tips(String title, String description, Bitmap icon) {
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getIcon() {
        return icon;
    }
}
