/*
 * Shows brands as check boxes, one per row, and tells the listener the category key and brand name
 * when a row's box gets ticked. setData must run before the list asks for rows, since the brand
 * list is read without a null check. Rows are reused through a BrandHolder kept in the view's tag.
 * Each bind gives the box a new BrandCheckListener tied to that row's position.
 */
package com.peldebex.client.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.peldebex.client.R;
import com.peldebex.client.category.model.Brand;

import java.util.List;

public final class BrandAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * These three fields are package-private so BrandCheckListener can read them when a box is
	 * ticked.
	 */
	BrandSelectListener listener;
	List brands;
	String categoryKey;
	/**
	 * Shared across getView calls and overwritten on every call; only the holder of the row being
	 * bound matters.
	 */
	private BrandHolder holder;
	
	public BrandAdapter(Context context, BrandSelectListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public final void setData(List brands, String categoryKey)
	{
		this.brands = brands;
		this.categoryKey = categoryKey;
	}
	
	@Override
	public final int getCount() {
		return this.brands.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.brands.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids are not stable across setData calls.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) 
		{
			holder = new BrandHolder(this);
			convertView = View.inflate(this.context, R.layout.item_brand,null);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.brandBtn);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (BrandHolder) convertView.getTag();
		}
		holder.checkBox.setText(""+((Brand)this.brands.get(position)).brand);
		// Only hot == 1 gets the accent colour; any other value, including the 0 a missing key
		// gives, uses text_color2.
		if(((Brand)this.brands.get(position)).hot==1)
		{
			holder.checkBox.setTextColor(Color.parseColor("#faa82b"));
		}
		else
		{
			holder.checkBox.setTextColor(this.context.getResources().getColor(R.color.text_color2));
		}
		// A recycled row starts unchecked; the old listener reports no unchecking.
		holder.checkBox.setChecked(false);
		// The new listener captures this row's position, so a tick on a reused view reports the
		// brand now shown. Checked state is not kept per brand: a row that scrolls out and back is
		// bound unchecked.
		holder.checkBox.setOnCheckedChangeListener(new BrandCheckListener(this, position));
		
		return convertView;
	}

}
