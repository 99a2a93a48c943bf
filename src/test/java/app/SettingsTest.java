/*
 * Robolectric tests of the Settings tab: its six rows, the links they open, the fixed-notification
 * switch and the location switch. openSettings taps the second tab and takes the fragment the
 * pager adapter reports as current. row finds a row by its exact text among the list's direct
 * children and expects each of them to be a TextView.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.core.MainApplication;
import app.home.ui.SettingsFragment;

import com.hgd.allemessenger_common.activity.MainActivity;
import com.hgd.allemessenger_common.activity.SplashActivity;

import messenger.social.messenger.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** The Settings tab of the main screen, opened by a tap. */
    public static SettingsFragment openSettings(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Read after the tap above, which makes Settings the current page.
        return main.pagerAdapter.currentFragment;
    }

    public static View row(SettingsFragment settings, String title) {
        for (int i = 0; i < settings.list.getChildCount(); i++) {
            // A child that is not a TextView makes this cast throw ClassCastException.
            TextView row = (TextView) settings.list.getChildAt(i);
            if (title.contentEquals(row.getText())) {
                return row;
            }
        }
        // Throwing instead of returning null stops the test at the missing title.
        throw new AssertionError("no row " + title);
    }

    String nextOpened() {
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void linksOpenTheirPages() {
        SettingsFragment settings = openSettings(StartTest.openMain());
        // Six rows in all; the three link rows are checked below.
        assertEquals(6, settings.list.getChildCount());
        row(settings, "Privacy Policy").performClick();
        assertEquals(app.getString(R.string.privacy_policy_url), nextOpened());
        row(settings, "About Us").performClick();
        assertEquals("https://www.studio.example", nextOpened());
        row(settings, "Pro Version").performClick();
        assertEquals("market://details?id=com.example.promail", nextOpened());
    }

    @Test
    public void fixedNotificationFollowsItsSwitch() {
        SettingsFragment settings = openSettings(StartTest.openMain());
        // The fixed notification is already shown after start, and tapping it opens
        // SplashActivity, so the PIN check still runs.
        Notification shown = shadowOf(notifications).getNotification(f.r.b.g);
        assertEquals("All in one email app", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // Each tap on the row turns the notification off or back on under the same id.
        row(settings, "Fixed Notification").performClick();
        assertNull(shadowOf(notifications).getNotification(f.r.b.g));
        row(settings, "Fixed Notification").performClick();
        assertNotNull(shadowOf(notifications).getNotification(f.r.b.g));

        // With the switch off, running the application's onCreate again, as on a new process, must
        // not bring the notification back.
        row(settings, "Fixed Notification").performClick();
        MainApplication.getInstance().onCreate();
        assertNull(shadowOf(notifications).getNotification(f.r.b.g));
    }

    @Test
    public void locationAsksForPermissionOrSaysDisabled() {
        MainActivity main = StartTest.openMain();
        SettingsFragment settings = openSettings(main);
        // Turning location on requests coarse location and stores location_enabled as true; a
        // second tap stores false and shows a toast.
        row(settings, "Location").performClick();
        assertEquals("android.permission.ACCESS_COARSE_LOCATION",
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("location_enabled", false));
        row(settings, "Location").performClick();
        assertEquals("Location Disabled", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("location_enabled", true));
    }
}
