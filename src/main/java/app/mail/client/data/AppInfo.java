/*
 * A mutable record of three public strings; the constructor copies its arguments as given, so any
 * of them may be null.
 */
package app.mail.client.data;

/**
 * One app tile: where it opens, its icon and its name. Gson stores and reads the fields.
 */
public class AppInfo {
    public String url;
    public String imgUrl;
    public String name;

    public AppInfo(String url, String imgUrl, String name) {
        this.url = url;
        this.imgUrl = imgUrl;
        this.name = name;
    }
}
