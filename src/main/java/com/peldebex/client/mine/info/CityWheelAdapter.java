/*
 * Supplies the rows of the city wheel from a raw List of City objects. getItemText and getView
 * both read CityName at the row index. getView colours the row at selectedIndex differently from
 * the rest, and setSelectedIndex redraws the rows so the colours follow the wheel.
 */
package com.peldebex.client.mine.info;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.goods.model.City;
import com.peldebex.client.weight.wheel.adapters.AbstractWheelAdapter;

import java.util.List;

/**
 * Wheel adapter for the cities of the region picker. The list is swapped through setCityList when
 * the province changes.
 */
final class CityWheelAdapter extends AbstractWheelAdapter {
    final InfoPersonActivity activity;
    private List cities;
    /**
     * Starts at 0, so the first city is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;

    CityWheelAdapter(InfoPersonActivity activity, Context context, List list) {
        super(context);
        this.activity = activity;
        initItemLayout();
        this.cities = list;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View view = super.getView(index, convertView, parent);
        TextView tv = (TextView) view.findViewById(R.id.textView1);
        tv.setText(((City) this.cities.get(index)).CityName);
        // Only the row equal to selectedIndex gets "#EE8263"; every other row gets "#999999".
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
        // The count comes from the current list, so it changes as soon as setCityList swaps the
        // list.
        return this.cities.size();
    }

    public final List getCityList() {
        return this.cities;
    }

    /**
     * Does not notify the wheel; the caller attaches the adapter again.
     */
    public final void setCityList(List list) {
        this.cities = list;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // notifyDataChanged makes the wheel draw its rows again, so the new highlight shows at
        // once.
        notifyDataChanged();
    }
}
