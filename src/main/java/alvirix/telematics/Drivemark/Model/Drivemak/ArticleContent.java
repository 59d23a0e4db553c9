/*
 * Holds an HTML string and hands it back as plain text through Html.fromHtml, returning the raw
 * string if that conversion throws.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import android.text.Html;

public class ArticleContent {

    private String rendered;

    public String getRendered() {
        try {
            return Html.fromHtml(rendered).toString();
        } catch (Exception e) {
            return rendered;
        }
    }

    public void setRendered(String rendered) {
        this.rendered = rendered;
    }

}
