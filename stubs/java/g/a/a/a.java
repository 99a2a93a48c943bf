// Stand-in for a toast library, under the names of the app's build: success and error toasts.
package g.a.a;

import android.content.Context;
import android.widget.Toast;

public class a {
    /** A success toast. */
    public static Toast e(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** An error toast. */
    public static Toast c(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
    }
}
