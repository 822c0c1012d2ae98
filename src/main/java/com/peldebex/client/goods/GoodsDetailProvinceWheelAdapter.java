/*
 * Feeds province names to a wheel picker on the goods detail screen. Each row shows the ProName of
 * the Province at that position, in an accent color for selectedIndex and gray for the rest.
 * selectedIndex starts at 0; setSelectedIndex stores a new value and asks the wheel to redraw. The
 * province list is fixed at construction.
 */
package com.peldebex.client.goods;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldebex.client.R;
import com.peldebex.client.goods.model.Province;
import com.peldebex.client.weight.wheel.adapters.AbstractWheelAdapter;

import java.util.List;

final class GoodsDetailProvinceWheelAdapter extends AbstractWheelAdapter {
    final GoodsDetailActivity activity;
    private int selectedIndex;
    private List provinces;

    public GoodsDetailProvinceWheelAdapter(GoodsDetailActivity goodsDetailActivity, Context context, List list) {
        super(context);
        this.activity = goodsDetailActivity;
        initItemLayout();
        this.provinces = list;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        // The row layout must contain textView1, or setText below fails on a null view.
        View view = super.getView(index, convertView, parent);
        TextView tv = (TextView) view.findViewById(R.id.textView1);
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

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataChanged();
    }
}
