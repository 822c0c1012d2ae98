/*
 * Plays the second half of a flip, turning the view from edge-on back to facing the viewer over
 * 500 ms with deceleration.
 */
package com.peldebex.client.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class FlipRunnable implements Runnable {
    private final int position;

    private View view;

    public FlipRunnable(int position, View view) {
        this.position = position;
        this.view = view;
    }

    @Override
    public final void run() {
        // Measured when the runnable runs, so the view's current size sets the pivot.
        final float centerX = view.getWidth() / 2.0f;
        final float centerY = view.getHeight() / 2.0f;
        Rotate3dAnimation rotateAnim = null;
        // A non-negative position starts at -90 degrees and a negative one at 90. For example,
        // position -1 gives 90 to 0.
        if (position >= 0) {
            rotateAnim = new Rotate3dAnimation(-90, 0, centerX, centerY, false);
        } else {
            rotateAnim = new Rotate3dAnimation(90, 0, centerX, centerY, false);
        }
        rotateAnim.setDuration(500);
        rotateAnim.setFillAfter(false);
        rotateAnim.setInterpolator(new DecelerateInterpolator());
        rotateAnim.setAnimationListener(new FlipAnimationListener(position, true, view));
        view.startAnimation(rotateAnim);
    }
}
