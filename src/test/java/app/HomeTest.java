/*
 * Robolectric tests of the Home page's app sections, reached through the real start path from
 * SplashActivity to MainActivity. Sections are GridViews found by tag in contentContainer, and
 * their items are AppInfo objects; the helpers read names, tap tiles by name and find visible text
 * rows. install fakes an installed package with a launcher activity through the shadow
 * PackageManager, which decides what the native-apps section lists. Preferences persist within a
 * test, so opening Home twice acts like a restart that keeps recent apps and counters.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.home.ui.HomeFragment;
import app.mail.client.data.AppInfo;

import messenger.social.messenger.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** The Home page as the app's start shows it, once its sections are filled (from the app directory too). */
    public static HomeFragment openHome() {
        // homeFragment is the Home fragment that MainActivity's show(0, ...) put on screen.
        HomeFragment home = StartTest.openMain().pagerAdapter.homeFragment;
        // Sections fill in the background. Native-apps either gets an adapter or, when no email
        // app is installed, keeps none while noAppsText shows, so either outcome ends the wait.
        StartTest.waitFor(() -> grid(home, "all-apps").getAdapter() != null && grid(home, "shopping-apps").getAdapter() != null
                && (grid(home, "native-apps").getAdapter() != null || home.noAppsText.getVisibility() == View.VISIBLE));
        return home;
    }

    static GridView grid(HomeFragment home, String section) {
        // findViewWithTag searches the whole view tree under the container, so each section's tag
        // must be unique in it.
        return home.contentContainer.findViewWithTag(section);
    }

    static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The cast holds only for sections backed by AppInfo; the article and card grids hold
            // other types.
            names.add(((AppInfo) grid.getAdapter().getItem(i)).name);
        }
        return names;
    }

    static void tap(GridView grid, String name) {
        int position = names(grid).indexOf(name);
        // The cell comes from getView, so the click listener gets a real view, as it would from a
        // touch.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    /** The shown text view with this text, or null. */
    static TextView shown(ViewGroup group, String text) {
        // Only direct children are searched, and hidden views count as absent, so null means
        // either missing or not visible.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE
                    && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        return null;
    }

    /**
     * Registers both a PackageInfo and a launcher ResolveInfo for an ACTION_MAIN/CATEGORY_LAUNCHER
     * intent limited to this package, so the fake app is installed and also resolves as
     * launchable.
     */
    void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    @Test
    public void sectionsShowTheirApps() {
        // Outlook must be installed before openHome, because the native-apps list is built while
        // Home opens.
        install("com.microsoft.office.outlook");
        HomeFragment home = openHome();

        GridView allApps = grid(home, "all-apps");
        // All-apps first shows 12 of its 15 tiles; View more adds the other 3.
        assertEquals(12, allApps.getAdapter().getCount());
        assertEquals("Facebook", names(allApps).get(0));
        assertEquals(List.of("Outlook"), names(grid(home, "native-apps")));
        assertNull(shown(home.contentContainer, "No Emailing Apps Installed"));
        assertEquals(List.of("Amazon", "eBay", "AliExpress", "Walmart"), names(grid(home, "shopping-apps")));
        // Recent apps start empty, and their header stays hidden.
        assertEquals(0, grid(home, "recent-apps").getAdapter().getCount());
        assertNull(shown(home.contentContainer, "Recent Apps"));

        // getCreatedFromResId shows which drawable resource each tile's icon was loaded from.
        ImageView tikTok = allApps.getAdapter().getView(names(allApps).indexOf("Tik Tok"), null, allApps)
                .findViewById(R.id.grid_image);
        assertEquals(R.drawable.tiktok, shadowOf(tikTok.getDrawable()).getCreatedFromResId());
        ImageView nineGag = allApps.getAdapter().getView(names(allApps).indexOf("9 GAG"), null, allApps)
                .findViewById(R.id.grid_image);
        assertEquals(R.drawable.ninegag, shadowOf(nineGag.getDrawable()).getCreatedFromResId());

        // "view more" shows the rest and hides itself
        TextView viewMore = shown(home.contentContainer, "View more");
        // One click shows all 15 tiles and hides the button itself.
        viewMore.performClick();
        assertEquals(15, allApps.getAdapter().getCount());
        assertEquals(View.GONE, viewMore.getVisibility());

        // the view made again, as on return from the back stack, shows each app once
        home.onCreateView(LayoutInflater.from(home.getActivity()), null, null);
        StartTest.waitFor(() -> grid(home, "all-apps").getAdapter() != null);
        // Building the view again on the same fragment must start the sections afresh: 12 tiles,
        // then 15 after View more, with no app listed twice.
        assertEquals(12, grid(home, "all-apps").getAdapter().getCount());
        shown(home.contentContainer, "View more").performClick();
        assertEquals(15, grid(home, "all-apps").getAdapter().getCount());
    }

    @Test
    public void noInstalledEmailAppSaysSo() {
        // Nothing is installed in this test, so native-apps gets no adapter and the no-apps text
        // shows instead.
        HomeFragment home = openHome();
        assertNotNull(shown(home.contentContainer, "No Emailing Apps Installed"));
        assertNull(grid(home, "native-apps").getAdapter());
    }

    @Test
    public void tappedTileOpensItsUrlAndIsRecentAfterRestart() {
        HomeFragment home = openHome();
        // A web tile opens its url with ACTION_VIEW in Chrome and raises subAppOpenCount from 0 to
        // 1; it also appears among the recent apps at once.
        tap(grid(home, "all-apps"), "Quora");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.quora.com", opened.getDataString());
        assertEquals("com.android.chrome", opened.getPackage());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("subAppOpenCount", 0));
        assertEquals(List.of("Quora"), names(grid(home, "recent-apps")));

        // A tile whose address is tel: starts ACTION_DIAL instead of ACTION_VIEW.
        tap(grid(home, "all-apps"), "Customer Care");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100", dial.getDataString());

        // A second openHome builds new activities over the same preferences, so recent apps load
        // from storage newest first, Customer Care then Quora, and the header now shows.
        HomeFragment restarted = openHome();
        assertEquals(List.of("Customer Care", "Quora"), names(grid(restarted, "recent-apps")));
        assertNotNull(shown(restarted.contentContainer, "Recent Apps"));
    }

    @Test
    public void recentAppsKeepTheNewestThree() {
        HomeFragment home = openHome();
        // Four taps keep only the newest three, newest first, so Facebook drops off.
        for (String name : new String[]{"Facebook", "Twitter", "Quora", "WeChat"}) {
            tap(grid(home, "all-apps"), name);
        }
        assertEquals(List.of("WeChat", "Quora", "Twitter"), names(grid(home, "recent-apps")));
        // Tapping a recent tile moves it to the front without listing it twice: Twitter, WeChat,
        // Quora.
        tap(grid(home, "recent-apps"), "Twitter");
        assertEquals(List.of("Twitter", "WeChat", "Quora"), names(grid(home, "recent-apps")));
    }

    @Test
    public void installedEmailAppTileLaunchesIt() {
        // With Gmail's package installed, its native tile launches that package's activity.
        install("com.google.android.gm");
        HomeFragment home = openHome();
        tap(grid(home, "native-apps"), "Gmail");
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gm", launched.getComponent().getPackageName());
    }

    @Test
    public void shortcutsStartTheirIntents() {
        HomeFragment home = openHome();
        ShadowApplication started = shadowOf(app);
        // Each shortcut starts its own intent: ACTION_SEND with type message/rfc822 to compose,
        // selectors with the APP_EMAIL and APP_CALENDAR categories for mail and calendar, and the
        // card's web url.
        home.rootView.findViewById(R.id.new_email).performClick();
        Intent compose = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, compose.getAction());
        assertEquals("message/rfc822", compose.getType());
        home.rootView.findViewById(R.id.check_email).performClick();
        assertTrue(started.getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_EMAIL));
        home.rootView.findViewById(R.id.calendar).performClick();
        assertTrue(started.getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_CALENDAR));
        home.rootView.findViewById(R.id.localfobs_card).performClick();
        assertEquals("https://www.localfobs.example", started.getNextStartedActivity().getDataString());
    }

    @Test
    public void eachHomeCreationCountsAnOpen() {
        // Each openHome creates a Home page that adds one to appOpenCount, so two opens give 2;
        // opening also leaves fixed_notification_enabled true.
        openHome();
        openHome();
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("appOpenCount", 0));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("fixed_notification_enabled", false));
    }
}
