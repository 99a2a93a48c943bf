// Stand-in for AndroidX FragmentPagerAdapter, under the names of the app's build: the pages that
// a tab bar switches between.
package d.n.b;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class t {
    public final p fragmentManager;

    public t(p fm) {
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
