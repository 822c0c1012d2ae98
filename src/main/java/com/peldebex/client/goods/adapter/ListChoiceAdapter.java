/*
 * Shows a single-choice list of strings as checkbox rows and reports the chosen row's text and
 * position to an OnListChoiceListener. Checking a row goes through ListChoiceCheckListener, which
 * stores the new selectedIndex and calls notifyDataSetChanged. The redraw then checks only that
 * row and fires the callback from getView. setItems must be called before the list is shown.
 */
package com.peldebex.client.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.peldebex.client.R;

import java.util.List;

public final class ListChoiceAdapter extends BaseAdapter
{
	private Context context;
	private OnListChoiceListener listener;
	private List items;
	private ListChoiceViewHolder holder;
	/**
	 * -1 leaves every row unchecked.
	 */
	private int selectedIndex = -1;

	public ListChoiceAdapter(Context context, OnListChoiceListener listener)
	{
		this.context = context;
		this.listener = listener;
	}

	public void setSelectedIndex(final int index)
	{
		this.selectedIndex = index;
	}

	public void setItems(final List items)
	{
		this.items = items;
	}

	@Override
	public int getCount()
	{
		// Throws if setItems was never called.
		return this.items.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns null for every position, so row values reach callers only through the listener.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			this.holder = new ListChoiceViewHolder();
			convertView = View.inflate(this.context, R.layout.list_choice_list_cell, null);
			this.holder.checkBox = (CheckBox) convertView.findViewById(R.id.text);
			convertView.setTag(this.holder);
		}
		else
		{
			this.holder = (ListChoiceViewHolder) convertView.getTag();
		}

		// Each item is cast to CharSequence, so the list must hold strings or other CharSequence
		// values.
		this.holder.checkBox.setText((CharSequence) (this.items.get(position)));
		// The old listener is detached before setChecked, so a recycled row does not report its
		// previous position and change the selection.
		this.holder.checkBox.setOnCheckedChangeListener(null);

		if (this.selectedIndex == position)
		{
			if (this.listener != null)
			{
				String value = this.holder.checkBox.getText().toString();
				// This runs on every bind of the selected row, so one selection can fire the
				// callback again, for example after scrolling back to it.
				this.listener.onSelected(value, position);
			}

			this.holder.checkBox.setChecked(true);
		}
		else
		{
			this.holder.checkBox.setChecked(false);
		}

		// A new listener is made on each bind so the captured position matches the row now shown.
		this.holder.checkBox.setOnCheckedChangeListener(new ListChoiceCheckListener(this, position));

		return convertView;
	}
}
