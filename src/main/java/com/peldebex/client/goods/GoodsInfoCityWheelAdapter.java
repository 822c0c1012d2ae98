/*
 * Feeds city names to a wheel picker in the order form's address popup. Each row shows the
 * CityName of the City at that position, accent-colored for selectedIndex and gray otherwise.
 * setSelectedIndex stores the index and asks the wheel to redraw. setCities replaces the list
 * without a redraw, so callers reset the wheel's adapter to show it.
 */
package com.peldebex.client.goods;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.goods.model.City;
import com.peldebex.client.weight.wheel.adapters.AbstractWheelAdapter;

import java.util.List;

final class GoodsInfoCityWheelAdapter extends AbstractWheelAdapter {
    private List cities;
    final GoodsInfoActivity activity;
    private int selectedIndex;

    public GoodsInfoCityWheelAdapter(GoodsInfoActivity goodsInfoActivity, Context context, List list) {
        super(context);
        this.activity = goodsInfoActivity;
        initItemLayout();
        this.cities = list;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View view = super.getView(index, convertView, parent);
        TextView tv = (TextView) view.findViewById(R.id.textView1);
        tv.setText(((City) this.cities.get(index)).CityName);
        // Only the row whose index equals selectedIndex is highlighted, so an index past the end
        // highlights nothing.
        if (index == this.selectedIndex) {
            tv.setTextColor(Color.parseColor("#EE8263"));
        } else {
            tv.setTextColor(Color.parseColor("#999999"));
        }
        return view;
    }

    @Override
    protected final CharSequence getItemText(int index) {
        return ((City) this.cities.get(index)).CityName;
    }

    @Override
    public final int getCount() {
        return this.cities.size();
    }

    /**
     * The city change listener reads this list to map a wheel index to a City.
     */
    public final List getCities() {
        return this.cities;
    }

    public final void setCities(List list) {
        this.cities = list;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataChanged();
    }
}
