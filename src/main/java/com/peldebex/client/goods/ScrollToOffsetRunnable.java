package com.peldebex.client.goods;

/**
 * Scrolls the page to the offset stored in scrollY, where the goods detail page starts.
 */
final class ScrollToOffsetRunnable implements Runnable {
    final GoodsDetailActivity activity;

    ScrollToOffsetRunnable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollView.scrollTo(0, activity.scrollY);
    }
}
