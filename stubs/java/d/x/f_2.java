// Stand-in for AndroidX PreferenceFragmentCompat, under the member names of the app's build: a
// fragment that shows the installed PreferenceScreen as a list of rows.
package d.x;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

public abstract class f_2 extends Fragment {
    public j_2 Z;
    /** A screen is installed and waits to be shown. */
    public boolean b0;
    /** The view exists, so a new screen is shown through message 1. */
    public boolean c0;
    public final Handler e0 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bindPreferences();
            }
        }
    };
    public LinearLayout list;

    public abstract void N0(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Z = new j_2(getContext());
        N0(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (b0) {
            bindPreferences();
        }
        c0 = true;
    }

    public void bindPreferences() {
        list.removeAllViews();
        for (Preference preference : Z.g.children) {
            list.addView(preference.makeRow(getContext()));
        }
    }

    /** The preference with this key on the shown screen. */
    public Preference c(CharSequence key) {
        return Z == null || Z.g == null ? null : Z.g.e0(key);
    }
}
