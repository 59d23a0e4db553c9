package alvirix.telematics.Drivemark.Model.Drivemak;

import com.google.gson.annotations.SerializedName;

/**
 * Featured image of a blog post ("wp:featuredmedia" entry).
 */
public class FeaturedMedia {

    @SerializedName("source_url")
    private String sourceUrl;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
