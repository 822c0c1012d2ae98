package com.peldebex.client.goods;

import com.peldebex.client.goods.adapter.OnListChoiceListener;

import java.util.List;

/**
 * Takes the picked number of months (e.g. "12个月") and works out the figures again.
 */
final class ItemSelectListener implements OnListChoiceListener {
    final GoodsDetailActivity activity;
    private final List choices;

    ItemSelectListener(GoodsDetailActivity activity, List list) {
        this.activity = activity;
        this.choices = list;
    }

    @Override
    public final void onSelected(String name, int position) {
        activity.selectedMonths = (String) choices.get(position);
        activity.updatePriceInfo();
    }
}
