// Stand-in for AndroidX PreferenceManager.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public final Context context;
    /** While set (during inflation), edits gather in {@link #mEditor} and are not committed. */
    public boolean mNoCommit;
    /**
     * Nothing in this stub applies these pending edits; AndroidX applies them when noCommit is
     * switched off.
     */
    public SharedPreferences.Editor mEditor;
    /** The installed screen. */
    public PreferenceScreen mPreferenceScreen;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    /** The default shared preferences, the file that AndroidX PreferenceManager gives. */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getSharedPreferences() {
        return getDefaultSharedPreferences(context);
    }

    /** Stores a value: kept pending in {@link #mEditor} while inflating, else applied at once. */
    public void putBoolean(String key, boolean value) {
        if (mNoCommit) {
            if (mEditor == null) {
                mEditor = getSharedPreferences().edit();
            }
            mEditor.putBoolean(key, value);
        } else {
            getSharedPreferences().edit().putBoolean(key, value).apply();
        }
    }
}
