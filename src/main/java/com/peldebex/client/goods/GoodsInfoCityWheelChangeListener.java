/*
 * Responds to the city wheel settling on an index in the order form's address picker. It moves the
 * highlight, records the chosen City and its index on the activity, then refreshes the address
 * text in cityView.
 */
package com.peldebex.client.goods;

import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;
import com.peldebex.client.weight.wheel.WheelChangeListener;

import java.util.List;

final class GoodsInfoCityWheelChangeListener implements WheelChangeListener {
    private final City city;
    final GoodsInfoActivity activity;
    private final Province province;
    private final GoodsInfoCityWheelAdapter cityAdapter;

    GoodsInfoCityWheelChangeListener(GoodsInfoActivity goodsInfoActivity, GoodsInfoCityWheelAdapter cityWheelAdapter, Province province, City city) {
        this.activity = goodsInfoActivity;
        this.cityAdapter = cityWheelAdapter;
        this.province = province;
        this.city = city;
    }

    @Override
    public final void onSelected(int index) {
        List list = this.cityAdapter.getCities();
        this.cityAdapter.setSelectedIndex(index);
        // For a null, empty or too-short list only cityIndex is reset to 0; selectedCityOption
        // keeps its previous value.
        if (list == null || list.isEmpty() || index >= list.size()) {
            this.activity.cityIndex = 0;
        } else {
            this.activity.selectedCityOption = (City) list.get(index);
            this.activity.cityIndex = index;
        }
        this.activity.setAddressText(this.province, this.city, this.activity.cityView);
    }
}
