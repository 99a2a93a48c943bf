// Stand-in for AndroidX Preference: a row of the settings screen, read from the XML attributes
// key, title and defaultValue.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class Preference {
    /** Change listener: may refuse the new value by returning false. */
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    /** Click listener. */
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public OnPreferenceChangeListener mOnChangeListener;
    public OnPreferenceClickListener mOnClickListener;
    public String key;
    public CharSequence title;
    public String defaultValue;
    public PreferenceManager manager;

    public Preference(Context context, AttributeSet attrs) {
        for (int n = 0; n < attrs.getAttributeCount(); n++) {
            int resId = attrs.getAttributeResourceValue(n, 0);
            String value = resId != 0 ? context.getString(resId) : attrs.getAttributeValue(n);
            switch (attrs.getAttributeName(n)) {
                case "key":
                    key = value;
                    break;
                case "title":
                    title = value;
                    break;
                case "defaultValue":
                    defaultValue = value;
                    break;
            }
        }
    }

    /** Attached to the manager that stores its value. */
    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
    }

    /** Detached from its manager. */
    public void onDetached() {
        manager = null;
    }

    public boolean callChangeListener(Object newValue) {
        return mOnChangeListener == null || mOnChangeListener.onPreferenceChange(this, newValue);
    }

    /**
     * No enabled or selectable check: AndroidX ignores clicks on a disabled row, this stub always
     * runs onClick and the listener.
     */
    public void performClick() {
        onClick();
        if (mOnClickListener != null) {
            mOnClickListener.onPreferenceClick(this);
        }
    }

    protected void onClick() {
    }

    /** The row that shows this preference; a tap on it is a click. */
    public View makeRow(Context context) {
        TextView row = new TextView(context);
        row.setText(title);
        row.setPadding(40, 40, 40, 40);
        row.setOnClickListener(v -> performClick());
        return row;
    }
}
