/*
 * Runs a two-step flip of the home title, with each message posting the other. Message 1 starts a
 * 500 ms rotation of the title from 0 to 90 degrees about its center, queues message 2 after 1.5
 * seconds and sets flipState to -1. Message 2 rotates from 0 to -90 degrees, queues message 1
 * after 8 seconds and sets flipState back to 0. Once started, the cycle repeats about every 9.5
 * seconds until its messages are removed, as HomeActivity.onDestroy does.
 */
package com.peldebex.client.home;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.peldebex.client.animation.FlipAnimationListener;
import com.peldebex.client.animation.Rotate3dAnimation;

final class FlipHandler extends Handler {

    final HomeActivity activity;

    FlipHandler(HomeActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // The listener gets the state as it was before this step changes it, which is 0 in
                // a normal cycle.
                int state = activity.flipState.get();
                float from = 0.0f;
                float to = 90.0f;
                final float centerX = activity.titleView.getWidth() / 2.0f;
                final float centerY = activity.titleView.getHeight() / 2.0f;
                Rotate3dAnimation rotation = new Rotate3dAnimation(from, to, centerX, centerY, true);
                rotation.setDuration(500);
                // Keeps the final rotated frame on screen once the 500 ms animation ends.
                rotation.setFillAfter(true);
                rotation.setInterpolator(new AccelerateDecelerateInterpolator());
                rotation.setAnimationListener(new FlipAnimationListener(state, false, activity.titleView));
                activity.titleView.startAnimation(rotation);

                if (to == 90.0f) {
                    activity.flipHandler.sendEmptyMessageDelayed(2, 1500);
                } else if (to == -90.0f) {
                    activity.flipHandler.sendEmptyMessageDelayed(1, 8000);
                }

                activity.flipState.set(-1);
                break;
            }
            case 2:
                int state = activity.flipState.get();
                float from = 0.0f;
                float to = -90.0f;
                final float centerX = activity.titleView.getWidth() / 2.0f;
                final float centerY = activity.titleView.getHeight() / 2.0f;
                Rotate3dAnimation rotation = new Rotate3dAnimation(from, to, centerX, centerY, true);
                rotation.setDuration(500);
                rotation.setFillAfter(true);
                rotation.setInterpolator(new AccelerateDecelerateInterpolator());
                rotation.setAnimationListener(new FlipAnimationListener(state, false, activity.titleView));
                activity.titleView.startAnimation(rotation);

                if (to == 90.0f) {
                    activity.flipHandler.sendEmptyMessageDelayed(2, 1500);
                } else if (to == -90.0f) {
                    activity.flipHandler.sendEmptyMessageDelayed(1, 8000);
                }

                activity.flipState.set(0);
                break;
        }
    }
}
