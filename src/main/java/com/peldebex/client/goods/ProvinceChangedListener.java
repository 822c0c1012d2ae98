/*
 * On each province wheel change, marks the index in the province adapter, swaps the city wheel's
 * list for that province's cities, and records the pick on the activity's shared pendingProvince,
 * pendingCity and provinceIndex fields before calling setRegion.
 */
package com.peldebex.client.goods;

import android.widget.TextView;

import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;
import com.peldebex.client.weight.wheel.WheelChangeListener;
import com.peldebex.client.weight.wheel.WheelView;

import java.util.List;

/**
 * Handles a province change on the region picker: loads that province's cities into the city
 * wheel and resets it to the first city.
 */
final class ProvinceChangedListener implements WheelChangeListener {
    final GoodsDetailActivity activity;
    private final GoodsDetailProvinceWheelAdapter provinceAdapter;
    private final GoodsDetailCityWheelAdapter cityAdapter;
    private final List provinces;
    private final WheelView cityWheel;
    /**
     * Passed unchanged to setRegion on every change; the new pick reaches the activity only
     * through its pending fields.
     */
    private final Province province;
    private final City city;
    private final TextView regionLabel;

    ProvinceChangedListener(GoodsDetailActivity activity, GoodsDetailProvinceWheelAdapter provinceAdapter, GoodsDetailCityWheelAdapter cityAdapter, List provinces, WheelView cityWheel, Province province, City city, TextView regionLabel) {
        this.activity = activity;
        this.provinceAdapter = provinceAdapter;
        this.cityAdapter = cityAdapter;
        this.provinces = provinces;
        this.cityWheel = cityWheel;
        this.province = province;
        this.city = city;
        this.regionLabel = regionLabel;
    }

    @Override
    public final void onSelected(int index) {
        // index must lie within provinces, or the get calls below throw.
        this.provinceAdapter.setSelectedIndex(index);
        this.cityAdapter.setCities(((Province) this.provinces.get(index)).cities);
        this.cityWheel.setViewAdapter(this.cityAdapter);
        // The wheel restarts at 0 so it shows the same city stored as pendingCity below.
        this.cityWheel.setCurrentItem(0);
        this.activity.pendingProvince = (Province) this.provinces.get(index);
        // A province with a null or empty city list gets a null pendingCity rather than an index
        // error on get(0).
        if (this.activity.pendingProvince.cities == null || this.activity.pendingProvince.cities.size() == 0) {
            this.activity.pendingCity = null;
        } else {
            this.activity.pendingCity = (City) this.activity.pendingProvince.cities.get(0);
        }
        this.activity.provinceIndex = index;
        this.activity.setRegion(this.province, this.city, this.regionLabel);
    }
}
