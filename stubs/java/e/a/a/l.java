// Stand-in for the lock library's manager on API 23 and up. The PIN is kept under "LOGIN_PIN" in
// the default preferences; the fingerprint parts it is given do nothing here.
package e.a.a;

import android.content.Context;

import androidx.preference.PreferenceManager;

public class l implements i_2 {
    public final Context context;
    public final a authenticator;
    public final e_2 encryption;

    public l(Context context, a authenticator, e_2 encryption) {
        this.context = context;
        this.authenticator = authenticator;
        this.encryption = encryption;
    }

    @Override
    public boolean b() {
        return !PreferenceManager.getDefaultSharedPreferences(context).getString("LOGIN_PIN", "").isEmpty();
    }
}
