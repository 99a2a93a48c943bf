/*
 * Shared helpers that start the app the way the launcher does, plus the test of that entry path.
 * startApp builds SplashActivity, which finishes at once, and returns the intent it started.
 * openMain checks that this intent names MainActivity and builds that activity from it. waitFor
 * gives background work a bounded time to post its results to the main thread.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.MainApplication;
import app.home.ui.HomeFragment;
import app.home.ui.HomePagerAdapter;

import com.hgd.allemessenger_common.activity.MainActivity;
import com.hgd.allemessenger_common.activity.SplashActivity;

import messenger.social.messenger.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the app as the launcher does, and follows the splash screen to the next screen. */
    public static Intent startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash shows nothing itself; the intent it started is its only result.
        return shadowOf(splash).getNextStartedActivity();
    }

    public static MainActivity openMain() {
        Intent next = startApp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Runs the main looper until the condition holds, for what background threads hand back. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 200 rounds of 50 ms, about 10 seconds; on timeout it returns without failing, so
        // callers assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // idle runs the tasks waiting on the main looper, which is where background results
            // are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void splashOpensMainWithHomeAndSettingsTabs() {
        MainActivity main = openMain();
        // Starting the app must have created lockManager and dataHelper in MainApplication.
        assertNotNull(MainApplication.lockManager);
        assertNotNull(MainApplication.getInstance().dataHelper);

        ViewGroup tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Tab labels follow TAB_TITLES in order, and tab 0 reads Home.
            assertEquals(main.getString(HomePagerAdapter.TAB_TITLES[i]), ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals("Home", ((TextView) tabs.getChildAt(0)).getText().toString());
        ViewGroup page = main.findViewById(R.id.content_container_inner);
        assertNotNull(page);
        HomeFragment home = main.pagerAdapter.homeFragment;
        assertNotNull(home.contentContainer.findViewWithTag("all-apps"));
    }
}
