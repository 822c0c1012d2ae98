/*
 * Turns a user checking a row into a new selection on the owning ListChoiceAdapter, whose redraw
 * then unchecks the other rows.
 */
package com.peldebex.client.goods.adapter;

import android.widget.CompoundButton;

final class ListChoiceCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final ListChoiceAdapter			adapter;
	private final int				position;

	ListChoiceCheckListener(final ListChoiceAdapter adapter, final int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Unchecking is ignored: selectedIndex keeps its value and no redraw happens.
		if (isChecked)
		{
			this.adapter.setSelectedIndex(this.position);
			this.adapter.notifyDataSetChanged();
		}
	}
}
