package com.peldebex.client.goods;

import com.peldebex.client.weight.wheel.WheelChangeListener;
import com.peldebex.client.weight.wheel.WheelView;
import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;

import java.util.List;

/**
 * Handles a province change by loading that province's cities into the city wheel and resetting it
 * to the first city.
 */
final class GoodsInfoProductWheelChangeListener implements WheelChangeListener {
    private final City city;
    final GoodsInfoActivity activity;
    private final List products;
    private final GoodsInfoCityWheelAdapter cityAdapter;
    private final GoodsInfoProductWheelAdapter productAdapter;
    private final Province product;
    private final WheelView wheelView;

    GoodsInfoProductWheelChangeListener(GoodsInfoActivity goodsInfoActivity, GoodsInfoProductWheelAdapter productWheelAdapter, GoodsInfoCityWheelAdapter cityWheelAdapter, List list, WheelView cityWheelView, Province product, City city) {
        this.activity = goodsInfoActivity;
        this.productAdapter = productWheelAdapter;
        this.cityAdapter = cityWheelAdapter;
        this.products = list;
        this.wheelView = cityWheelView;
        this.product = product;
        this.city = city;
    }

    @Override
    public final void onSelected(int index) {
        this.productAdapter.setSelectedIndex(index);
        // The new list is set before the adapter is reattached, so the wheel reads it. Item 0 is
        // used because the old index may exceed the new list.
        this.cityAdapter.setCities(((Province) this.products.get(index)).cities);
        this.wheelView.setViewAdapter(this.cityAdapter);
        this.wheelView.setCurrentItem(0);
        this.activity.selectedProvinceOption = (Province) this.products.get(index);
        // A province with no cities, null or empty, leaves selectedCityOption null.
        if (this.activity.selectedProvinceOption.cities == null || this.activity.selectedProvinceOption.cities.size() == 0) {
            this.activity.selectedCityOption = null;
        } else {
            this.activity.selectedCityOption = (City) this.activity.selectedProvinceOption.cities.get(0);
        }
        this.activity.provinceIndex = index;
        // This receives the Province and City captured at construction. The new picks are held in
        // the selectedProvinceOption and selectedCityOption fields.
        this.activity.setAddressText(this.product, this.city, this.activity.cityView);
    }
}
