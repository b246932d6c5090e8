/*
 * A list that, while clicks are switched off through setClickEnabled, claims every touch for
 * itself so its rows never receive one; with clicks on, it intercepts exactly as RecyclerView
 * normally does.
 */
package com.synoLio.Series24.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that keeps touches from its rows while clicks are disabled.
 */
public class NoScrollingRecyclerView extends RecyclerView {

    /**
     * Starts true, so rows get their touches until a caller turns clicks off.
     */
    private boolean clickEnabled = true;

    public NoScrollingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The short-circuit skips the default check entirely while clicks are off.
        return !clickEnabled || super.onInterceptTouchEvent(event);
    }
}
