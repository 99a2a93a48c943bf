/*
 * Builds one Volley RequestQueue on first request, backed by a disk cache in the app's cache
 * folder and a HurlStack network, and returns that same started queue to every later caller.
 */
package app.mail.client.data;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the one Volley queue that all requests share.
 */
public class RequestQueueHolder {
    public static RequestQueueHolder instance;
    public final Context context;
    public RequestQueue requestQueue;

    public RequestQueueHolder(Context context) {
        // Keeps the application context rather than the one passed in, so holding this object does
        // not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads that both see a null queue cannot each build and start one.
     */
    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}
