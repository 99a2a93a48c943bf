// Stand-in for the Picasso image loader: loads an image from a URL on a background thread, or a
// drawable resource, into an ImageView.
package com.squareup.picasso;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    public static Picasso singleton;
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The shared loader. */
    public static synchronized Picasso get() {
        if (singleton == null) {
            singleton = new Picasso();
        }
        return singleton;
    }

    /** A request for the image at this URL. */
    public RequestCreator load(String url) {
        // Null throws here; Picasso makes an empty request, and rejects a blank string.
        return new RequestCreator(this, Uri.parse(url), 0);
    }
}
