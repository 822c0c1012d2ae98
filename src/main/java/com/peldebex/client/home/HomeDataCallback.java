package com.peldebex.client.home;

import com.peldebex.client.framwork.prefs.PrefsHelper;
import com.peldebex.client.framwork.net.ResultCallback;
import com.peldebex.client.home.bean.HomeResponse;

/**
 * Applies a home reply to the activity. refreshing is the same flag that was passed to loadData.
 */
final class HomeDataCallback implements ResultCallback {

    private final boolean refreshing;

    final HomeActivity activity;

    HomeDataCallback(HomeActivity activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public final void onResult(Object response, String rawResponse) {
        HomeResponse homeResponse = (HomeResponse) response;

        if (!refreshing) {
            // Dismissed only when loadData showed the dialog, keeping show and dismiss paired.
            activity.dismissProgress();
        }
        if (homeResponse == null || homeResponse.homeBean == null) {
            // A reply that did not parse, or held no object, falls back to the cached data.
            activity.loadCachedHome();
            return;
        }
        // A nonzero errorCode leaves the screen and the cached page unchanged.
        if (homeResponse.errorCode == 0) {
            // 缓存首页数据
            PrefsHelper.getInstance().setHomeData(rawResponse);
            activity.homeBean = homeResponse.homeBean;

            PrefsHelper.getInstance().setHomeHotSearch(activity.homeBean.hotserch);
            activity.goods = activity.homeBean.home_goods;
            activity.bannerImages = activity.homeBean.imgs;
            activity.showBanners();
            activity.goodsAdapter.setGoods(activity.goods);
            activity.goodsAdapter.notifyDataSetChanged();
        }
    }
}
