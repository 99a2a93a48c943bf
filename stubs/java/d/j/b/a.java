// Stand-in for the runnable of AndroidX ActivityCompat that, before API 23, reports a permission
// request's results: the grants were made at install time.
package d.j.b;

import android.app.Activity;
import android.os.Process;

public class a implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public a(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = activity.checkPermission(permissions[i], Process.myPid(), Process.myUid());
        }
        ((d.j.b.b.a) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
