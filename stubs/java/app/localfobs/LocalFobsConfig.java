// Stand-in for the partner card's settings.
package app.localfobs;

public class LocalFobsConfig {
    public static final String TAG = "LocalFobs";
    public static final String PAGE_URL = "https://www.localfobs.example";
}
