/*
 * Holds one post's id, link, rendered title, content and excerpt, and its embedded block, plus
 * three fields used to file the post locally. The accessors only get and set; they do no work.
 */
package alvirix.telematics.Drivemark.Model.Drivemak;

import alvirix.telematics.Drivemark.Model.BaseModel;

/**
 * Blog post shown in the community feed. categoryId, country and datetime are not in the post's
 * JSON; the app sets them to file the post locally.
 */
public class Story extends BaseModel {

    private int id;

    private String link;

    private ArticleContent title;

    private ArticleContent content;

    /**
     * The post's short form, in the same ArticleContent wrapper as title and content.
     */
    private ArticleContent excerpt;

    private Embedded _embedded;

    /**
     * A String, unlike the int id; it holds whatever the app files the post under.
     */
    private String categoryId;

    private String country;

    /**
     * A long that stays 0 until the app sets it; nothing here fixes its unit.
     */
    private long datetime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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

    public ArticleContent getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(ArticleContent excerpt) {
        this.excerpt = excerpt;
    }

    public Embedded get_embedded() {
        return _embedded;
    }

    public void set_embedded(Embedded _embedded) {
        this._embedded = _embedded;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public long getDatetime() {
        return datetime;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }
}
