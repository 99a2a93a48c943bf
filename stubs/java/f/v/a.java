// Stand-in for a links helper, under the names of the app's build: opens web pages and store pages.
package f.v;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a {
    /** Opens the url in a browser, as a new task when asked. */
    public static void b(Context context, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the store page of the app with this package name. */
    public static void a(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
