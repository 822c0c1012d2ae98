/*
 * Adds nothing to ScrollView; its two constructors only forward, so it scrolls exactly as the
 * platform ScrollView does.
 */
package com.peldebex.client.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the goods detail screen.
 */
public class VerticalScrollView extends ScrollView {

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
