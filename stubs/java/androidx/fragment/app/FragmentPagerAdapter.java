// Stand-in for AndroidX FragmentPagerAdapter: the pages that a tab bar switches between.
package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * Unlike AndroidX, not a PagerAdapter; pages show only through show.
 */
public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Shows the page at this position in the container. */
    public void show(int position, ViewGroup container) {
        fragmentManager.show(getItem(position), container);
    }
}
