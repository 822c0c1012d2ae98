package com.peldebex.client.goods;

import com.peldebex.client.goods.adapter.OnStringChoiceListener;

/**
 * Stores the value picked in one spec group and shows the matching SKU. The group is found by its
 * full title (canshu0, canshu1 or canshu2).
 */
final class ParamValueCallback implements OnStringChoiceListener {
    final GoodsDetailActivity activity;
    private final String title;

    ParamValueCallback(GoodsDetailActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final void onSelected(String value) {
        if (title.equals(activity.goodsInfo.canshu0)) {
            activity.selectedSpec0 = value;
        } else if (title.equals(activity.goodsInfo.canshu1)) {
            activity.selectedSpec1 = value;
        } else if (title.equals(activity.goodsInfo.canshu2)) {
            activity.selectedSpec2 = value;
        }
        activity.refreshSku();
    }
}
