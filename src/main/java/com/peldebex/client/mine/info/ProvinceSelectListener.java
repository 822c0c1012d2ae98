/*
 * Handles changes on the province wheel of InfoPersonActivity's region picker. On each change it
 * marks the province in its adapter, then refills the city wheel from that province's cities and
 * resets it to row 0. It then copies the pick into the activity's selectedProvince, selectedCity,
 * provinceIndex and cityIndex, which PickerConfirmListener later resets.
 */
package com.peldebex.client.mine.info;

import android.widget.TextView;

import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;
import com.peldebex.client.weight.wheel.WheelChangeListener;
import com.peldebex.client.weight.wheel.WheelView;

import java.util.List;

/**
 * On a province change loads its cities into the city wheel, starting from the first one, and
 * shows the region in the picker title.
 */
final class ProvinceSelectListener implements WheelChangeListener {
    final InfoPersonActivity activity;
    private final ProvinceWheelAdapter provinceAdapter;
    private final CityWheelAdapter cityAdapter;
    private final List provinces;
    private final WheelView cityWheel;
    private final Province province;
    private final City city;
    private final TextView title;

    ProvinceSelectListener(InfoPersonActivity activity, ProvinceWheelAdapter provinceAdapter,
            CityWheelAdapter cityAdapter, List provinces, WheelView cityWheel, Province province, City city,
            TextView title) {
        this.activity = activity;
        this.provinceAdapter = provinceAdapter;
        this.cityAdapter = cityAdapter;
        this.provinces = provinces;
        this.cityWheel = cityWheel;
        this.province = province;
        this.city = city;
        this.title = title;
    }

    @Override
    public final void onSelected(int index) {
        this.provinceAdapter.setSelectedIndex(index);
        Province selected = (Province) this.provinces.get(index);
        this.cityAdapter.setCityList(selected.cities);
        // The city index is reset to 0 in the adapter, on the wheel and in the activity alike, so
        // the highlight, the wheel position and cityIndex agree.
        this.cityAdapter.setSelectedIndex(0);
        this.cityWheel.setViewAdapter(this.cityAdapter);
        this.cityWheel.setCurrentItem(0);
        this.activity.selectedProvince = selected;
        // A province whose cities are null or empty leaves selectedCity null instead of reading
        // item 0.
        if (selected.cities == null || selected.cities.size() == 0) {
            this.activity.selectedCity = null;
        } else {
            this.activity.selectedCity = (City) selected.cities.get(0);
        }
        this.activity.provinceIndex = index;
        this.activity.cityIndex = 0;
        // The title is redrawn from the province and city captured at construction, not from
        // selected.
        this.activity.updateRegion(this.province, this.city, this.title);
    }
}
