/*
 * Shows the same single-choice checkbox list as ListChoiceAdapter, but backed by a String array
 * and reporting only the chosen text to an OnStringChoiceListener. StringChoiceCheckListener
 * stores the checked position in selectedIndex and calls notifyDataSetChanged. getView then checks
 * that row, unchecks all others and fires the callback. setItems must be called before the list is
 * shown.
 */
package com.peldebex.client.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.peldebex.client.R;

public final class StringChoiceAdapter extends BaseAdapter
{
	private Context context;
	private OnStringChoiceListener listener;
	private String[] items;
	private StringChoiceViewHolder holder;
	/**
	 * -1 leaves every row unchecked.
	 */
	private int selectedIndex = -1;

	public StringChoiceAdapter(Context context, OnStringChoiceListener listener)
	{
		this.context = context;
		this.listener = listener;
	}

	public void setSelectedIndex(final int index)
	{
		this.selectedIndex = index;
	}

	public void setItems(final String[] items)
	{
		this.items = items;
	}

	@Override
	public int getCount()
	{
		// Throws if setItems was never called.
		return this.items.length;
	}

	@Override
	public Object getItem(int position)
	{
		// Returns null for every position; values reach callers only through the listener.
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
			this.holder = new StringChoiceViewHolder();
			convertView = View.inflate(this.context, R.layout.string_choice_list_cell, null);
			this.holder.checkBox = (CheckBox) convertView.findViewById(R.id.text);
			convertView.setTag(this.holder);
		}
		else
		{
			this.holder = (StringChoiceViewHolder) convertView.getTag();
		}

		this.holder.checkBox.setText(this.items[position]);
		// The old listener is detached before setChecked, so a recycled row does not report its
		// previous position.
		this.holder.checkBox.setOnCheckedChangeListener(null);

		if (this.selectedIndex == position)
		{
			if (this.listener != null)
			{
				String value = this.holder.checkBox.getText().toString();
				// This runs on every bind of the selected row, so scrolling it back into view
				// fires the callback again.
				this.listener.onSelected(value);
			}

			this.holder.checkBox.setChecked(true);
		}
		else
		{
			this.holder.checkBox.setChecked(false);
		}

		// A new listener is made on each bind so the captured position matches the row now shown.
		this.holder.checkBox.setOnCheckedChangeListener(new StringChoiceCheckListener(this, position));

		return convertView;
	}
}
