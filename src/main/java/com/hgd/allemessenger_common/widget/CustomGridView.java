/*
 * Replaces the height measure spec with AT_MOST a very large size, so the grid measures itself
 * tall enough for all its rows instead of scrolling inside a fixed height.
 */
package com.hgd.allemessenger_common.widget;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

/**
 * A GridView inside a scrolling list: it takes the height of all its rows, so every tile shows.
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 fits into the 30 bits a MeasureSpec keeps for the size, since its top two
        // bits hold the mode.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
