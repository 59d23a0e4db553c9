package alvirix.telematics.Drivemark.Model.Drivemak;

import alvirix.telematics.Drivemark.Model.BaseModel;

/**
 * A help category from the blog, also used for the rows of the app diagnostic list (id 1 to 8),
 * where enabled tells that the checked condition is met.
 */
public class Knowledgebase extends BaseModel {

    private int id;

    private String name;

    private String description;

    private transient boolean enabled;

    public Knowledgebase() {
    }

    public Knowledgebase(String name, String description, int id) {
        this.name = name;
        this.description = description;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
