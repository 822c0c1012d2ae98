/*
 * Supplies province names to the province wheel of InfoPersonActivity's region picker. The row at
 * selectedIndex gets the highlight colour and every other row is grey. ProvinceSelectListener
 * calls setSelectedIndex on each change to move the highlight.
 */
package com.peldebex.client.mine.info;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.goods.model.Province;
import com.peldebex.client.weight.wheel.adapters.AbstractWheelAdapter;

import java.util.List;

/**
 * Wheel adapter for the provinces of the region picker.
 */
final class ProvinceWheelAdapter extends AbstractWheelAdapter {
    final InfoPersonActivity activity;
    private List provinces;
    /**
     * Starts at 0, so the first province is highlighted until setSelectedIndex is first called.
     */
    private int selectedIndex;

    ProvinceWheelAdapter(InfoPersonActivity activity, Context context, List list) {
        super(context);
        this.activity = activity;
        initItemLayout();
        this.provinces = list;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View view = super.getView(index, convertView, parent);
        TextView tv = (TextView) view.findViewById(R.id.textView1);
        // getView and getItemText both index provinces directly, so index must be below
        // getCount().
        tv.setText(((Province) this.provinces.get(index)).ProName);
        if (index == this.selectedIndex) {
            tv.setTextColor(Color.parseColor("#EE8263"));
        } else {
            tv.setTextColor(Color.parseColor("#999999"));
        }
        return view;
    }

    @Override
    protected final CharSequence getItemText(int index) {
        return ((Province) this.provinces.get(index)).ProName;
    }

    @Override
    public final int getCount() {
        return this.provinces.size();
    }

    /**
     * Calls notifyDataChanged after storing the index, so the wheel is told of the new highlight.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataChanged();
    }
}
