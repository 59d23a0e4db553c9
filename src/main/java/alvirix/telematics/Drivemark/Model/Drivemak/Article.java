/*
 * Holds one article's id, title and body as mutable fields with plain getters and setters. It
 * extends BaseModel and has no logic of its own, so callers fill and read it.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import alvirix.telematics.Drivemark.Model.BaseModel;

/**
 * Knowledgebase article of the blog; title and content carry rendered HTML.
 */
public class Article extends BaseModel {

    private int id;

    /**
     * Wrapped in ArticleContent rather than a String; like content, it stays null until set.
     */
    private ArticleContent title;

    private ArticleContent content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArticleContent getTitle() {
        return title;
    }

    public void setTitle(ArticleContent title) {
        this.title = title;
    }

    public ArticleContent getContent() {
        return content;
    }

    public void setContent(ArticleContent content) {
        this.content = content;
    }
}
