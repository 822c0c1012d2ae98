/*
 * Adds no behaviour of its own; both constructors pass straight to SwipeRefreshLayout, so refresh
 * gestures and the spinner work as in the support library.
 */
package com.peldebex.client.weight;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container placed around the scrolling lists.
 */
public class ScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    public ScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
