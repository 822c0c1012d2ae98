/*
 * Links the two halves of a flip: when a first-half animation ends, it posts a FlipRunnable to the
 * view to play the second half.
 */
package com.peldebex.client.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * 动画转场监听
 */
public final class FlipAnimationListener implements Animation.AnimationListener {
    // 符号决定翻转方向
    private final int position;
    private final boolean reverse;
    private View targetView;

    public FlipAnimationListener(int position, boolean reverse, View targetView) {
        this.position = position;
        this.reverse = reverse;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Listeners created with reverse true, as FlipRunnable creates them, do nothing on end,
        // which stops the chain.
        if (!reverse) {
            targetView.post(new FlipRunnable(position, targetView));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

}
