/*
 * Keeps the activity's currentPage in step with the pager and refreshes the page indicator when a
 * page is selected. Scroll progress and scroll state changes are ignored.
 */
package com.peldebex.client.goods;

import android.support.v4.view.ViewPager;

final class GoodsDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoodsDetailActivity activity;

    GoodsDetailPageChangeListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * currentPage is stored before the indicator is updated.
     */
    @Override
    public final void onPageSelected(int page) {
        // The page is the pager's own zero-based position, passed through unchanged.
        this.activity.currentPage = page;
        this.activity.updateIndicator(page);
    }
}
