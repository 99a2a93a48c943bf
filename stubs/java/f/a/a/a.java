// Stand-in for the ad network's set-up, under the names of the app's build: no ads are shown; it
// keeps what it is given.
package f.a.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a {
    public static a singleton;
    public Context context;
    public boolean testing;
    public String appName;
    public Drawable appIcon;
    public int colorRes;

    public static synchronized a b() {
        if (singleton == null) {
            singleton = new a();
        }
        return singleton;
    }

    public void d(Context context, boolean testing) {
        this.context = context;
        this.testing = testing;
    }

    public void p(String appName, Drawable appIcon, int colorRes) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.colorRes = colorRes;
    }
}
