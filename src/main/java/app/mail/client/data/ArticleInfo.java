/*
 * A mutable record of six public strings for one article; all are Strings, so arguments passed in
 * the wrong order still compile and land in the wrong fields.
 */
package app.mail.client.data;

/**
 * One article of the articles grid.
 */
public class ArticleInfo {
    public String id;
    public String title;
    public String imgUrl;
    public String desc;
    public String url;
    public String src;

    public ArticleInfo(String id, String title, String imgUrl, String desc, String url, String src) {
        this.id = id;
        this.title = title;
        this.imgUrl = imgUrl;
        this.desc = desc;
        this.url = url;
        this.src = src;
    }
}
