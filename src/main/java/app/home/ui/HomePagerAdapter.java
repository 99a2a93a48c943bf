/*
 * Supplies the pager's two pages. Position 0 gives a HomeFragment and any other position a
 * SettingsFragment. Each is created on first request and cached in a field, so later calls return
 * the same instance.
 */
package app.home.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import messenger.social.messenger.lite.R;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3};
    public HomeFragment homeFragment;
    public SettingsFragment currentFragment;
    public final Context context;

    public HomePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            return homeFragment;
        }
        if (currentFragment == null) {
            currentFragment = new SettingsFragment();
        }
        return currentFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes TAB_TITLES directly, so it must stay below the array length of
        // three.
        return context.getResources().getString(TAB_TITLES[position]);
    }

}
