// Stand-in for a Picasso request: one image, from a URL or a drawable resource id.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class RequestCreator {
    public final Picasso loader;
    public final Uri uri;
    public final int resourceId;

    public RequestCreator(Picasso loader, Uri uri, int resourceId) {
        this.loader = loader;
        this.uri = uri;
        this.resourceId = resourceId;
    }

    /** Loads the image into the view; the callback, if any, runs once it is shown. */
    public void into(ImageView target, Runnable callback) {
        if (uri == null) {
            target.setImageResource(resourceId);
            if (callback != null) {
                callback.run();
            }
            return;
        }
        loader.executor.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(uri.toString()).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w("ImageLoader", "cannot load " + uri + ": " + e);
            }
            // A failed load only logs and never runs the callback; Picasso reports failure through
            // its callback's onError.
            if (bitmap != null) {
                Bitmap loaded = bitmap;
                loader.mainHandler.post(() -> {
                    target.setImageBitmap(loaded);
                    if (callback != null) {
                        callback.run();
                    }
                });
            }
        });
    }
}
