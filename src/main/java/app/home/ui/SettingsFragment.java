/*
 * Builds the settings screen by inflating root_preferences into the fragment's own
 * PreferenceManager, then gives listeners to six preferences found by string-resource keys. Three
 * are click handlers that pass a URL or a package name to f.v.a and return false. The other three
 * are change handlers that return true so the new value is stored. The password switch works with
 * MainApplication.lockManager and the LOGIN_PIN entry in the default SharedPreferences. The
 * notification switch works with showFixedNotification and its constant f.r.b.g.
 */
package app.home.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.app.PermissionsResultRunnable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.core.MainApplication;

import com.hgd.allemessenger_common.activity.PinLockActivity;

import messenger.social.messenger.lite.R;

/**
 * Settings screen built from R.xml.root_preferences. Its listeners are attached in
 * onActivityCreated, which runs after onCreatePreferences has installed the screen.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflates the root preference XML and installs it as the shown screen
        PreferenceManager manager = this.mPreferenceManager;
        // mPreferenceManager is only set once the base fragment's onCreate has run; a null value
        // means this was called too early.
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            Context context = this.getContext();
            // While mNoCommit is set, edits made as the inflated preferences attach collect in
            // manager.mEditor instead of being committed one by one. They are applied once below,
            // and then the flag is cleared.
            manager.mNoCommit = true;
            PreferenceInflater inflater = new PreferenceInflater(context, manager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);

            Preference preference;
            try {
                preference = inflater.inflate(parser, null);
            } finally {
                // The parser is closed even when inflation throws.
                parser.close();
            }

            PreferenceScreen inflated = (PreferenceScreen)preference;
            // Attaches the whole inflated tree to this manager before its pending edits are
            // applied.
            inflated.onAttachedToHierarchy(manager);
            SharedPreferences.Editor editor = manager.mEditor;
            if (editor != null) {
                editor.apply();
            }

            manager.mNoCommit = false;
            preference = inflated;
            PreferenceManager currentManager;
            // A null rootKey shows the whole inflated screen, and a key naming a nested
            // PreferenceScreen shows just that screen. A key naming any other preference throws
            // IllegalArgumentException, and so does a key naming no preference at all, since
            // findPreference returns null and null fails instanceof.
            if (rootKey != null) {
                Preference found = inflated.findPreference(rootKey);
                preference = found;
                if (!(found instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            }

            PreferenceScreen screen = (PreferenceScreen)preference;
            currentManager = this.mPreferenceManager;
            PreferenceGroup previous = currentManager.mPreferenceScreen;
            boolean changed;
            // The old group gets onDetached() only when a different screen replaces it. Installing
            // the same screen again leaves it untouched.
            if (screen != previous) {
                if (previous != null) {
                    previous.onDetached();
                }

                currentManager.mPreferenceScreen = screen;
                changed = true;
            } else {
                changed = false;
            }

            if (changed && screen != null) {
                // mHavePrefs is set only when a non-null screen was actually installed.
                this.mHavePrefs = true;
                // Message 1 is posted only while mInitDone is set and none is already queued.
                // Repeated calls therefore schedule at most one.
                if (this.mInitDone && !this.mHandler.hasMessages(1)) {
                    this.mHandler.obtainMessage(1).sendToTarget();
                }
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each key must exist in root_preferences: findPreference returns null otherwise, and the
        // field assignment throws NullPointerException.
        findPreference(getString(R.string.privacy_policy)).mOnClickListener =
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        Context context = SettingsFragment.this.getContext();
                        // Passes the privacy_policy_url string and true to f.v.a.b; the about-us
                        // handler below makes the same call with a fixed address.
                        f.v.a.b(context, context.getResources().getString(R.string.privacy_policy_url), true);
                        return false;
                    }
                };

        findPreference(getString(R.string.setting_about_us)).mOnClickListener = new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                f.v.a.b(SettingsFragment.this.getContext(), "https://www.studio.example", true);
                return false;
            }
        };

        findPreference(getString(R.string.pro_version)).mOnClickListener = new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Passes a package name to f.v.a.a instead of a URL.
                f.v.a.a(SettingsFragment.this.getContext(), "com.example.promail");
                return false;
            }
        };

        findPreference(getString(R.string.password_enabled)).mOnChangeListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The preference must store a Boolean, otherwise this cast throws
                // ClassCastException.
                if ((Boolean) newValue) {
                    // Turning the switch on only shows a message when lockManager exists and its
                    // b() returns true. In every other case PinLockActivity is started, including
                    // a null lockManager before onCreate. Either way true is returned and the
                    // switch is saved as on.
                    if (MainApplication.lockManager != null && MainApplication.lockManager.b()) {
                        g.a.a.a.e(getActivity(), "Protection enabled!").show();
                    } else {
                        final Intent i = new Intent(getActivity(), PinLockActivity.class);
                        startActivity(i);
                    }
                } else {
                    g.a.a.a.c(getActivity(), "Password protection Disabled").show();

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).edit();
                    // Turning it off removes LOGIN_PIN from the default SharedPreferences, the
                    // same file MainApplication.preferences reads.
                    editor.remove("LOGIN_PIN");
                    editor.apply();
                }
                return true;
            }
        };

        findPreference(getString(R.string.location_enabled)).mOnChangeListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if ((Boolean) newValue) {
                    // Ask for coarse location only when it has not been granted yet
                    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION")
                            != PackageManager.PERMISSION_GRANTED) {
                        FragmentActivity activity = getActivity();
                        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION"};
                        // The permission result is reported to the activity with this request
                        // code, not to this fragment.
                        int requestCode = 101;
                        // From API 23 on, permissions are requested at runtime. Below that, a
                        // request is only posted to the main looper when the activity is an
                        // OnRequestPermissionsResultCallback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                                activity.validateRequestPermissionsRequestCode(requestCode);
                            }
                            activity.requestPermissions(permissions, requestCode);
                        } else if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                            new Handler(Looper.getMainLooper()).post(new PermissionsResultRunnable(permissions, activity, requestCode));
                        }
                    }
                } else {
                    // Turning location off only shows a message; a permission already granted
                    // stays granted.
                    g.a.a.a.c(SettingsFragment.this.getContext(), "Location Disabled").show();
                }
                return true;
            }
        };

        findPreference(getString(R.string.fixed_notification_enabled)).mOnChangeListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // True reposts the notification through the singleton, so MainApplication.onCreate
                // must have run, since getInstance returns null before that. False cancels by
                // f.r.b.g, the same constant showFixedNotification passes.
                if ((Boolean) newValue) {
                    MainApplication.getInstance().showFixedNotification();
                } else {
                    ((NotificationManager) f.r.b.b().b.getSystemService(Context.NOTIFICATION_SERVICE))
                            .cancel(f.r.b.g);
                }
                return true;
            }
        };


    }
}
