// Stand-in for AndroidX ContextCompat, under the names of the app's build.
package d.j.c;

import android.content.Context;
import android.os.Process;

public class a {
    /** The grant state of a permission for this app: 0 granted, -1 denied. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
