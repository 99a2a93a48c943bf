// Stand-in for a library's start-up call, handed the main screen's class; it keeps what it is given.
package f.c;

import android.content.Context;

public class a {
    public static a singleton;
    public Context context;
    public Class<?> mainActivity;
    public boolean debug;

    public static synchronized a a() {
        if (singleton == null) {
            singleton = new a();
        }
        return singleton;
    }

    public void b(Context context, Class<?> mainActivity, boolean debug) {
        this.context = context;
        this.mainActivity = mainActivity;
        this.debug = debug;
    }
}
