package com.peldebex.client.goods;

/**
 * Writes the share image off the UI thread.
 */
final class BackgroundLoadThread extends Thread {
    final GoodsDetailActivity activity;

    BackgroundLoadThread(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.initImagePath();
    }
}
