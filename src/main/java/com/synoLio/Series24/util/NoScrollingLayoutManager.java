/*
 * Sets up LinearLayoutManager as horizontal and not reversed, and adds a flag that switches
 * horizontal scrolling off. While the flag is false, canScrollHorizontally reports false, so
 * RecyclerView ignores horizontal drags until it is enabled again.
 */
package com.synoLio.Series24.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Horizontal list, one question a page, that scrolls only while scrolling is enabled.
 */
public class NoScrollingLayoutManager extends LinearLayoutManager {

    private boolean horizontalScrollEnabled = true;

    public NoScrollingLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setHorizontalScrollEnabled(boolean horizontalScrollEnabled) {
        this.horizontalScrollEnabled = horizontalScrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontalScrollEnabled && super.canScrollHorizontally();
    }
}
