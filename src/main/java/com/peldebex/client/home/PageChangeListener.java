/*
 * Keeps HomeActivity's currentPage and banner indicators in step with the pager. On selection
 * currentPage takes the page index, so the carousel resumes from a swiped page. Only that
 * indicator turns orange and the rest go gray, so indicators needs an entry for every page.
 */
package com.peldebex.client.home;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.peldebex.client.R;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeActivity activity;

    PageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        activity.currentPage = position;
        for (int i = 0; i < activity.indicators.length; i++) {
            if (i == position) {
                activity.indicators[i].setBackgroundColor(Color.parseColor("#ed6d48"));
            } else {
                activity.indicators[i].setBackgroundResource(R.drawable.basget_home_gray);
            }
        }
    }
}
