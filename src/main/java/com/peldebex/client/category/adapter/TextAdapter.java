/*
 * Shows a list as one-line text rows. setItems must run before the list queries the adapter. Each
 * item is cast to CharSequence, so the list must hold strings or other CharSequence values, or
 * binding throws ClassCastException. Rows reuse a TextHolder stored in the view's tag.
 */
package com.peldebex.client.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldebex.client.R;

import java.util.List;

public final class TextAdapter extends BaseAdapter {
	
	private Context context;
	private List items;
	/**
	 * Overwritten on every getView call.
	 */
	private TextHolder holder;
	
	public TextAdapter(Context context) {
		this.context = context;
	}

	public final void setItems(List itemlist)
	{
		this.items = itemlist;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) 
	{
		if (convertView == null) 
		{
			holder = new TextHolder(this);
			convertView = View.inflate(this.context, R.layout.item_list_text,null);
			holder.label = (TextView) convertView.findViewById(R.id.txt_style);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (TextHolder) convertView.getTag();
		}
		// For example, a list of two strings gives two rows with those texts.
		holder.label.setText((CharSequence) this.items.get(position));
		return convertView;
	}

}
