/*
 * On each scroll change, compares the page's scaled content height with the visible bottom edge to
 * detect the end of the page.
 */
package com.peldebex.client.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView showing a contract; calls its ScrollListener when the page is scrolled to the bottom.
 */
public class MyPactView extends WebView {
    private ScrollListener scrollListener;

    public MyPactView(Context context) {
        super(context);
    }

    public MyPactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content height is scaled to screen pixels first. For example, 1000 × 1.5 = 1500, and a
        // 900 px view scrolled to 600 leaves a gap of 0, so the listener fires.
        if (scrollListener != null && getContentHeight() * getScale() - (getHeight() + getScrollY()) < 1.0f) {
            scrollListener.onScrollEnd();
        }
    }
}
