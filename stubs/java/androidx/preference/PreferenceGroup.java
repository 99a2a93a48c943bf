// Stand-in for AndroidX PreferenceGroup, under the member names of the app's build.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(Preference preference) {
        children.add(preference);
    }

    /** The preference with this key, here or in a nested group; null when there is none. */
    public Preference e0(CharSequence key) {
        for (Preference child : children) {
            if (key.toString().equals(child.key)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).e0(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void C(d.x.j_2 manager) {
        super.C(manager);
        for (Preference child : children) {
            child.C(manager);
        }
    }

    @Override
    public void I() {
        super.I();
        for (Preference child : children) {
            child.I();
        }
    }
}
