// Stand-in for AndroidX SwitchPreferenceCompat: an on/off preference kept as a boolean under its
// key. A tap asks the change listener before the new value is stored.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

public class SwitchPreferenceCompat extends Preference {
    public boolean checked;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the stored value; a default that was never stored is stored now. */
    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        SharedPreferences preferences = manager.getSharedPreferences();
        checked = preferences.getBoolean(key, Boolean.parseBoolean(defaultValue));
        if (defaultValue != null && !preferences.contains(key)) {
            manager.putBoolean(key, checked);
        }
    }

    @Override
    protected void onClick() {
        boolean newValue = !checked;
        if (callChangeListener(newValue)) {
            checked = newValue;
            // Stored under key even if the XML turns persistence off or gives no key; AndroidX
            // skips storage then.
            manager.putBoolean(key, newValue);
        }
    }

    @Override
    public View makeRow(Context context) {
        Switch row = new Switch(context);
        row.setText(title);
        row.setChecked(checked);
        row.setPadding(40, 40, 40, 40);
        row.setOnClickListener(v -> {
            performClick();
            row.setChecked(checked);
        });
        return row;
    }
}
