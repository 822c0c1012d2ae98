/*
 * Feeds province names to a wheel picker in the order form's address popup. Each row shows the
 * ProName of the Province at that position, in an accent color for selectedIndex and gray for the
 * rest. selectedIndex starts at 0; setSelectedIndex stores a new value and asks the wheel to
 * redraw. The province list is fixed at construction.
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

final class GoodsInfoProvinceWheelAdapter extends AbstractWheelAdapter {
    final GoodsInfoActivity activity;
    private int selectedIndex;
    private List provinces;

    public GoodsInfoProvinceWheelAdapter(GoodsInfoActivity goodsInfoActivity, Context context, List list) {
        super(context);
        this.activity = goodsInfoActivity;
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
