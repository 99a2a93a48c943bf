// Stand-in for the Picasso image loader, under the names of the app's build: loads an image from
// a URL on a background thread, or a drawable resource, into an ImageView.
package f.u.a;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class t {
    public static t singleton;
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The shared loader. */
    public static synchronized t d() {
        if (singleton == null) {
            singleton = new t();
        }
        return singleton;
    }

    /** A request for the image at this URL. */
    public x e(String url) {
        return new x(this, Uri.parse(url), 0);
    }
}
