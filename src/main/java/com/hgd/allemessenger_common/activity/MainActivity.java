/*
 * Builds the main screen's tab bar by hand: for each page of HomePagerAdapter it adds an
 * equal-width text tab whose tap asks the adapter to show that page inside the pages container,
 * and then it shows page 0. The adapter decides what is on screen; the activity only keeps it in a
 * public field, through which others reach its fragments.
 */
package com.hgd.allemessenger_common.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.home.ui.HomePagerAdapter;

import messenger.social.messenger.lite.R;

/**
 * The main screen: one tab per page of HomePagerAdapter, the Home page shown first.
 */
public class MainActivity extends FragmentActivity {
    public HomePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        LinearLayout tabs = findViewById(R.id.tabs);
        ViewGroup pages = findViewById(R.id.pages);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Copied into an effectively final local so that each click lambda captures its own
            // index.
            final int position = i;
            TextView tab = new TextView(this);
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.setTextColor(getResources().getColor(R.color.white));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 30, 0, 30);
            // Width 0 with weight 1 gives every tab an equal share of the bar, so two tabs each
            // take half.
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tab.setOnClickListener(v -> pagerAdapter.show(position, pages));
            tabs.addView(tab);
        }
        // Shows the first page at once instead of waiting for a tab tap.
        pagerAdapter.show(0, pages);
    }
}
