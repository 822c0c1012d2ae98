/*
 * Adds no behaviour to FrameLayout. Its two constructors pass straight to the parent, so the frame
 * can be built in code or inflated from layout XML.
 */
package com.peldebex.client.weight.jazzyViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame holding one page of a JazzyViewPager.
 */
public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }

    public OutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
