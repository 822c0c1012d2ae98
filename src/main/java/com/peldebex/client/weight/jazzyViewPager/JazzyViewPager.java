package com.peldebex.client.weight.jazzyViewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that turns its pages with a TransitionEffect. The adapter registers the object of each
 * position with setObjectForPosition, and findViewFromObject gives back the page view of a position.
 */
public class JazzyViewPager extends ViewPager {
    private TransitionEffect transitionEffect = TransitionEffect.Standard;
    private final Map<Integer, Object> objects = new HashMap<Integer, Object>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.transitionEffect = effect;
        if (effect == TransitionEffect.Standard) {
            setPageTransformer(false, null);
            return;
        }
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is -1 for the page left of the current one and 1 for the one right of it.
                float angle = (transitionEffect == TransitionEffect.CubeIn ? -90f : 90f) * position;
                if (position <= -1 || position >= 1) {
                    angle = 0;
                }
                page.setPivotX(position < 0 ? page.getWidth() : 0);
                page.setPivotY(page.getHeight() * 0.5f);
                page.setRotationY(angle);
            }
        });
    }

    public void setObjectForPosition(Object object, int position) {
        objects.put(Integer.valueOf(position), object);
    }

    /**
     * The child view whose object is the one stored for position, or null.
     */
    public View findViewFromObject(int position) {
        Object object = objects.get(Integer.valueOf(position));
        PagerAdapter adapter = getAdapter();
        if (object == null || adapter == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adapter.isViewFromObject(child, object)) {
                return child;
            }
        }
        return null;
    }
}
