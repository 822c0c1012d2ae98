/*
 * Runs on each move of the city wheel. It moves the highlight in CityWheelAdapter, stores the
 * picked City and its index on InfoPersonActivity, then passes the stored province, city and title
 * view to updateRegion.
 */
package com.peldebex.client.mine.info;

import android.widget.TextView;

import com.peldebex.client.goods.model.City;
import com.peldebex.client.goods.model.Province;
import com.peldebex.client.weight.wheel.WheelChangeListener;

import java.util.List;

/**
 * Tracks the city picked on the city wheel and shows the region in the picker title.
 */
final class CitySelectListener implements WheelChangeListener {
    final InfoPersonActivity activity;
    private final CityWheelAdapter cityAdapter;
    private final Province province;
    private final City city;
    private final TextView title;

    CitySelectListener(InfoPersonActivity activity, CityWheelAdapter cityAdapter, Province province, City city,
            TextView title) {
        this.activity = activity;
        this.cityAdapter = cityAdapter;
        this.province = province;
        this.city = city;
        this.title = title;
    }

    @Override
    public final void onSelected(int index) {
        List list = this.cityAdapter.getCityList();
        // The highlight is set before the bounds check, so it follows the wheel even when the
        // index has no city.
        this.cityAdapter.setSelectedIndex(index);
        // An empty list or an index past the end resets cityIndex to 0 and keeps selectedCity as
        // it was.
        if (list == null || list.isEmpty() || index >= list.size()) {
            this.activity.cityIndex = 0;
        } else {
            this.activity.selectedCity = (City) list.get(index);
            this.activity.cityIndex = index;
        }
        this.activity.updateRegion(this.province, this.city, this.title);
    }
}
