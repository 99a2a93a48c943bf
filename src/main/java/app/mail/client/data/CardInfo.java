/*
 * Three public strings copied as given by the constructor; nothing here checks that action holds
 * one of the two values.
 */
package app.mail.client.data;

/**
 * One image card; action says what a tap does ("rate-us" or "open-url").
 */
public class CardInfo {
    public String url;
    public String imgUrl;
    public String action;

    public CardInfo(String url, String imgUrl, String action) {
        this.url = url;
        this.imgUrl = imgUrl;
        this.action = action;
    }
}
