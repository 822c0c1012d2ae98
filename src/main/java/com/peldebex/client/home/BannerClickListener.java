/*
 * Opens the goods detail screen for the banner at a fixed position, passing the banner's _id under
 * intent_goods_id. The id is read from bannerImages at click time, and a blank id opens nothing.
 */
package com.peldebex.client.home;

import android.os.Bundle;
import android.view.View;

import com.peldebex.client.framwork.util.StringUtils;
import com.peldebex.client.goods.GoodsDetailActivity;
import com.peldebex.client.home.bean.HomeImgBean;

final class BannerClickListener implements View.OnClickListener {

    private final int position;

    final BannerAdapter adapter;

    BannerClickListener(BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        if (!StringUtils.isBlank(((HomeImgBean) (adapter.activity.bannerImages.get(position)))._id)) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_goods_id", ((HomeImgBean) (adapter.activity.bannerImages.get(position)))._id);
            adapter.activity.openActivity(GoodsDetailActivity.class, bundle);
        }
    }
}
