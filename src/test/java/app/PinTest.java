/*
 * Robolectric tests of the PIN lock: the PIN is set from the Settings row, asked for by
 * SplashActivity on the next start, then removed by the same row. The tests drive PinLockActivity
 * through enter, which types into the pin field and taps OK, and read the results from
 * isFinishing, the latest toast and the default preferences, which hold the PIN under LOGIN_PIN.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import app.home.ui.SettingsFragment;

import com.hgd.allemessenger_common.activity.MainActivity;
import com.hgd.allemessenger_common.activity.PinLockActivity;

import messenger.social.messenger.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    static void enter(PinLockActivity lock, String pin) {
        ((EditText) lock.findViewById(R.id.pin)).setText(pin);
        lock.findViewById(R.id.pin_ok).performClick();
    }

    static PinLockActivity open(Intent intent) {
        // Fails before building anything if the intent names some other screen.
        assertEquals(PinLockActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PinLockActivity.class, intent).setup().get();
    }

    @Test
    public void pinIsSetThenAskedAtStartThenRemoved() {
        SettingsFragment settings = SettingsTest.openSettings(StartTest.openMain());
        SettingsTest.row(settings, "Password Protection").performClick();
        PinLockActivity setPin = open(shadowOf(app).getNextStartedActivity());
        // An empty entry keeps the screen open and stores nothing.
        enter(setPin, "");
        assertFalse(setPin.isFinishing());
        assertEquals("Please enter a PIN", ShadowToast.getTextOfLatestToast());
        enter(setPin, "2468");
        assertTrue(setPin.isFinishing());
        assertEquals("2468", preferences.getString("LOGIN_PIN", null));

        // With a PIN stored, a fresh start goes to the lock screen instead of MainActivity.
        PinLockActivity askPin = open(StartTest.startApp());
        enter(askPin, "1111");
        assertFalse(askPin.isFinishing());
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        enter(askPin, "2468");
        // The right PIN starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(askPin).getNextStartedActivity().getComponent().getClassName());

        // Tapping the row again while a PIN is stored removes the PIN, so the next start skips the
        // lock.
        SettingsTest.row(settings, "Password Protection").performClick();
        assertEquals("Password protection Disabled", ShadowToast.getTextOfLatestToast());
        assertFalse(preferences.contains("LOGIN_PIN"));
        assertEquals(MainActivity.class.getName(), StartTest.startApp().getComponent().getClassName());
    }

    @Test
    public void switchOnWithAPinStoredSaysEnabled() {
        SettingsFragment settings = SettingsTest.openSettings(StartTest.openMain());
        // The PIN is stored after Settings has opened, yet the tap still finds it, so turning
        // protection on skips the set-PIN screen and starts no activity.
        preferences.edit().putString("LOGIN_PIN", "2468").apply();
        SettingsTest.row(settings, "Password Protection").performClick();
        assertEquals("Protection enabled!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
