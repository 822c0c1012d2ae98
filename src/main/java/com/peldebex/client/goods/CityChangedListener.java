/*
 * Records the city picked on the region picker's city wheel in the activity's pendingCity and
 * cityIndex fields, then refreshes the region label.
 */
package com.peldebex.client.goods;

import android.widget.TextView;

import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;
import com.peldebex.client.weight.wheel.WheelChangeListener;

import java.util.List;

/**
 * Tracks the city picked on the city wheel of the region picker.
 */
final class CityChangedListener implements WheelChangeListener {
    final GoodsDetailActivity activity;
    private final GoodsDetailCityWheelAdapter cityAdapter;
    private final Province province;
    private final City city;
    private final TextView regionLabel;

    CityChangedListener(GoodsDetailActivity activity, GoodsDetailCityWheelAdapter cityAdapter, Province province, City city, TextView regionLabel) {
        this.activity = activity;
        this.cityAdapter = cityAdapter;
        this.province = province;
        this.city = city;
        this.regionLabel = regionLabel;
    }

    @Override
    public final void onSelected(int index) {
        List list = this.cityAdapter.getCities();
        // The highlight moves even when the index fails the range check below.
        this.cityAdapter.setSelectedIndex(index);
        // On a null or empty list, or an index past its end, cityIndex goes back to 0 and
        // pendingCity keeps its earlier value.
        if (list == null || list.isEmpty() || index >= list.size()) {
            this.activity.cityIndex = 0;
        } else {
            this.activity.pendingCity = (City) list.get(index);
            this.activity.cityIndex = index;
        }
        // setRegion receives the Province and City captured at construction; the new pick is held
        // in pendingCity.
        this.activity.setRegion(this.province, this.city, this.regionLabel);
    }
}
