// Stand-in for a library's start-up call that nothing else names; it keeps what it is given.
package f.k;

import android.app.Application;

public class b {
    public static b singleton;
    public Application application;
    public boolean debug;

    public static synchronized b a() {
        if (singleton == null) {
            singleton = new b();
        }
        return singleton;
    }

    public void b(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
    }
}
