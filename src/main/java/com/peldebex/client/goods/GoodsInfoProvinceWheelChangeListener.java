/*
 * Responds to the province wheel settling on an index in the order form's address picker. It
 * highlights the province, loads that province's cities into the city wheel and moves that wheel
 * to its first item. It then records the province, its first city (or null when it has none) and
 * the index on the activity before refreshing the address text.
 */
package com.peldebex.client.goods;

import com.peldebex.client.weight.wheel.WheelChangeListener;
import com.peldebex.client.weight.wheel.WheelView;
import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;

import java.util.List;

final class GoodsInfoProvinceWheelChangeListener implements WheelChangeListener {
    private final City city;
    final GoodsInfoActivity activity;
    private final List provinces;
    private final GoodsInfoCityWheelAdapter cityAdapter;
    private final GoodsInfoProvinceWheelAdapter provinceAdapter;
    private final Province province;
    private final WheelView cityWheel;

    GoodsInfoProvinceWheelChangeListener(GoodsInfoActivity goodsInfoActivity, GoodsInfoProvinceWheelAdapter provinceWheelAdapter, GoodsInfoCityWheelAdapter cityWheelAdapter, List list, WheelView cityWheelView, Province province, City city) {
        this.activity = goodsInfoActivity;
        this.provinceAdapter = provinceWheelAdapter;
        this.cityAdapter = cityWheelAdapter;
        this.provinces = list;
        this.cityWheel = cityWheelView;
        this.province = province;
        this.city = city;
    }

    @Override
    public final void onSelected(int index) {
        this.provinceAdapter.setSelectedIndex(index);
        // The index must lie within provinces, or get throws. Replacing the city adapter's list
        // also changes what the city change listener reads.
        this.cityAdapter.setCities(((Province) this.provinces.get(index)).cities);
        this.cityWheel.setViewAdapter(this.cityAdapter);
        // Resetting to 0 keeps the city wheel from pointing past the end of a shorter city list.
        this.cityWheel.setCurrentItem(0);
        this.activity.selectedProvinceOption = (Province) this.provinces.get(index);
        if (this.activity.selectedProvinceOption.cities == null || this.activity.selectedProvinceOption.cities.size() == 0) {
            this.activity.selectedCityOption = null;
        } else {
            this.activity.selectedCityOption = (City) this.activity.selectedProvinceOption.cities.get(0);
        }
        this.activity.provinceIndex = index;
        this.activity.setAddressText(this.province, this.city, this.activity.cityView);
    }
}
