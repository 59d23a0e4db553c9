/*
 * Gson target for an embedded block whose featured-media list sits under the key wp:featuredmedia,
 * a name no Java field can carry, so the annotation maps it.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Embedded {

    @SerializedName("wp:featuredmedia")
    private ArrayList<FeaturedMedia> featuredmedia;

    public ArrayList<FeaturedMedia> getFeaturedmedia() {
        return featuredmedia;
    }

    public void setFeaturedmedia(ArrayList<FeaturedMedia> featuredmedia) {
        this.featuredmedia = featuredmedia;
    }
}
