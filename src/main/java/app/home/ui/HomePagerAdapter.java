package app.home.ui;

import android.content.Context;

import d.n.b.p;
import d.n.b.t;

import messenger.social.messenger.lite.R;

public class HomePagerAdapter extends t {

    /**
     * String resource ids of the three tab titles, shared by every adapter instance.
     */
    public static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3};
    public HomeFragment homeFragment;
    public SettingsFragment currentFragment;
    public final Context context;

    public HomePagerAdapter(Context context, p fm) {
        super(fm);
        this.context = context;
    }

}
