package com.peldebex.client.goods;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds the image carousel still while a finger is on it and starts it again 3000 ms after the
 * finger is lifted. The touch itself is left to the pager.
 */
final class TouchLockListener implements View.OnTouchListener {
    final GoodsDetailActivity activity;

    TouchLockListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                activity.handler.removeMessages(GoodsDetailActivity.MSG_UPDATE_IMAGE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.handler.removeMessages(GoodsDetailActivity.MSG_UPDATE_IMAGE);
                activity.handler.sendEmptyMessageDelayed(GoodsDetailActivity.MSG_UPDATE_IMAGE, 3000);
                break;
            default:
                break;
        }
        return false;
    }
}
