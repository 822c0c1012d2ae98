/*
 * Drives the home banner carousel and ends pull to refresh. Message 1 moves activity.currentPage
 * on by one and wraps to 0 after the last banner, so with 3 banners page 2 goes to 0. It then
 * shows that page and posts itself again after 6 seconds, so a single message keeps the loop
 * running. Message 2 starts a PublicIpTask and hides the refresh spinner.
 */
package com.peldebex.client.home;

import android.os.Handler;
import android.os.Message;

final class CarouselHandler extends Handler {

    final HomeActivity activity;

    CarouselHandler(HomeActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                if (activity.bannerImages == null) {
                    if (activity.currentPage == (activity.homeBean.imgs.size() - 1)) {
                        activity.currentPage = 0;
                    } else {
                        activity.currentPage++;
                    }
                } else {
                    if (activity.currentPage == (activity.bannerImages.size() - 1)) {
                        activity.currentPage = 0;
                    } else {
                        activity.currentPage++;
                    }
                }
                activity.pager.setCurrentItem(activity.currentPage);
                activity.carouselHandler.sendEmptyMessageDelayed(1, 6000);
            }
            break;
            case 2: {
                new PublicIpTask(activity).execute("");
                activity.refreshLayout.setRefreshing(false);
                break;
            }
        }
    }
}
