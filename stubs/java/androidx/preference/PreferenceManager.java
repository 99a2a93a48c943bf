// Stand-in for AndroidX PreferenceManager's static call that the app makes under its own name.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return d.x.j_2.a(context);
    }
}
