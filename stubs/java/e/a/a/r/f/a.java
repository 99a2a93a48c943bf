// Stand-in for the lock library's fingerprint manager wrapper; no machine here has a reader.
package e.a.a.r.f;

import android.content.Context;

public class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }
}
