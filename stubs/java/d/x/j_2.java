// Stand-in for AndroidX PreferenceManager, under the names of the app's build.
package d.x;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public class j_2 {
    public final Context context;
    /** While set (during inflation), edits gather in {@link #d} and are not committed. */
    public boolean e;
    public SharedPreferences.Editor d;
    /** The installed screen. */
    public PreferenceScreen g;

    public j_2(Context context) {
        this.context = context;
    }

    /** The default shared preferences, the file that androidx.preference.PreferenceManager gives. */
    public static SharedPreferences a(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getSharedPreferences() {
        return a(context);
    }

    /** Stores a value: kept pending in {@link #d} while inflating, else applied at once. */
    public void putBoolean(String key, boolean value) {
        if (e) {
            if (d == null) {
                d = getSharedPreferences().edit();
            }
            d.putBoolean(key, value);
        } else {
            getSharedPreferences().edit().putBoolean(key, value).apply();
        }
    }
}
