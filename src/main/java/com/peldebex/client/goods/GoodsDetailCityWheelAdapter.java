/*
 * Feeds city names to a wheel picker on the goods detail screen. Each row shows the CityName of
 * the City at that position, in an accent color for selectedIndex and gray for the rest.
 * selectedIndex starts at 0; setSelectedIndex stores a new value and asks the wheel to redraw so
 * the highlight moves. setCities swaps the list without a redraw, so the wheel shows the new
 * cities only on its next refresh.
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

final class GoodsDetailCityWheelAdapter extends AbstractWheelAdapter {
    private List cities;
    final GoodsDetailActivity activity;
    private int selectedIndex;

    public GoodsDetailCityWheelAdapter(GoodsDetailActivity goodsDetailActivity, Context context, List list) {
        super(context);
        this.activity = goodsDetailActivity;
        initItemLayout();
        this.cities = list;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View view = super.getView(index, convertView, parent);
        TextView tv = (TextView) view.findViewById(R.id.textView1);
        tv.setText(((City) cities.get(index)).CityName);
        // Only the row whose index equals selectedIndex is highlighted, so an index past the end
        // of the list highlights nothing.
        if (index == this.selectedIndex) {
            tv.setTextColor(Color.parseColor("#EE8263"));
        } else {
            tv.setTextColor(Color.parseColor("#999999"));
        }
        return view;
    }

    @Override
    protected final CharSequence getItemText(int index) {
        return ((City) cities.get(index)).CityName;
    }

    @Override
    public final int getCount() {
        return this.cities.size();
    }

    public final List getCities() {
        return cities;
    }

    public final void setCities(List cities) {
        this.cities = cities;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataChanged();
    }
}
